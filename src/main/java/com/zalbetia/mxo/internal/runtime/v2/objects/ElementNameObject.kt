/*
 * Wraps one String value, distinct from the other string wrappers at compile time and encoded as
 * the raw string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class ElementNameObject(public val value: String)
