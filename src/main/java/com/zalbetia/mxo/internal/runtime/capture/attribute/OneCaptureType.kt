/*
 * Four serializable capture kinds; a directive with no type maps to TEXT.
 */
package com.zalbetia.mxo.internal.runtime.capture.attribute

import kotlinx.serialization.Serializable

@Serializable
internal enum class OneCaptureType {
    ATTRIBUTE,
    TEXT,
    VALUE,
    COOKIE,
}
