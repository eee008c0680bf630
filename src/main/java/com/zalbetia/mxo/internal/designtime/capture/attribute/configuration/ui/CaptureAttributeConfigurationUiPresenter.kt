/*
 * Presenter contract for the capture attribute configuration screen, taking its user actions:
 * toggling capture, editing a nullable name and choosing a customer attribute.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface CaptureAttributeConfigurationUiPresenter :
    UiPresenter<CaptureAttributeConfigurationUiView> {
    fun onCaptureAttributeEnabled(enabled: Boolean)
    fun onCaptureAttributeNameChanged(name: Name?)
    fun onChooseCustomerAttribute()
}
