/*
 * Collects a DeviceInformation snapshot from the Android Context, Build constants and the default
 * Locale. getDeviceInformation drives the collection and calls getDeviceType and
 * getApplicationVersion. Each of those turns a failure into a fallback, so one bad lookup doesn't
 * stop the whole snapshot. Location fields are left unset here; the reducer fills them from
 * location updates.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.zalbetia.mxo.internal.phone.platform.R
import java.util.Locale

internal object DeviceInformationUtils {

    /**
     * Get basic device and application information. The following are automatically obtained;
     * device type, device model, application name, application version, device manufacturer, locale and operating system name.
     *
     * @param optOutCityCountry opt out of resolving city and country
     */
    @JvmStatic
    fun getDeviceInformation(context: Context?, optOutCityCountry: Boolean = false): DeviceInformation? {

        // A null context yields null instead of a partial object.
        return context?.let {

            val appName = AppName(
                value = context.packageName ?: ""
            )

            val appVersion = AppVersion(
                value = getApplicationVersion(context) ?: ""
            )

            val deviceManufacturer = DeviceManufacturer(
                value = Build.MANUFACTURER ?: ""
            )

            val deviceModel = DeviceModel(
                value = Build.MODEL ?: ""
            )

            val deviceType = getDeviceType(context)

            // Opting out leaves ipAddress null; otherwise a default-constructed IpAddress is
            // stored.
            val ipAddress = if (optOutCityCountry) {
                null
            } else {
                IpAddress()
            }

            val locale = AppLocale(
                value = Locale.getDefault().toString()
            )

            val operatingSystemName = OperatingSystemName.ANDROID

            DeviceInformation(
                appName = appName,
                appVersion = appVersion,
                deviceManufacturer = deviceManufacturer,
                deviceModel = deviceModel,
                deviceType = deviceType,
                ipAddress = ipAddress,
                locale = locale,
                operatingSystemName = operatingSystemName
            )
        }
    }

    @JvmStatic
    fun getDeviceType(context: Context?): DeviceType {
        // Reads a boolean resource to choose TABLET. A null context or null resources, or any
        // exception such as a missing resource, falls back to SMARTPHONE.
        return try {
            context?.resources?.let {
                val isTablet = it.getBoolean(R.bool.th_boolean_is_tablet)
                if (isTablet) {
                    DeviceType.TABLET
                } else {
                    DeviceType.SMARTPHONE
                }
            } ?: DeviceType.SMARTPHONE
        } catch (e: Exception) {
            DeviceType.SMARTPHONE
        }
    }

    @JvmStatic
    fun getApplicationVersion(context: Context?): String? {
        return try {
            // API 33 (TIRAMISU) and later use the PackageInfoFlags overload, and older releases
            // use the int-flags one. Any exception, such as the package not being found, gives
            // null, which getDeviceInformation turns into an empty version string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.packageManager?.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))?.versionName
            } else {
                context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
            }
        } catch (e: Exception) {
            null
        }
    }
}
