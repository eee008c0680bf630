/*
 * Describes the navigation target for the capture configuration success screen: it passes no
 * arguments and no title resource, and uses the success fragment's class as the fragment and its
 * simple name as the tag.
 */
package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.directions

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.ui.CaptureConfigurationSuccessFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

internal object CaptureConfigurationSuccessDirection : NavigationDirection() {
    override val arguments: Bundle? = null
    override val titleId: Int? = null
    override val fragment: Class<out Fragment> = CaptureConfigurationSuccessFragment::class.java
    override val tag: String = CaptureConfigurationSuccessFragment::class.java.simpleName
}
