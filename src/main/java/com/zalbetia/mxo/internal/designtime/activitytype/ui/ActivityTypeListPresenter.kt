package com.zalbetia.mxo.internal.designtime.activitytype.ui

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

/**
 * Activity Types list presenter.
 */
internal interface ActivityTypeListPresenter :
    UiPresenter<ActivityTypeListView> {
    /**
     * Called when we receive a new search mask.
     */
    fun onSearch(searchMask: Name?)

    /**
     * Called when an activity type is selected.
     */
    fun onActivityTypeSelected(activityType: ActivityType)
}
