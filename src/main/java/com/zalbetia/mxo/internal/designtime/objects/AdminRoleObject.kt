package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/** Value object representing a role of admin. */
@JvmInline
@Serializable
internal value class AdminRoleObject(@Suppress("ConstructorParameterNaming") val value: Boolean = false)
