package com.zalbetia.mxo.internal.configuration

/**
 * Definition of inspectable attributes necessary to configure automatic interaction webview event tracking
 *
 * This interface is used internally by the Mobile Engagement SDK to configure automatic WebView URL
 * event tracking behavior. The [ThunderheadState] implements using auto-generated Kotlin code and
 * they may not be set by client developers. Instead, these attributes must be configured using
 * [MXOAutomaticInteractionTrackingConfiguration.Builder].
 *
 * @see [ThunderheadState]
 * @see [MXOAutomaticInteractionTrackingConfiguration.Builder]
 */
public interface ConfigurationInteractionAutomaticWebViewTracking {

    /**
     * Passes `true` if automatic WebView URL event tracking is disabled
     */
    fun isDisabled(): Boolean

    /**
     * Passes `true` if a [WebViewClient] was manually set
     */
    fun hasCustomWebViewClient(): Boolean
}
