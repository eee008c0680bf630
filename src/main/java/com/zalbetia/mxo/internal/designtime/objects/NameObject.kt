package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * The name of an object.
 */
@Serializable
@JvmInline
internal value class NameObject(val value: String)
