/*
 * Holds a snapshot of app, device, location and operating-system details, each in its own wrapper
 * type; most fields are nullable and default to null, while app name, device type and OS name
 * default to fixed values.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Since every property has a default, decoding with kotlinx.serialization accepts input that omits
 * any field and fills in the default.
 */
@Serializable
internal data class DeviceInformation(
    val appName: AppName = AppName("Unknown"),
    val appVersion: AppVersion? = null,
    val deviceManufacturer: DeviceManufacturer? = null,
    val deviceModel: DeviceModel? = null,
    val deviceType: DeviceType = DeviceType.SMARTPHONE,
    val ipAddress: IpAddress? = null,
    val locationHorizontalAccuracy: HorizontalAccuracy? = null,
    val locationLastUpdated: LocationLastUpdate? = null,
    val locationLatitude: DeviceLatitude? = null,
    val locationLongitude: DeviceLongitude? = null,
    val locale: AppLocale? = null,
    val operatingSystemName: OperatingSystemName = OperatingSystemName.ANDROID,
    val operatingSystemVersion: OperatingSystemVersion? = null
)
