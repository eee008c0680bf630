package com.zalbetia.mxo.internal.designtime.objects

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Flag telling whether an object may be modified.
 */
@Serializable
@JvmInline
internal value class ModifiableObject(val value: Boolean = false)
