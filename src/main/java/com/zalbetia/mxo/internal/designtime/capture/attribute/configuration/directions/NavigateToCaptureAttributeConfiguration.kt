/*
 * Builds a thunk that loads capture attribute configuration state from four optional strings and
 * then opens that screen. Element type and path are dispatched only when they are non-empty. When
 * either is null or empty, the capture system code is logged instead. Both ids are always
 * dispatched. Navigation runs after every update.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.directions

import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.CaptureAttributeConfigurationAction.UpdateCaptureAttributeElementType
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.CaptureAttributeConfigurationAction.UpdateCaptureAttributeInteractionId
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.CaptureAttributeConfigurationAction.UpdateCaptureAttributePath
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.CaptureAttributeConfigurationAction.UpdateExistingId
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.designtime.ui.navigation.selectNavigationActivityOpen
import com.zalbetia.mxo.internal.designtime.ui.openDesignTimeActivity
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.attribute.CaptureElementType
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture.ERROR_NULL_CAPTURE_ATTRIBUTE_CONFIGURATION_OBJECT

internal fun navigateToCaptureAttributeConfiguration(
    capturePath: String?,
    captureElementType: String?,
    interactionId: String?,
    captureId: String?
): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, getState ->
    val isInAppDesignMode = selectNavigationActivityOpen(getState())

    // The logger falls back to Logger.Companion when the locator holds no Logger under
    // COMMON_LOGGER. Nothing is dispatched in this branch, so any earlier element type stays in
    // state.
    if (captureElementType.isNullOrEmpty()) {
        (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger.Companion)
            .log(ERROR_NULL_CAPTURE_ATTRIBUTE_CONFIGURATION_OBJECT, null, "Capture Element Type")
    } else {
        dispatcher.dispatch(UpdateCaptureAttributeElementType(CaptureElementType.valueOf(captureElementType)))
    }
    if (capturePath.isNullOrEmpty()) {
        (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger.Companion)
            .log(ERROR_NULL_CAPTURE_ATTRIBUTE_CONFIGURATION_OBJECT, null, "Capture Path")
    } else {
        dispatcher.dispatch(UpdateCaptureAttributePath(PointPath(capturePath)))
    }
    // This is dispatched even when interactionId is null. Whatever InteractionConfiguration.id
    // returns for that input is what gets stored.
    dispatcher.dispatch(
        UpdateCaptureAttributeInteractionId(
            InteractionConfiguration.id(interactionId)
        )
    )
    dispatcher.dispatch(UpdateExistingId(CaptureAttributeConfiguration.id(captureId)))

    // This runs after all the updates, so the screen opens on the new state. The navigation thunk
    // is invoked directly with this thunk's locator, dispatcher and getState, rather than being
    // dispatched.
    navigateTo(CaptureAttributeConfigurationDirections).invoke(serviceLocator, dispatcher, getState)
    // This uses the flag read before any dispatch. So the design-time activity opens only if the
    // navigation activity was closed when this thunk started.
    if (!isInAppDesignMode) {
        openDesignTimeActivity().invoke(serviceLocator, dispatcher, getState)
    }
}
