/*
 * Wraps one Float, kept unboxed on the JVM where possible and serialized as the plain number.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class HorizontalAccuracyObject(public val value: Float)
