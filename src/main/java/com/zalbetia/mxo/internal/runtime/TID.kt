/*
 * Wraps a string identifier in a serializable inline class, serialized as the bare string.
 */
package com.zalbetia.mxo.internal.runtime

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
internal value class TID(val value: String)
