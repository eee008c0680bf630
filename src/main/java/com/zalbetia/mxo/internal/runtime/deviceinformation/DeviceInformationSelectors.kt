/*
 * Derives values from the device-information slice. root reads the slice, deviceInformation
 * narrows it to its payload, and the public selectors build on that. The last selector also reads
 * the city/country opt-out flag.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import com.zalbetia.mxo.internal.optout.optOutCityCountryIsTrue
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

internal object DeviceInformationSelectors {

    private val root: Selector<ThunderheadState?, DeviceInformationState?> = Selector {
        it?.getDeviceInformationState()
    }

    private val deviceInformation: Selector<ThunderheadState?, DeviceInformation?> = createUnsafeSelector(root) {
        it?.deviceInformation
    }

    @JvmStatic
    val selectDeviceInformationApplicationName: Selector<ThunderheadState?, String> = createSafeSelector(
        deviceInformation
    ) {
        // Empty string when the slice, payload or app name is missing.
        it?.appName?.value ?: ""
    }

    @JvmStatic
    val deviceInformationIsValid: Selector<ThunderheadState?, Boolean> = createSafeSelector(
        deviceInformation
    ) {
        // False when no payload exists or the app name is the literal "Unknown". A payload with a
        // null appName still counts as valid.
        it != null && it.appName?.value != "Unknown"
    }

    /**
     * Drops the IP address when the user opted out of city/country, and yields an empty
     * DeviceInformation when no payload exists.
     */
    @JvmStatic
    val deviceInformationForInteractionRequest: Selector<ThunderheadState, DeviceInformation> = createSafeSelector(
        deviceInformation,
        optOutCityCountryIsTrue
    ) { deviceInformation, optOutCityCountry ->
        return@createSafeSelector deviceInformation?.copy(
            ipAddress = if (optOutCityCountry) { null } else { deviceInformation.ipAddress }
        ) ?: DeviceInformation()
    }
}
