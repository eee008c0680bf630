package com.zalbetia.mxo.internal.runtime.optimization

import com.zalbetia.mxo.internal.runtime.actions.Action
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Represents the structured optimization data.
 */
@Serializable
internal data class OptimizationDataStructured(
    /** A collection of [Action] objects. */
    val actions: Set<Action> = emptySet(),
) {
    /**
     * A null input returns null without attempting to decode anything.
     */
    companion object {
        /**
         * Returns an instance of [OptimizationDataStructured] from its JSON-encoded [String] value,
         * or null if the value is null or cannot be decoded.
         */
        fun parse(
            jsonFormat: Json,
            data: String?,
        ): OptimizationDataStructured? = data?.let {
            // Malformed JSON or a shape mismatch is turned into null rather than thrown, so
            // callers treat bad data the same as absent data.
            runCatching {
                jsonFormat.decodeFromString<OptimizationDataStructured?>(it)
            }.getOrNull()
        }
    }
}
