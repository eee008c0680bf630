/*
 * Builds a network connection monitor when the service locator asks for the network-connection
 * key. Keys of any other enum type give null. A missing Android context also gives null, since the
 * monitor is only constructed with a non-null Context.
 */
package com.zalbetia.mxo.internal.services

import android.content.Context
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.NetworkConnection
import com.zalbetia.mxo.internal.network.NetworkConnectionMonitor
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 *   Creates the network connection monitor used by the SDK.
 *
 * ________________________________________
 */
class ServiceFactoryNetwork(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? {
        return when (key as? ServiceLocatorKeyNetwork) {
            ServiceLocatorKeyNetwork.NETWORK_CONNECTION -> getNetworkConnection()
            null -> null
        }
    }

    private fun getNetworkConnection(): NetworkConnection? {

        val context = serviceLocator.locate(ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT) as? Context
        // A missing or mistyped store falls back to FlowStore.EMPTY_STORE and a missing logger to
        // the Logger object itself, so only the context can stop creation.
        val state = serviceLocator?.locate(ServiceLocatorKeyState.FLOW_STORE) as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        return if (context != null) { NetworkConnectionMonitor(context, state, logger) } else null
    }
}
