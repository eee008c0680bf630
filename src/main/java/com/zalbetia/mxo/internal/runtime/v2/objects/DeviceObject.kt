package com.zalbetia.mxo.internal.runtime.v2.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the device object.
 *
 * @property appName The app name object.
 * @property appVersion The app version object.
 * @property deviceManufacturer The device manufacturer object.
 * @property deviceModel The device model object.
 * @property deviceType The device type object.
 * @property ipAddress The IP address object.
 * @property locationHorizontalAccuracy The location horizontal accuracy object.
 * @property locationLastUpdated The location last updated object.
 * @property locationLatitude The device latitude object.
 * @property locationLongitude The device longitude object.
 * @property locale The app locale object.
 * @property operatingSystemName The operating system name object.
 * @property operatingSystemVersion The operating system version object.
 */
@Serializable
internal data class DeviceObject(
    val appName: AppNameObject = AppNameObject("Unknown"),
    @SerialName("appVer") val appVersion: AppVersionObject? = null,
    @SerialName("devMfr") val deviceManufacturer: DeviceManufacturerObject? = null,
    @SerialName("devModel") val deviceModel: DeviceModelObject? = null,
    @SerialName("devType") val deviceType: DeviceTypeObject = DeviceTypeObject("SMARTPHONE"),
    val ipAddress: IpAddressObject? = null,
    @SerialName("locHorzAccuracy") val locationHorizontalAccuracy: HorizontalAccuracyObject? = null,
    @SerialName("locLastUpdated") val locationLastUpdated: LocationLastUpdateObject? = null,
    @SerialName("locLatitude") val locationLatitude: DeviceLatitudeObject? = null,
    @SerialName("locLongitude") val locationLongitude: DeviceLongitudeObject? = null,
    val locale: AppLocaleObject? = null,
    @SerialName("osName") val operatingSystemName: OperatingSystemNameObject = OperatingSystemNameObject("OTHER"),
    @SerialName("osVer") val operatingSystemVersion: OperatingSystemVersionObject? = null
)
