package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * A human-readable message.
 */
@Serializable
@JvmInline
internal value class MessageObject(val value: String)
