/*
 * Holds four boolean switches for automatic interaction tracking as an immutable value. Because
 * the constructor is private, new instances come only from the nested Builder. The Builder keeps
 * each switch as a nullable Boolean, so an unset switch stays distinct from an explicit false
 * until build() turns every null into false. Both builder() and the copy extension start a Builder
 * from an existing instance, so callers can change some switches and keep the rest.
 */
package com.zalbetia.mxo.automatic

import java.util.Objects

class MXOAutomaticInteractionTrackingConfiguration private constructor(
    val disableInteractionTracking: Boolean = false,
    val disableOutboundLinkTracking: Boolean = false,
    val disableWebViewInteractionTracking: Boolean = false,
    val usingCustomWebViewClient: Boolean = false
) {

    /**
     * Two instances are equal exactly when all four switches match, and hashCode uses the same
     * four values so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is MXOAutomaticInteractionTrackingConfiguration &&
            disableInteractionTracking == other.disableInteractionTracking &&
            disableOutboundLinkTracking == other.disableOutboundLinkTracking &&
            disableWebViewInteractionTracking == other.disableWebViewInteractionTracking &&
            usingCustomWebViewClient == other.usingCustomWebViewClient
    }

    override fun hashCode(): Int {
        return Objects.hash(
            disableInteractionTracking,
            disableOutboundLinkTracking,
            disableWebViewInteractionTracking,
            usingCustomWebViewClient
        )
    }

    override fun toString(): String {
        return """
            MXOAutomaticInteractionTrackingConfiguration(
                disableInteractionTracking='$disableInteractionTracking',
                disableOutboundLinkTracking='$disableOutboundLinkTracking',
                disableWebViewInteractionTracking='$disableWebViewInteractionTracking',
                usingCustomWebViewClient='$usingCustomWebViewClient',
            )
        """.trimIndent()
    }

    /**
     * Returns a Builder pre-filled with this instance's switches, so calling build() with no
     * changes gives an equal instance.
     */
    fun builder(): Builder {
        return Builder(this)
    }

    class Builder() {
        var disableInteractionTracking: Boolean? = null
        var disableOutboundLinkTracking: Boolean? = null
        var disableWebViewInteractionTracking: Boolean? = null
        var usingCustomWebViewClient: Boolean? = null

        /**
         * With a null source every field stays null, so build() yields all switches false.
         */
        constructor(other: MXOAutomaticInteractionTrackingConfiguration?) : this() {
            disableInteractionTracking = other?.disableInteractionTracking
            disableOutboundLinkTracking = other?.disableOutboundLinkTracking
            disableWebViewInteractionTracking = other?.disableWebViewInteractionTracking
            usingCustomWebViewClient = other?.usingCustomWebViewClient
        }

        /**
         * Passing null clears the switch, which build() then reads as false.
         */
        fun disableInteractionTracking(disableInteractionTracking: Boolean?) = apply {
            this.disableInteractionTracking = disableInteractionTracking
        }

        fun disableOutboundLinkTracking(disableOutboundLinkTracking: Boolean?) = apply {
            this.disableOutboundLinkTracking = disableOutboundLinkTracking
        }

        fun disableWebViewInteractionTracking(disableWebViewInteractionTracking: Boolean?): Builder =
            apply {
                this.disableWebViewInteractionTracking = disableWebViewInteractionTracking
            }

        fun usingCustomWebViewClient(usingCustomWebViewClient: Boolean?) = apply {
            this.usingCustomWebViewClient = usingCustomWebViewClient
        }

        /**
         * Each unset switch defaults to false; for example, setting only
         * disableOutboundLinkTracking(true) builds false, true, false, false in declaration order.
         */
        fun build(): MXOAutomaticInteractionTrackingConfiguration {
            return MXOAutomaticInteractionTrackingConfiguration(
                disableInteractionTracking = disableInteractionTracking ?: false,
                disableOutboundLinkTracking = disableOutboundLinkTracking ?: false,
                disableWebViewInteractionTracking = disableWebViewInteractionTracking ?: false,
                usingCustomWebViewClient = usingCustomWebViewClient ?: false
            )
        }
    }

    companion object {

        /**
         * Accepts a null receiver: null.copy { usingCustomWebViewClient = true } gives an instance
         * with only that switch true.
         */
        @JvmStatic
        inline fun MXOAutomaticInteractionTrackingConfiguration?.copy(
            block: Builder.() -> Unit
        ) = Builder(this).apply(block).build()
    }
}
