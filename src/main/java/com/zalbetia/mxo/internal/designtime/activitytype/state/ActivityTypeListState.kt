/*
 * Holds the activity types, the name filter and the current selection, all null until an action
 * sets them.
 */
package com.zalbetia.mxo.internal.designtime.activitytype.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType

internal data class ActivityTypeListState(
    val activityTypes: List<ActivityType>? = null,
    val displayFilterByName: Name? = null,
    val selectedActivityType: ActivityType? = null
)
