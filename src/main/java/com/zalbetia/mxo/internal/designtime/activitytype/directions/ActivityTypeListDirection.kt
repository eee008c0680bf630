/*
 * Describes the navigation target for the activity type list: it opens
 * ActivityTypeListScopeFragment under a fixed tag, with no arguments and the select-activity
 * string as its title.
 */
package com.zalbetia.mxo.internal.designtime.activitytype.directions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.activitytype.ui.ActivityTypeListScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

internal object ActivityTypeListDirection : NavigationDirection() {

    override val fragment: Class<out Fragment> = ActivityTypeListScopeFragment::class.java

    override val tag = "ActivityTypeListDirection"

    /**
     * No arguments are supplied for this destination.
     */
    override val arguments: Bundle? = null

    override val titleId: Int? = R.string.th_select_activity
}
