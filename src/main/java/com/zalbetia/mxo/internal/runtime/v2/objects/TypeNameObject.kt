/*
 * Serializable inline wrapper around one string, encoded as that bare string value.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class TypeNameObject(
    val value: String,
)
