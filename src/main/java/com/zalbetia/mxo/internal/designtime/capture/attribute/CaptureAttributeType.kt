/*
 * Lists the three kinds of capture attribute: page, parameter, cookie.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute

internal enum class CaptureAttributeType {
    PAGE,
    PARAMETER,
    COOKIE
}
