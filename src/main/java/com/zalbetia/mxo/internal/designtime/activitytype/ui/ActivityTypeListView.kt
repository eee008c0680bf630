package com.zalbetia.mxo.internal.designtime.activitytype.ui

import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.ui.mvp.UiView

/**
 * Activity Type List view.
 */
@Suppress("unused")
internal interface ActivityTypeListView : UiView {
    /**
     * Sets the list of activity types to show.
     */
    fun setActivityTypes(activityTypes: List<ActivityType>)

    /**
     * Sets the given [ActivityType] as the current selected one.
     */
    fun setSelectedActivityType(activityType: ActivityType)
}
