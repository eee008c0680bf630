/*
 * Wraps a Boolean that defaults to false and serializes as that boolean.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class LiveObject(val value: Boolean = false)
