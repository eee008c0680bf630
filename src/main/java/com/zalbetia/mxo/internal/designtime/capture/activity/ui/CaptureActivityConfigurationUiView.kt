/*
 * Declares the setters a presenter uses to push a capture-activity configuration, and its current
 * activity type, customer attribute and proposition selections, into the view.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.ui

import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.ui.mvp.UiView

internal interface CaptureActivityConfigurationUiView : UiView {
    /**
     * Every setter takes a non-null value, so a caller holding a null selection has to skip the
     * call rather than pass it.
     */
    public fun setCaptureActivity(captureActivity: CaptureActivityConfiguration)
    public fun setSelectedActivityType(activityType: ActivityType)
    public fun setSelectedCustomerAttribute(customerAttribute: CustomerAttribute)
    public fun setSelectedProposition(proposition: Proposition)
}
