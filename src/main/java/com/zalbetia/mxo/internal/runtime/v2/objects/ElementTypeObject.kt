/*
 * Holds a String behind a dedicated type that costs no extra object in most JVM uses and
 * serializes as plain text.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class ElementTypeObject(public val value: String)
