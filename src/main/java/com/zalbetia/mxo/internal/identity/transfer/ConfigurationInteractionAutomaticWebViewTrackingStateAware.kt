/*
 * Answers two WebView tracking configuration questions by running selectors on the current store
 * state. Any failure is logged and replaced by a fixed fallback instead of being thrown.
 */
package com.zalbetia.mxo.internal.identity.transfer

import com.zalbetia.mxo.internal.configuration.ConfigurationInteractionAutomaticWebViewTracking
import com.zalbetia.mxo.internal.configuration.selectAutomaticWebViewUrlInteractionTrackingIsDisabled
import com.zalbetia.mxo.internal.configuration.selectHasCustomWebViewClient
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

internal class ConfigurationInteractionAutomaticWebViewTrackingStateAware(
    private val store: Store<ThunderheadState>,
    private val logger: Logger
) : ConfigurationInteractionAutomaticWebViewTracking {

    override fun isDisabled(): Boolean = try {
        selectAutomaticWebViewUrlInteractionTrackingIsDisabled(store.state)
    } catch (error: Throwable) {
        logger.error(error)
        // If the state read fails, automatic tracking is treated as not disabled.
        false
    }

    override fun hasCustomWebViewClient(): Boolean = try {
        selectHasCustomWebViewClient(store.state)
    } catch (error: Throwable) {
        logger.error(error)
        // If the state read fails, a custom WebView client is assumed to be present.
        true
    }
}
