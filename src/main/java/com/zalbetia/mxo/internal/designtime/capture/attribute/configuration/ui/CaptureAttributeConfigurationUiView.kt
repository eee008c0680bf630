/*
 * View contract for the capture attribute configuration screen, through which the chosen customer
 * attribute and the whole configuration are pushed for display.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui

import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.ui.mvp.UiView

internal interface CaptureAttributeConfigurationUiView : UiView {
    /**
     * The attribute is non-null, so a selection must exist before this is called.
     */
    fun setSelectedCustomerAttribute(customerAttribute: CustomerAttribute)
    fun setCaptureAttribute(captureAttribute: CaptureAttributeConfiguration)
}
