/*
 * Serializable inline String wrapper, encoded as the plain string with no checks.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class DeviceManufacturer(public val value: String)
