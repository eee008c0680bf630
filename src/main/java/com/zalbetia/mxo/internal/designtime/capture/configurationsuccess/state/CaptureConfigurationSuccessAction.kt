/*
 * Defines the three actions the configuration-success reducer handles: dropping its state, or
 * replacing either the header or the message text.
 */
package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state

internal sealed class CaptureConfigurationSuccessAction {
    object ClearState : CaptureConfigurationSuccessAction()
    data class SetConfigurationSuccessHeader(val header: CharSequence?) :
        CaptureConfigurationSuccessAction()

    data class SetConfigurationSuccessMessage(val message: CharSequence?) :
        CaptureConfigurationSuccessAction()
}
