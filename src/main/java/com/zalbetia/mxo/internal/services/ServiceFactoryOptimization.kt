/*
 * Builds the notification manager for the optimization key of the service locator and returns null
 * for keys of any other type. The manager is wired to the state store and logger looked up from
 * the same locator.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.legacy.NotificationManager
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Creates the legacy notification manager used by the Optimization components.
 * ________________________________________
 */
class ServiceFactoryOptimization(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? {
        return when (key as? ServiceLocatorKeyOptimization) {
            ServiceLocatorKeyOptimization.OPTIMIZATION_LEGACY_NOTIFICATION_MANAGER -> getNotificationManager()
            null -> null
        }
    }

    private fun getNotificationManager(): NotificationManager {
        // Creation does not depend on any lookup succeeding: a missing store becomes
        // Store.EMPTY_STORE and a missing logger becomes the Logger object.
        val state =
            serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState>
                ?: Store.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger

        return NotificationManager(state, logger)
    }
}
