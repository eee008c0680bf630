/*
 * Wraps a type name string and serializes as the bare string.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class TypeNameObject(
    val value: String
)
