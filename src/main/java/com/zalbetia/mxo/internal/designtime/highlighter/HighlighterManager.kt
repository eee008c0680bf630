/*
 * Keeps a single shared HighlightHelper as a ViewInstanceManager. create builds it only when none
 * exists, wiring a DimViewHelper, the located state store and the logger. destroy disconnects it
 * from state and sets it to null, so the next create builds a new one. Exceptions from either step
 * are logged with highlighter system codes rather than rethrown.
 */
package com.zalbetia.mxo.internal.designtime.highlighter

import android.app.Activity
import com.zalbetia.mxo.internal.designtime.ui.ViewInstanceManager
import com.zalbetia.mxo.internal.legacy.highlight.DimViewHelper
import com.zalbetia.mxo.internal.legacy.highlight.HighlightHelper
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.disconnectFromState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.systemcodes.SystemCodeHighlighter

internal object HighlighterManager : ViewInstanceManager {

    var highlighter: HighlightHelper? = null
        private set

    /**
     * Falls back to Logger.Companion when there is no locator or no Logger is registered under the
     * common key.
     */
    private val logger: Logger by lazy {
        ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
            ?: Logger.Companion
    }

    override fun create(activity: Activity) {
        try {
            if (highlighter == null) {
                // Uses Store.EMPTY_STORE when the locator is absent or the located object is not a
                // Store.
                val state = ServiceLocator.getInstance()?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState>
                    ?: Store.EMPTY_STORE

                highlighter = HighlightHelper(DimViewHelper(), state, logger)
            }
        } catch (e: Exception) {
            logger.log(SystemCodeHighlighter.ERROR_CREATING_HIGHLIGHTER, e)
        }
    }

    override fun destroy() {
        try {
            highlighter?.let { it.disconnectFromState() }
            highlighter = null
        } catch (e: Exception) {
            logger.log(SystemCodeHighlighter.ERROR_DESTROYING_HIGHLIGHTER, e)
        }
    }
}
