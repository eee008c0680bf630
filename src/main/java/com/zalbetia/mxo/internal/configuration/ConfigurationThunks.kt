/*
 * Replaces the stored configuration and then brings the SDK mode in line with it, all inside one
 * thunk. Services that depend on configuration are unregistered first, then the update is
 * dispatched with an empty Configuration standing in for null. Fresh state is read back to choose
 * the mode change. Any exception is rethrown as MXOException with a configuration error code.
 */
@file:JvmName("ConfigurationThunks")

package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyInteractionMap
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration

/**
 * Built once when the file loads. It holds every runtime key and the interaction-map and
 * design-time keys, minus their HTTP client keys, which stay registered across configuration
 * changes.
 */
private val configChangeUnregisterServices: Set<ServiceLocator.Key> = buildSet {
    addAll(ServiceLocatorKeyRuntime.values())
    addAll(
        ServiceLocatorKeyInteractionMap.values().filterNot {
            it == ServiceLocatorKeyInteractionMap.INTERACTION_MAP_HTTP_CLIENT
        },
    )
    addAll(
        ServiceLocatorKeyDesignTime.values()
            .filterNot {
                it == ServiceLocatorKeyDesignTime.DESIGNTIME_HTTP_CLIENT ||
                    it == ServiceLocatorKeyDesignTime.DESIGNTIME_AUTHORIZATION_HTTP_CLIENT
            },
    )
}

/**
 * Dispatches a [ConfigurationAction.ConfigurationUpdate] with a safe / non-null `configuration`
 * value, and updates the SDK mode based on the new configuration mode.
 */
internal fun configurationUpdate(configuration: Configuration?) =
    Thunk<ThunderheadState> { serviceLocator, dispatcher, getState ->
        return@Thunk try {
            // unregister config-changed services such as interaction map/services
            serviceLocator.unregister(configChangeUnregisterServices)

            val returnValue = dispatcher.dispatch(
                ConfigurationAction.ConfigurationUpdate(
                    configuration ?: Configuration(),
                ),
            )

            // refresh state to check for new and updated configuration
            val updatedState = getState()

            // update SDK mode based on latest configuration mode
            val newConfigurationMode = selectConfigurationMode(updatedState)
            val configurationIsValid = configurationIsValid(updatedState)
            // For ADMIN, the mode only drops to DESIGN_TIME_OFF when it is currently RUNTIME or
            // the new configuration is invalid. Otherwise the current design-time mode is kept.
            // Any other mode forces RUNTIME on every update, even if RUNTIME is already set.
            if (newConfigurationMode == Mode.ADMIN) {
                if (selectSdkMode(updatedState) == SdkMode.RUNTIME || !configurationIsValid) {
                    dispatcher.dispatch(SdkModeAction.SdkModeChange(SdkMode.DESIGN_TIME_OFF))
                }
            } else {
                dispatcher.dispatch(SdkModeAction.SdkModeChange(SdkMode.RUNTIME))
            }
            return@Thunk returnValue
        } catch (throwable: Exception) {
            // Catches Exception only, including failures from unregister and dispatch. Errors
            // propagate unwrapped.
            throw MXOException(throwable, SystemCodeConfiguration.ERROR_UPDATING_CONFIGURATION)
        }
    }
