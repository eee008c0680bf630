/*
 * Serializable inline wrapper around an Int delay, encoded as the bare number and defaulting to 0.
 */
package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class CaptureDelayObject(val value: Int = 0)
