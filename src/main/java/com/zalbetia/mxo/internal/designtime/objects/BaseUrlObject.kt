/*
 * Inline serializable String wrapper with no default value and no validation.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class BaseUrlObject(
    val value: String
)
