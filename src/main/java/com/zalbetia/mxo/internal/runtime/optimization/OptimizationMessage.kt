package com.zalbetia.mxo.internal.runtime.optimization

import kotlinx.serialization.Serializable

/**
 * The text a mini notification shows; a missing key leaves it null.
 */
@Serializable
internal data class OptimizationMessage(
    val text: String? = null,
)
