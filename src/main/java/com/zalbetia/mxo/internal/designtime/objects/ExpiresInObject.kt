/*
 * Wraps one Long in a serializable inline class, encoded as the bare number.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class ExpiresInObject(val value: Long)
