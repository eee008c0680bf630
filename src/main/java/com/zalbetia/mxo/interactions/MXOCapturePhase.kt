package com.zalbetia.mxo.interactions

/**
 * An **enum** that represents a capture phase.
 */
enum class MXOCapturePhase {
    /**
     * When a capture attribute point takes its value.
     */
    LOAD,
    ONCLICK,
    PARAMETER
}
