package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * A missing delay deserializes as 0; the value class serializes as a bare integer, not an object.
 */
@Serializable
@JvmInline
internal value class CaptureDelayObject(val value: Int = 0)
