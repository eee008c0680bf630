/*
 * Wraps a String in a serializable inline type that is encoded as the plain String.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class TokenTypeObject(
  val value: String
)
