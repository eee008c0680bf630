/*
 * Holds the header and message texts, both null unless set.
 */
package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state

internal data class CaptureConfigurationSuccessState(
    val message: CharSequence? = null,
    val header: CharSequence? = null
)
