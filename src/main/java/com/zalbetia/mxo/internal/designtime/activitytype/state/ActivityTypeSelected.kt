/*
 * Builds a thunk that first dispatches a UI item-selected event carrying the chosen activity type,
 * then runs the navigate-back thunk with the same service locator, dispatcher and state getter, so
 * listeners see the selection before the screen goes back.
 */
package com.zalbetia.mxo.internal.designtime.activitytype.state

import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.ui.UiEventAction
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateBack
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

/**
 * Convenience function to create the "activity type is selected" thunk.
 */
internal fun activityTypeListTypeSelected(activityType: ActivityType): Thunk<ThunderheadState> =
    Thunk { serviceLocator, dispatcher, getState ->
        dispatcher.dispatch(
            UiEventAction.ItemSelected("DESIGNTIME_ACTIVITY_TYPE_LIST_ACTIVITY_SELECTED_EVENT", activityType)
        )
        navigateBack().invoke(serviceLocator, dispatcher, getState)
    }
