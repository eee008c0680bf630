/*
 * Gives the tid string its own type, and its encoded form holds only the string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class TidObject(public val value: String)
