/*
 * Declares an empty class; it has no members and no behaviour.
 */
package gr.dorvovik.cosmotetv.companion.constants

class StorageConstants
