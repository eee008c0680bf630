/*
 * Serializable inline wrapper for an integer status code, which defaults to zero.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class StatusCodeObject(val value: Int = 0)
