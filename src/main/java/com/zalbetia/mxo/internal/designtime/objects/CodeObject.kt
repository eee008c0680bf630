/*
 * Wraps a code string, serialized as the bare string rather than an object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class CodeObject(val value: String)
