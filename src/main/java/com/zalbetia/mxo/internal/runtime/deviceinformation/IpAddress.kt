package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * The IP address associated with the user's device.
 * Defaults to "detect".
 */
@JvmInline
@Serializable
public value class IpAddress(public val value: String = "detect")
