/*
 * Copies the capture configuration's selected activity type into the activity type list state,
 * then navigates to that list.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.state

import com.zalbetia.mxo.internal.designtime.activitytype.directions.ActivityTypeListDirection
import com.zalbetia.mxo.internal.designtime.activitytype.state.ActivityTypeListAction
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

internal fun captureActivityNavigateToActivityType(): Thunk<ThunderheadState> {
    return { serviceLocator, dispatcher, state ->
        val selectedActivityType = selectCaptureActivityConfigurationSelectedActivityType(state())
        // With no selection, the list's current selection is left unchanged.
        if (selectedActivityType != null) {
            dispatcher.dispatch(
                ActivityTypeListAction.UpdateSelectedActivityType(selectedActivityType)
            )
        }
        // The navigation thunk is invoked directly with the same locator, dispatcher and state, so
        // it runs after the selection update.
        navigateTo(ActivityTypeListDirection).invoke(serviceLocator, dispatcher, state)
    }
}
