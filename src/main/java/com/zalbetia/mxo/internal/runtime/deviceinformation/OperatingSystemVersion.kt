package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * The operating system version of the user's device.
 */
@JvmInline
@Serializable
public value class OperatingSystemVersion(public val value: String)
