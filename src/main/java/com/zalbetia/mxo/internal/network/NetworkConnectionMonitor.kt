/*
 * Watches the platform's network changes and mirrors internet reachability into the shared state
 * store. The constructor configures a network request for the internet capability and for
 * cellular, Wi-Fi, Ethernet and VPN transports, then registers this object as the callback. Each
 * availability, capability or loss callback re-reads the active network and dispatches a
 * NetworkUpdate only when the result differs from what the store holds. hasInternet() answers
 * directly from the active network, falling back to the stored value. destroy() must be called to
 * unregister the callback.
 */
package com.zalbetia.mxo.internal.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeNetwork

/**
 * @suppress
 */
internal class NetworkConnectionMonitor @JvmOverloads constructor(
    context: Context,
    private val store: FlowStore<ThunderheadState>,
    private val logger: Logger,
    networkRequestBuilder: NetworkRequestBuilder = NetworkRequestBuilder.newBuilder(),
    private val connectivityManager: ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager,
) : ConnectivityManagerNetworkCallbackGuard(), NetworkConnection, Destroyable {

    /**
     * Kotlin runs initializers in declaration order, so the builder is filled here before
     * networkRequest below calls build().
     */
    init {
        networkRequestBuilder.apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        }
    }

    private val networkRequest: NetworkRequest = networkRequestBuilder.build()

    /**
     * Registration needs the built request, so it has to come after it; a registration failure is
     * logged and the monitor still answers hasInternet() from the store.
     */
    init {
        try {
            connectivityManager?.registerNetworkCallback(networkRequest, this)
        } catch (e: Exception) {
            logger.log(SystemCodeNetwork.ERROR_UPDATING_NETWORK_STATE, e)
        }
    }

    /**
     * The store fallback applies only when there is no manager or no active network; an active
     * network whose capabilities cannot be read yields false, not the stored value.
     */
    override fun hasInternet(): Boolean {
        return connectivityManager
            ?.activeNetwork
            ?.let { hasInternet(it) } ?: selectNetworkHasInternet(store.state)
    }

    override fun destroy() {
        connectivityManager?.unregisterNetworkCallback(this)
    }

    /**
     * Errors are logged here rather than thrown back into the platform's callback.
     */
    override fun doOnCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.doOnCapabilitiesChanged(network, networkCapabilities)
        try {
            checkInternetConnectionState()
        } catch (e: Exception) {
            logger.log(SystemCodeNetwork.ERROR_UPDATING_NETWORK_STATE, e)
        }
    }

    override fun doOnAvailable(network: Network) {
        super.doOnAvailable(network)
        try {
            checkInternetConnectionState()
        } catch (e: Exception) {
            logger.log(SystemCodeNetwork.ERROR_UPDATING_NETWORK_STATE, e)
        }
    }

    override fun doOnLost(network: Network) {
        super.doOnLost(network)
        try {
            checkInternetConnectionState()
        } catch (e: Exception) {
            logger.log(SystemCodeNetwork.ERROR_UPDATING_NETWORK_STATE, e)
        }
    }

    private fun checkInternetConnectionState() {
        try {
            val activeNetwork = connectivityManager?.activeNetwork
            // At most one network is checked: the active one, or none.
            val allNetworks: Array<Network> = if (activeNetwork == null) emptyArray() else arrayOf(activeNetwork)
            if (allNetworks.isEmpty()) {
                // With no active network, false is dispatched every time, even if the store
                // already says false.
                this.store.dispatch(NetworkAction.NetworkUpdate(false))
            } else {
                val hasInternetConnection = someNetworkHasInternet(allNetworks)
                // Only changes are dispatched: if the store says false and the active Wi-Fi
                // network qualifies, true is sent once, and later callbacks with the same answer
                // send nothing.
                if (hasInternetConnection && !selectNetworkHasInternet(store.state)) {
                    this.store.dispatch(NetworkAction.NetworkUpdate(true))
                } else if (!hasInternetConnection && selectNetworkHasInternet(store.state)) {
                    this.store.dispatch(NetworkAction.NetworkUpdate(false))
                }
            }
        } catch (t: Throwable) {
            logger.log(SystemCodeNetwork.ERROR_UPDATING_NETWORK_STATE, t)
        }
    }

    private fun someNetworkHasInternet(allNetworks: Array<Network>): Boolean {
        return allNetworks.any { hasInternet(it) }
    }

    /**
     * Returns false when the manager is missing or returns no capabilities for the network.
     */
    private fun hasInternet(network: Network): Boolean {
        var hasInternet = false

        connectivityManager?.getNetworkCapabilities(network)?.apply {
            val hasCellular = hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            val hasEthernet = hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            val hasWiFi = hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            val hasVpn = hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            val hasInternetCapability = hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            // Any one match is enough, so a Wi-Fi network lacking the internet capability still
            // counts as having internet.
            hasInternet = hasCellular || hasWiFi || hasEthernet || hasVpn || hasInternetCapability
        }

        return hasInternet
    }
}
