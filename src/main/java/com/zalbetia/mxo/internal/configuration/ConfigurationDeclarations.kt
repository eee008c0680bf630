package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.automatic.MXOAutomaticInteractionTrackingConfiguration
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Null state yields null rather than a default configuration; otherwise every flag is copied from
 * state into a fresh builder.
 */
internal val ThunderheadState?.currentAutomaticInteractionTrackingConfiguration: MXOAutomaticInteractionTrackingConfiguration?
    get() = this?.let { thunderheadState ->
        MXOAutomaticInteractionTrackingConfiguration.Builder().apply {
            // Each setter reads one selector over the same state snapshot, so all four flags come
            // from that single state.
            setDisableInteractionTracking(selectAutomaticInteractionTrackingIsDisabled(thunderheadState))
            setDisableOutboundLinkTracking(selectAutomaticOutboundLinkTrackingIsDisabled(thunderheadState))
            setDisableWebViewInteractionTracking(selectAutomaticWebViewUrlInteractionTrackingIsDisabled(thunderheadState))
            setUsingCustomWebViewClient(selectHasCustomWebViewClient(thunderheadState))
        }.build()
    }
