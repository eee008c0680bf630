/*
 * Defines the closed set of actions for the activity type list state: clearing it, replacing the
 * loaded types, updating the name filter and updating the selected type, where the filter and
 * selection may be null.
 */
package com.zalbetia.mxo.internal.designtime.activitytype.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType

internal sealed class ActivityTypeListAction {
    object ClearState : ActivityTypeListAction()
    data class UpdateActivityTypes(val activityTypes: List<ActivityType>) : ActivityTypeListAction()
    data class UpdateFilterByName(val name: Name?) : ActivityTypeListAction()
    data class UpdateSelectedActivityType(val activityType: ActivityType?) : ActivityTypeListAction()
}
