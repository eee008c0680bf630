/*
 * Turns a possibly null ThunderheadState into the public automatic interaction tracking
 * configuration by copying four selector results into a builder and building it. The plain
 * function gives Java callers the same lookup.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.automatic.MXOAutomaticInteractionTrackingConfiguration
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * A null state yields null, not a default configuration.
 */
internal val ThunderheadState?.currentAutomaticInteractionTrackingConfiguration: MXOAutomaticInteractionTrackingConfiguration?
    get() = this?.let { thunderheadState ->
        MXOAutomaticInteractionTrackingConfiguration.Builder().apply {
            disableInteractionTracking = selectAutomaticInteractionTrackingIsDisabled(thunderheadState)
            disableOutboundLinkTracking = selectAutomaticOutboundLinkTrackingIsDisabled(thunderheadState)
            disableWebViewInteractionTracking = selectAutomaticWebViewUrlInteractionTrackingIsDisabled(thunderheadState)
            usingCustomWebViewClient = selectHasCustomWebViewClient(thunderheadState)
        }.build()
    }

/**
 * Without this rename, the function and the extension property's getter would compile to the same
 * JVM signature and clash.
 */
@JvmName("currentAutomaticInteractionTrackingConfiguration")
internal fun getCurrentAutomaticInteractionTrackingConfiguration(state: ThunderheadState?): MXOAutomaticInteractionTrackingConfiguration? =
    state.currentAutomaticInteractionTrackingConfiguration
