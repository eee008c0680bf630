/*
 * Gives a String its own compile-time type, held unboxed on the JVM where possible and serialized
 * as plain text.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class DeviceTypeObject(public val value: String)
