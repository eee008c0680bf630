/*
 * Inline serializable Boolean wrapper, false when constructed without an argument.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class AvailableToControlGroupObject(
    val value: Boolean = false
)
