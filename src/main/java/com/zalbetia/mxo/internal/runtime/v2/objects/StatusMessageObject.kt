/*
 * Serializable inline wrapper that carries a status message as a plain string.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class StatusMessageObject(val value: String)
