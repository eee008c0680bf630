/*
 * Keeps path strings apart from other strings by type and encodes them as the plain string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class StringPathObject(public val value: String)
