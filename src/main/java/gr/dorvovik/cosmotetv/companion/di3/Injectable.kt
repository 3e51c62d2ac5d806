package gr.dorvovik.cosmotetv.companion.di3

/**
 * Marker interface for fragments that get injected by AppInjector
 */
interface Injectable
