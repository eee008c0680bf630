/*
 * Pairs an interaction URI with string properties; the Builder fills them by chained calls and
 * starts from the root path and an empty map.
 */
package com.zalbetia.mxo.interactions

import java.net.URI

public data class MXOInteractionRequest(
    val interaction: MXOInteraction = MXOInteraction(URI.create("/")),
    val properties: Map<String, String>? = emptyMap()
) {
    public class Builder {
        public var interaction: MXOInteraction = MXOInteraction(URI.create("/"))
        public var properties: Map<String, String> = emptyMap()

        /**
         * A null argument leaves the current value unchanged, so chaining nullable inputs never
         * clears a field.
         */
        public fun interaction(interaction: MXOInteraction?): Builder = apply {
            if (interaction != null) this.interaction = interaction
        }

        public fun properties(
            properties: Map<String, String>?
        ): Builder = apply {
            if (properties != null) this.properties = properties
        }

        /**
         * Properties is never null when built here, even though the constructor accepts null.
         */
        public fun build(): MXOInteractionRequest = MXOInteractionRequest(
            interaction,
            properties
        )
    }
}
