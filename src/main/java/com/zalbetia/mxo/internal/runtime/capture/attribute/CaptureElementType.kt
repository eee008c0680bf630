/*
 * Four serializable element kinds, looked up by exact constant name when a directive is converted.
 */
package com.zalbetia.mxo.internal.runtime.capture.attribute

import kotlinx.serialization.Serializable

@Serializable
internal enum class CaptureElementType {
    TEXT_FIELD,
    CHECKBOX_RADIO,
    DISPLAY_ELEM,
    DROP_DOWN,
}
