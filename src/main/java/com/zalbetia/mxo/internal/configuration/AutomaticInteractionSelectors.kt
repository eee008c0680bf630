/*
 * Derives boolean flags from the automatic interaction tracking configuration held in
 * ThunderheadState. Every flag selector here builds on one root selector that pulls the
 * configuration out of the state. Each flag reads false when no configuration is stored. The get
 * functions at the end return those same selector instances.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

/**
 * A null state yields null here, which each flag selector below turns into false.
 */
private val root = Selector<ThunderheadState, AutomaticInteractionTrackingConfiguration?> { state ->
    state?.getAutomaticInteractionTrackingConfigurationState()
}

/**
 * Renaming the JVM getter avoids a signature clash with
 * getSelectAutomaticInteractionTrackingIsDisabled below, which the default getter name would
 * match. With no configuration stored this yields false, and with isInteractionTrackingDisabled
 * true it yields true.
 */
@get:JvmName("selectAutomaticInteractionTrackingIsDisabled")
internal val selectAutomaticInteractionTrackingIsDisabled = createSafeSelector(root) { selected ->
    selected != null && selected.isInteractionTrackingDisabled
}

@get:JvmName("selectAutomaticOutboundLinkTrackingIsDisabled")
internal val selectAutomaticOutboundLinkTrackingIsDisabled = createSafeSelector(root) { selected ->
    selected != null && selected.isOutboundLinkTrackingDisabled
}

@get:JvmName("selectAutomaticWebViewUrlInteractionTrackingIsDisabled")
internal val selectAutomaticWebViewUrlInteractionTrackingIsDisabled = createSafeSelector(root) { selected ->
    selected != null && selected.isWebViewUrlInteractionTrackingDisabled
}

@get:JvmName("selectHasCustomWebViewClient")
internal val selectHasCustomWebViewClient = createSafeSelector(root) { selected ->
    selected != null && selected.hasCustomWebViewClient
}

/**
 * Returns the property's selector instance rather than building a new one.
 */
internal fun getSelectAutomaticInteractionTrackingIsDisabled(): Selector<ThunderheadState, Boolean> {
    return selectAutomaticInteractionTrackingIsDisabled
}

internal fun getSelectAutomaticOutboundLinkTrackingIsDisabled(): Selector<ThunderheadState, Boolean> {
    return selectAutomaticOutboundLinkTrackingIsDisabled
}

internal fun getSelectAutomaticWebViewUrlInteractionTrackingIsDisabled(): Selector<ThunderheadState, Boolean> {
    return selectAutomaticWebViewUrlInteractionTrackingIsDisabled
}

internal fun getSelectHasCustomWebViewClient(): Selector<ThunderheadState, Boolean> {
    return selectHasCustomWebViewClient
}
