package com.zalbetia.mxo.internal.runtime.interaction.webview

import android.webkit.WebView
import com.zalbetia.mxo.internal.configuration.selectAutomaticWebViewUrlInteractionTrackingIsDisabled
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCodeless

/**
 * A configurable [WebViewInjector] which can have its functionality locked down based on the current
 * [selectAutomaticWebViewUrlInteractionTrackingIsDisabled] setting.
 *
 * @param decorated The decorated instance
 * @param store The Redux store
 * @param logger The logging instance
 * @constructor Creates a new instance
 */
internal class ConfigurationAwareWebViewInjector @JvmOverloads constructor(
    private val decorated: WebViewInjector?,
    private val store: FlowStore<ThunderheadState>,
    private val logger: Logger = Logger
) : WebViewInjector {

    /**
     * Read from the store on every access, so a configuration change takes effect on the next call
     * without rebuilding this injector.
     */
    private val trackingDisabled: Boolean
        get() = selectAutomaticWebViewUrlInteractionTrackingIsDisabled(store.state)

    /**
     * @see WebViewInjector.inject
     */
    override fun inject(webView: WebView) {
        // With tracking enabled and no decorated injector, the call is a silent no-op; only the
        // disabled path logs.
        if (!trackingDisabled) {
            decorated?.inject(webView)
        } else {
            logger.log(SystemCodeCodeless.WEB_VIEW_INTERACTION_TRACKING_DISABLED)
        }
    }

    /**
     * @see WebViewInjector.removeInjection
     */
    override fun removeInjection(webView: WebView) {
        // Removal is gated by the current setting too, so an injection made while tracking was
        // enabled is left in place if tracking is disabled before removal.
        if (!trackingDisabled) {
            decorated?.removeInjection(webView)
        } else {
            logger.log(SystemCodeCodeless.WEB_VIEW_INTERACTION_TRACKING_DISABLED)
        }
    }
}
