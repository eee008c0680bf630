package com.zalbetia.mxo.interactions

/**
 * An **enum** that represents an element type.
 */
enum class MXOCaptureElementType {
    /**
     * The kind of element a capture attribute point reads.
     */
    TEXT_FIELD,
    CHECKBOX_RADIO,
    DISPLAY_ELEM,
    DROP_DOWN
}
