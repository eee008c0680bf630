/*
 * Four kinds of capture, used as a capture attribute point's captureType.
 */
package com.zalbetia.mxo.interactions

enum class MXOCaptureType {
    ATTRIBUTE,
    TEXT,
    VALUE,
    COOKIE
}
