/*
 * Turns each device-information fetch action into a success or failure action, reading device
 * details through an Android Context taken from the service locator. The action stream is filtered
 * to fetch requests, and each one is mapped to a result. Any exception is logged and becomes a
 * failure action that carries the throwable. The work runs on the default dispatcher.
 */
package com.zalbetia.mxo.internal.runtime.deviceinformation

import android.content.Context
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.optout.optOutCityCountryIsTrue
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPhoneConfiguration
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeDeviceInformation
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal fun deviceInformationEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    Epic { serviceLocator: ServiceLocator?, actions, state ->

        actions.filterIsInstance<DeviceInformationAction.DeviceInformationFetch>().map {
            // A null locator, a non-Context entry or a null result from getDeviceInformation all
            // end in a failure with DEVICE_INFO_CONTEXT_NULL.
            val deviceInformationAction =
                (serviceLocator?.locate(ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT) as? Context)?.let {
                    // The opt-out flag is read from the state current at each fetch.
                    DeviceInformationUtils.getDeviceInformation(
                        it,
                        optOutCityCountryIsTrue.invoke(state()),
                    )
                }?.let {
                    DeviceInformationAction.DeviceInformationFetchSuccess(it)
                } ?: DeviceInformationAction.DeviceInformationFetchFailure(
                    SystemCodeDeviceInformation.DEVICE_INFO_CONTEXT_NULL,
                )
            deviceInformationAction
        }.catch { throwable ->
            val logger = (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger)
                ?: Logger.Companion

            // Without a located logger, the companion Logger is used.
            logger.error(throwable)
            // Catch ends the upstream flow, so fetches after this failure are not processed by
            // this collection.
            emit(
                DeviceInformationAction.DeviceInformationFetchFailure(
                    SystemCodeDeviceInformation.ERROR_RETRIEVING_DEVICE_INFO,
                    throwable,
                ),
            )
        }.flowOn(epicDispatchers.default)
    }
