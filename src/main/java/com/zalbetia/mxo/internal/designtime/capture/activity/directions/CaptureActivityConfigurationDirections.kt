/*
 * Fixed navigation target that opens the capture activity configuration scope fragment under the
 * track-activity title, with a constant tag and no arguments.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.directions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.capture.activity.ui.CaptureActivityConfigurationScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

/**
 * Navigation direction to the [CaptureActivityConfigurationScopeFragment].
 */
internal object CaptureActivityConfigurationDirections : NavigationDirection() {

    override val titleId: Int = R.string.th_ab_title_track_activity
    override val fragment: Class<out Fragment> = CaptureActivityConfigurationScopeFragment::class.java
    override val tag = "CaptureActivityConfiguration"
    /**
     * No bundle is passed; navigateToCaptureActivityConfiguration dispatches the path, interaction
     * id, point type and existing id into state before navigating here.
     */
    override val arguments: Bundle? = null
}
