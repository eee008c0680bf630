package com.zalbetia.mxo.internal.designtime.capture.activity.directions

import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activity.state.CaptureActivityConfigurationAction
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.designtime.ui.openDesignTimeActivity
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.designtime.ui.navigation.selectNavigationActivityOpen
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.PointPath
import com.zalbetia.mxo.internal.runtime.capture.activity.CaptureActivityPointType
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture

/**
 * Navigate to the [CaptureActivityConfigurationScopeFragment] to edit the [CaptureActivityConfiguration].
 * Opens the design time activity if it is not already open.
 *
 * @param interactionPath Path of the capture activity; an error is logged if null or empty.
 * @param interactionId Identifier for the interaction being edited.
 * @param activityPointType Type of [CaptureActivityPointType] to use.
 * @param captureActivityId Identifier for an existing [CaptureActivityConfiguration] or null.
 * @return Thunk that navigates to the [CaptureActivityConfigurationScopeFragment].
 */
internal fun navigateToCaptureActivityConfiguration(
    interactionPath: String?,
    interactionId: String?,
    activityPointType: CaptureActivityPointType,
    captureActivityId: String?
): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, getState ->
    val wasActivityOpen = selectNavigationActivityOpen(getState())

    if (interactionPath.isNullOrEmpty()) {
        // Falls back to the default Logger when the locator has no logger or returns another type,
        // so the error is still reported.
        val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.log(SystemCodeCapture.ERROR_NULL_CAPTURE_ACTIVITY_CONFIGURATION_OBJECT, null, "Capture Path")
    } else {
        // Only a non-empty path is dispatched, so an empty or null path leaves the previously
        // stored path untouched.
        dispatcher.dispatch(CaptureActivityConfigurationAction.UpdateCaptureActivityPath(PointPath(interactionPath)))
    }

    dispatcher.dispatch(
        CaptureActivityConfigurationAction.UpdateCaptureActivityInteractionId(
            InteractionConfiguration.id(interactionId)
        )
    )

    dispatcher.dispatch(CaptureActivityConfigurationAction.UpdateCaptureActivityPointType(activityPointType))

    dispatcher.dispatch(
        CaptureActivityConfigurationAction.UpdateCaptureActivityExistingId(
            CaptureActivityConfiguration.id(captureActivityId)
        )
    )

    navigateTo(CaptureActivityConfigurationDirections)(serviceLocator, dispatcher, getState)

    if (wasActivityOpen.not()) {
        // Open state is read before any dispatch, so the activity is opened only when it was
        // closed on entry. Navigation is queued first so the newly opened activity shows this
        // destination.
        openDesignTimeActivity()(serviceLocator, dispatcher, getState)
    }
}
