/*
 * Wraps one String as a distinct type; serialized as the bare string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class AppLocaleObject(
    public val value: String
)
