/*
 * Lists response targets with their wire strings and parses text to one of them.
 */
package com.zalbetia.mxo.internal.runtime.assets

import kotlinx.serialization.Serializable

@Serializable
public enum class AssetResponseTarget(public val value: String) {
    IN_APP("in_app"),
    EXTERNAL("external"),
    MXO_CONTEXT("one"),
    UNKNOWN("unknown");

    internal companion object {
        fun parse(maybe: String?): AssetResponseTarget {
            return runCatching {
                // Only the input is lowercased, and the stored values are already lowercase, so
                // "External" parses to EXTERNAL and null gives UNKNOWN.
                maybe?.lowercase()?.let { lowered ->
                    values().firstOrNull { it.value == lowered }
                }
            }.getOrNull() ?: UNKNOWN
        }
    }
}
