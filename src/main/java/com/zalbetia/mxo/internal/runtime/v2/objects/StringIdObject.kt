/*
 * Gives identifier strings their own compile-time type, serialized as the bare string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class StringIdObject(public val value: String)
