/*
 * Pairs an interaction with a response code, either directly or through a mutable Builder. The
 * constructor and the Builder both default to an interaction made from an empty URI and an empty
 * code. build copies the Builder's current fields into a new immutable request.
 */
package com.zalbetia.mxo.interactions

import java.net.URI

data class MXOResponseCodeRequest(val interaction: MXOInteraction = MXOInteraction(URI.create("")),
                                  val responseCode: MXOResponseCode = MXOResponseCode("")) {

    class Builder {
        /**
         * apply returns the builder so calls chain, and passing null keeps the earlier value.
         */
        fun interaction(interaction: MXOInteraction?) = apply {
            if (interaction != null) {
                this.interaction = interaction
            }
        }

        fun responseCode(responseCode: MXOResponseCode?) = apply {
            if (responseCode != null) {
                this.responseCode = responseCode
            }
        }

        /**
         * Works even if no setter was called, giving a request with the empty defaults.
         */
        fun build() = MXOResponseCodeRequest(
            interaction = interaction,
            responseCode = responseCode
        )

        var interaction: MXOInteraction = MXOInteraction(URI.create(""))
        var responseCode: MXOResponseCode = MXOResponseCode("")
    }
}
