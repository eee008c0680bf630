package com.zalbetia.mxo.internal.designtime.objects

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * The standard claim `jti` (JWT ID) provides a unique
 * identifier for the JWT.
 */
@Serializable
@JvmInline
internal value class JtiObject(
    val value: String
)
