/*
 * Wraps a Boolean in a serializable inline type that is encoded as the plain Boolean.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class SuccessObject(
  val value: Boolean
)
