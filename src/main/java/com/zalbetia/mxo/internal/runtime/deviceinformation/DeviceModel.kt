/*
 * Inline String wrapper; only its type separates it from DeviceManufacturer values.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class DeviceModel(public val value: String)
