/*
 * Singleton navigation direction for the capture attribute preferences screen, giving its tag,
 * fragment class and title resource.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.directions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.capture.attribute.preferences.ui.CaptureAttributePreferencesScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

internal object CaptureAttributePreferencesDirections : NavigationDirection() {
    override val tag: String = "CaptureAttributePreferences"
    override val fragment: Class<out Fragment> = CaptureAttributePreferencesScopeFragment::class.java
    /**
     * Carries no arguments; navigateToCaptureAttributePreferences stores the interaction id in
     * state before navigating here.
     */
    override val arguments: Bundle? = null
    override val titleId: Int? = R.string.th_capture_app_preferences
}
