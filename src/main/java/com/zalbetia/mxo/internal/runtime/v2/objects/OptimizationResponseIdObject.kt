/*
 * Wraps a single string as a serializable inline value class, which serializes as the bare string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class OptimizationResponseIdObject(
    val value: String
)
