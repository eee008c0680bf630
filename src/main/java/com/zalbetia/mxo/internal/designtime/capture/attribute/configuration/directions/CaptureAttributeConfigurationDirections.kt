/*
 * Navigation target for the capture attribute configuration screen. It names the scope fragment
 * class to show, a fixed tag, no arguments, and a title string resource.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.directions

import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui.CaptureAttributeConfigurationScopeFragment
import com.zalbetia.mxo.internal.ui.components.navigation.NavigationDirection

internal object CaptureAttributeConfigurationDirections : NavigationDirection() {
    override val fragment = CaptureAttributeConfigurationScopeFragment::class.java
    override val tag = "CaptureAttributeConfiguration"
    /**
     * Null; the navigate thunk writes the element type, path and ids into state before it
     * navigates here.
     */
    override val arguments = null
    override val titleId = R.string.th_capture_attribute
}
