/*
 * Presenter contract for the success screen, adding a close callback.
 */
package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.ui

import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface CaptureConfigurationSuccessPresenter :
    UiPresenter<CaptureConfigurationSuccessView> {
    fun onClose()
}
