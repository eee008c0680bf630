package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/** Value object representing an attribute. */
@JvmInline
@Serializable
internal value class AttributeObject(val value: String)
