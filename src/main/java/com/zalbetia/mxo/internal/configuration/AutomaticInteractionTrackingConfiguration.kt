package com.zalbetia.mxo.internal.configuration

/**
 * Set of attributes to disable automatic interaction events tracking
 *
 * This class is used internally by the Mobile Engagement SDK to expose available configuration for
 * the [ThunderheadApi]. The [isInteractionTrackingDisabled], [isOutboundLinkTrackingDisabled], and
 * [isWebViewUrlInteractionTrackingDisabled] properties used by the Mobile Engagement SDK should be
 * configured using the [MXOAutomaticInteractionTrackingConfiguration.Builder] and must not be
 * set when instantiating this class.
 *
 * @property isInteractionTrackingDisabled `true` if automatic interaction tracking is disabled
 * @property isOutboundLinkTrackingDisabled `true` if automatic outbound link tracking is disabled
 * @property isWebViewUrlInteractionTrackingDisabled `true` if automatic WebView URL event tracking
 * is disabled
 * @property hasCustomWebViewClient `true` if a [WebViewClient] was manually set
 *
 * @see [ThunderheadApi]
 * @see [MXOAutomaticInteractionTrackingConfiguration.Builder]
 * @see [WebViewClient]
 */
internal data class AutomaticInteractionTrackingConfiguration internal constructor(
    val isInteractionTrackingDisabled: Boolean = false,
    val isOutboundLinkTrackingDisabled: Boolean = false,
    val isWebViewUrlInteractionTrackingDisabled: Boolean = false,
    val hasCustomWebViewClient: Boolean = false
)
