/*
 * Builds a thunk that applies a new configuration and then resets the design-time UI. It first
 * runs the configuration-update thunk inline, passing on the same service locator, dispatcher and
 * state getter. It then closes the preview panel if it is open and clears the navigation stack, in
 * that order.
 */
package com.zalbetia.mxo.internal.designtime.sdkconfig.state

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.configuration.Configuration
import com.zalbetia.mxo.internal.configuration.configurationUpdate
import com.zalbetia.mxo.internal.designtime.preview.ui.PreviewUiAction
import com.zalbetia.mxo.internal.designtime.preview.ui.previewPanelOpen
import com.zalbetia.mxo.internal.designtime.ui.navigation.NavigationAction
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration

/**
 * If any step throws, including the nested thunk or a dispatch, the error is rethrown as
 * MXOException; steps already dispatched are not undone.
 */
@Suppress("TooGenericExceptionCaught", "SwallowedException")
internal fun sdkConfigUpdate(configuration: Configuration) =
    Thunk<ThunderheadState> { serviceLocator, dispatcher, state ->
        try {
            // Update the configuration
            configurationUpdate(configuration).invoke(serviceLocator, dispatcher, state)

            // Close the preview panel if it's open
            val isPreviewPanelOpen = previewPanelOpen.invoke(state())
            if (isPreviewPanelOpen) {
                dispatcher.dispatch(PreviewUiAction.ClosePreviewPanel)
            }

            // Reset the navigation stack
            dispatcher.dispatch(NavigationAction.UpdateNavigationStack(null))
        } catch (exception: Exception) {
            // Throw a standardized error that was wrapped around the original exception
            throw MXOException(exception, SystemCodeConfiguration.ERROR_UPDATING_CONFIGURATION)
        }
    }
