/*
 * Wraps one String in a serializable inline class, encoded as the bare string.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
internal value class Filter(val value: String)
