package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/** Value object representing an attribute value. */
@JvmInline
@Serializable
internal value class AttributeValueObject(@Suppress("ConstructorParameterNaming") val value: String = "")
