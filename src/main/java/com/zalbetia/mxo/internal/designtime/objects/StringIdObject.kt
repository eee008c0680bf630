/*
 * Wraps a string identifier, which serializes as the bare string, with no wrapping object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
internal value class StringIdObject(val value: String)
