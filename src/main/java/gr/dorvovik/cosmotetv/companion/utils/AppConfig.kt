/*
 * Holds a namespace, defaulting to -1, and an optional channel version string.
 */
package gr.dorvovik.cosmotetv.companion.utils

data class AppConfig(private var namespace: Int = -1,
                     private var channelVersion: String? = null)
