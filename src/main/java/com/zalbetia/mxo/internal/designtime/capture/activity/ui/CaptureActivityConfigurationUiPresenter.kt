/*
 * Declares the callbacks through which a capture-activity configuration view reports edits to the
 * name, enabled and completion flags, and requests to choose an activity type or proposition.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.ui

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface CaptureActivityConfigurationUiPresenter : UiPresenter<CaptureActivityConfigurationUiView> {
    /**
     * The name parameter is nullable, so implementations must accept null.
     */
    fun onCaptureActivityNameChanged(name: Name?)
    fun onCaptureActivityEnabled(enabled: Boolean)
    fun onCaptureActivityCompletion(completion: Boolean)
    fun onChooseActivityType()
    fun onChooseProposition()
}
