/*
 * Lists sentiment values and parses text to one, ignoring case.
 */
package com.zalbetia.mxo.internal.runtime.assets

public enum class AssetResponseSentiment {

    POSITIVE,
    NEUTRAL,
    NEGATIVE,
    UNKNOWN;

    internal companion object {
        fun parse(maybe: String?): AssetResponseSentiment {
            return runCatching {
                // Null input matches no name, so null or unmatched text yields UNKNOWN.
                values().firstOrNull { it.name.lowercase() == maybe?.lowercase() }
            }.getOrNull() ?: UNKNOWN
        }
    }
}
