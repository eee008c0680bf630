/*
 * Wraps one Boolean flag that serializes as the bare value and is false when built without an
 * argument.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
internal value class DeletableObject(val value: Boolean = false)
