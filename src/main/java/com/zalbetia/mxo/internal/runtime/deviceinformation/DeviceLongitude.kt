/*
 * Serializable inline Float wrapper, kept apart from DeviceLatitude only by its type.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class DeviceLongitude(public val value: Float)
