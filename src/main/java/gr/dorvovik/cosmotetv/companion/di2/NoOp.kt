package gr.dorvovik.cosmotetv.companion.di2

/**
 * Declares no members and holds no state.
 */
class NoOp {
}
