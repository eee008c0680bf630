/*
 * Wraps a path string, which serializes as the bare string, with no enclosing object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
internal value class StringPathObject(val value: String)
