/*
 * Wraps a Float in a serializable inline type, encoded as the bare number.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class DeviceLatitude(public val value: Float)
