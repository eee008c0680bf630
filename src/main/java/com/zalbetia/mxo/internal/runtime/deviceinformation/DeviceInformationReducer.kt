/*
 * Maintains the device-information slice of the shared ThunderheadState: the reducer turns
 * device-information actions into a new DeviceInformationState, and small extensions register it
 * and read or write the slice. All of them address the same map entry through
 * deviceInformationStateName, and other actions pass through unchanged.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState
import java.util.Date

/**
 * The key for the slice in the state map comes from the class's simple name. Registering, setting
 * and getting must all use it, or the getter's safe cast finds nothing and returns null.
 */
internal val deviceInformationStateName: String = DeviceInformationState::class.simpleName!!

internal fun ThunderheadState.setDeviceInformationState(value: DeviceInformationState) =
    set(deviceInformationStateName, value)

internal fun deviceInformationReducer(): Reducer<DeviceInformationState?> = Reducer { state, action ->

    val actionImpl: DeviceInformationAction? =
        action as? DeviceInformationAction

    // Any other action returns the incoming state untouched, including null.
    val newState = if (actionImpl == null) {
        state
    } else {
        // Starts from an empty state so the first success, failure or location action can build
        // the slice from nothing.
        val newState: DeviceInformationState = state ?: DeviceInformationState()
        // A success overwrites only the identity fields and keeps any stored location and earlier
        // error. With nothing stored, it takes a copy of the fetched object. A failure records the
        // error and code but keeps the last device information.
        when (actionImpl) {
            // A fetch request returns the original state rather than newState, so a missing slice
            // stays null.
            DeviceInformationAction.DeviceInformationFetch -> {
                state
            }
            is DeviceInformationAction.DeviceInformationFetchSuccess -> newState.copy(
                deviceInformation = newState.deviceInformation?.copy(
                    appName = actionImpl.deviceInformation.appName,
                    appVersion = actionImpl.deviceInformation.appVersion,
                    deviceManufacturer = actionImpl.deviceInformation.deviceManufacturer,
                    deviceModel = actionImpl.deviceInformation.deviceModel,
                    deviceType = actionImpl.deviceInformation.deviceType,
                    ipAddress = actionImpl.deviceInformation.ipAddress,
                    locale = actionImpl.deviceInformation.locale,
                    operatingSystemName = actionImpl.deviceInformation.operatingSystemName,
                    operatingSystemVersion = actionImpl.deviceInformation.operatingSystemVersion
                ) ?: actionImpl.deviceInformation.copy()
            )
            is DeviceInformationAction.DeviceInformationFetchFailure -> newState.copy(
                error = actionImpl.error,
                errorCode = actionImpl.systemCode
            )
            is DeviceInformationAction.DeviceInformationUpdateLocation -> {
                // Missing location values fall back to zero, so a null location gives 0f
                // coordinates and accuracy and Date(0L) as the last update. Identity fields are
                // kept when present; otherwise a fresh object holds only the location.
                newState.copy(
                    deviceInformation = newState.deviceInformation?.copy(
                        locationHorizontalAccuracy = HorizontalAccuracy(actionImpl.location?.accuracy ?: 0f),
                        locationLastUpdated = LocationLastUpdate(Date(actionImpl.location?.time ?: 0L)),
                        locationLatitude = DeviceLatitude(actionImpl.location?.latitude?.toFloat() ?: 0f),
                        locationLongitude = DeviceLongitude(actionImpl.location?.longitude?.toFloat() ?: 0f)
                    ) ?: DeviceInformation(
                        locationHorizontalAccuracy = HorizontalAccuracy(actionImpl.location?.accuracy ?: 0f),
                        locationLastUpdated = LocationLastUpdate(Date(actionImpl.location?.time ?: 0L)),
                        locationLatitude = DeviceLatitude(actionImpl.location?.latitude?.toFloat() ?: 0f),
                        locationLongitude = DeviceLongitude(actionImpl.location?.longitude?.toFloat() ?: 0f)
                    )
                )
            }
        }
    }

    newState
}

internal fun CombinedReducerBuilder.addDeviceInformationReducer() =
    addReducer(deviceInformationStateName, deviceInformationReducer())

/**
 * Returns null when the slice is absent or holds another type.
 */
internal fun ThunderheadState.getDeviceInformationState(): DeviceInformationState? =
    items[deviceInformationStateName] as? DeviceInformationState
