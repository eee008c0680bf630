/*
 * Wraps a String that serializes as the bare string, not an object.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class MessageI18nKeyObject(val value: String)
