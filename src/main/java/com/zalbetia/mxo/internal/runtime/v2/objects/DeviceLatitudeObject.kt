/*
 * Wraps a device latitude Float as its own type.
 */
package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.Serializable

/**
 * Any Float is accepted and encoded as a plain number.
 */
@Serializable
@JvmInline
internal value class DeviceLatitudeObject(val value: Float)
