package com.zalbetia.mxo.interactions

/**
 * A **data class** that represents a capture activity point.
 */
data class MXOCaptureActivityPoint(
    val id: String? = null,
    val path: String? = null
)
