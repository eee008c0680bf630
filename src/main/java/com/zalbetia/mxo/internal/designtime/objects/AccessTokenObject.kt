package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/** Value object representing an access token. */
@JvmInline
@Serializable
internal value class AccessTokenObject(val value: String)
