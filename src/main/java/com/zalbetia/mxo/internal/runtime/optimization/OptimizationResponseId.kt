/*
 * Wraps a response identifier string in a serializable inline value class.
 */
package com.zalbetia.mxo.internal.runtime.optimization

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class OptimizationResponseId(val value: String)
