/*
 * Maps a DeviceInformation into a DeviceObject field by field, sending each property through its
 * own nullable extension below. Most converters keep null as null and otherwise rewrap the inner
 * value unchanged. Three always return an object by falling back to a fixed string: the app name
 * to "Unknown", the device type to "SMARTPHONE" and the operating system name to "OTHER".
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import com.zalbetia.mxo.internal.runtime.v2.objects.AppLocaleObject
import com.zalbetia.mxo.internal.runtime.v2.objects.AppNameObject
import com.zalbetia.mxo.internal.runtime.v2.objects.AppVersionObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceLatitudeObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceLongitudeObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceManufacturerObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceModelObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceObject
import com.zalbetia.mxo.internal.runtime.v2.objects.DeviceTypeObject
import com.zalbetia.mxo.internal.runtime.v2.objects.HorizontalAccuracyObject
import com.zalbetia.mxo.internal.runtime.v2.objects.IpAddressObject
import com.zalbetia.mxo.internal.runtime.v2.objects.LocationLastUpdateObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OperatingSystemNameObject
import com.zalbetia.mxo.internal.runtime.v2.objects.OperatingSystemVersionObject

/**
 * Named arguments pair each source property with its converter, so their order need not follow the
 * constructor's parameter order.
 */
internal fun DeviceInformation.toDeviceObject(): DeviceObject =
    DeviceObject(
        appName = appName.toAppNameObject(),
        appVersion = appVersion.toAppVersionObject(),
        deviceManufacturer = deviceManufacturer.toDeviceManufacturerObject(),
        deviceModel = deviceModel.toDeviceModelObject(),
        deviceType = deviceType.toDeviceTypeObject(),
        ipAddress = ipAddress.toIpAddressObject(),
        locationHorizontalAccuracy = locationHorizontalAccuracy.toHorizontalAccuracyObject(),
        locationLastUpdated = locationLastUpdated.toLocationLastUpdateObject(),
        locationLatitude = locationLatitude.toDeviceLatitudeObject(),
        locationLongitude = locationLongitude.toDeviceLongitudeObject(),
        locale = locale.toAppLocaleObject(),
        operatingSystemName = operatingSystemName.toOperatingSystemNameObject(),
        operatingSystemVersion = operatingSystemVersion.toOperatingSystemVersionObject(),
    )

/**
 * A missing app name becomes "Unknown" rather than null, so the resulting AppNameObject always
 * carries text.
 */
internal fun AppName?.toAppNameObject(): AppNameObject =
    AppNameObject(this?.value ?: "Unknown")

internal fun AppVersion?.toAppVersionObject(): AppVersionObject? =
    this?.let { AppVersionObject(it.value) }

internal fun DeviceManufacturer?.toDeviceManufacturerObject(): DeviceManufacturerObject? =
    this?.let { DeviceManufacturerObject(it.value) }

public fun DeviceModel?.toDeviceModelObject(): DeviceModelObject? =
    this?.let { DeviceModelObject(it.value) }

/**
 * Takes the name property of the device type, and null falls back to "SMARTPHONE", so this never
 * returns null.
 */
public fun DeviceType?.toDeviceTypeObject(): DeviceTypeObject =
    DeviceTypeObject(this?.name ?: "SMARTPHONE")

/**
 * A present address passes its string as is, so the IpAddress default "detect" reaches the object
 * unchanged; only a null address yields null.
 */
internal fun IpAddress?.toIpAddressObject(): IpAddressObject? =
    this?.let { IpAddressObject(it.value) }

public fun HorizontalAccuracy?.toHorizontalAccuracyObject(): HorizontalAccuracyObject? =
    this?.let { HorizontalAccuracyObject(it.value) }

/**
 * The Date is handed over directly, without any formatting at this step.
 */
internal fun LocationLastUpdate?.toLocationLastUpdateObject(): LocationLastUpdateObject? =
    this?.let { LocationLastUpdateObject(it.value) }

internal fun DeviceLatitude?.toDeviceLatitudeObject(): DeviceLatitudeObject? =
    this?.let { DeviceLatitudeObject(it.value) }

internal fun DeviceLongitude?.toDeviceLongitudeObject(): DeviceLongitudeObject? =
    this?.let { DeviceLongitudeObject(it.value) }

internal fun AppLocale?.toAppLocaleObject(): AppLocaleObject? =
    this?.let { AppLocaleObject(it.value) }

/**
 * Uses the enum constant's name, so OSX yields "OSX"; null falls back to "OTHER", the same text as
 * OperatingSystemName.OTHER.
 */
internal fun OperatingSystemName?.toOperatingSystemNameObject(): OperatingSystemNameObject =
    OperatingSystemNameObject(this?.name ?: "OTHER")

/**
 * A null version stays null instead of getting a placeholder, unlike the operating system name
 * above.
 */
internal fun OperatingSystemVersion?.toOperatingSystemVersionObject(): OperatingSystemVersionObject? =
    this?.let { OperatingSystemVersionObject(it.value) }
