/*
 * The kinds of device. Renaming a constant changes its serialized value.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import kotlinx.serialization.Serializable

/**
 * The constant name is sent as-is by toDeviceTypeObject.
 */
@Serializable
public enum class DeviceType {
    SMARTPHONE,
    TABLET
}
