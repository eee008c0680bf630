/*
 * Wraps a device manufacturer string as its own type.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * At runtime it is held as the bare String and encoded as plain text.
 */
@Serializable
@JvmInline
internal value class DeviceManufacturerObject(val value: String)
