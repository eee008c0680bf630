/*
 * View contract that receives the header and message text to display.
 */
package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.ui

import com.zalbetia.mxo.internal.ui.mvp.UiView

internal interface CaptureConfigurationSuccessView : UiView {
    fun setMessage(header: CharSequence, message: CharSequence)
}
