/*
 * Records a device location by dispatching it to the SDK state store as a location-update action,
 * after checking that the SDK is not disabled. Failures are logged and rethrown only when
 * throwErrors is true.
 */
@file:JvmName("ZalbetiaMXO")
@file:JvmMultifileClass

package com.zalbetia.mxo

import android.location.Location
import com.zalbetia.mxo.internal.MXODisabled
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformationAction
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

@JvmOverloads
fun Location?.process(throwErrors: Boolean = false) {
    try {
        require(!MXODisabled.isDisabled) {
            "MXO is in a disabled state. This may occur if this app was not loaded from the Google Play Store but was instead side loaded or critical portions of the SDK are missing."
        }
        // If no store is registered, the action goes to Store.EMPTY_STORE.
        val store = ServiceLocator.instance?.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE
        // A null Location is dispatched as is; unlike the link functions, there is no null check
        // here.
        store.dispatch(DeviceInformationAction.DeviceInformationUpdateLocation(this))
    } catch (e: MXOException) {
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.log(e)
        if (throwErrors) {
            throw e
        }
    } catch (e: Throwable) {
        // The IllegalArgumentException thrown by require when the SDK is disabled is handled by
        // this branch.
        val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(e)
        if (throwErrors) {
            throw e
        }
    }
}
