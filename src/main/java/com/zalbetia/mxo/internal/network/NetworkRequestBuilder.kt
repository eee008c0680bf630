/*
 * Wraps the platform NetworkRequest builder behind an interface, so the monitor can be given a
 * substitute when it is constructed. The default implementation forwards every call and returns
 * itself for chaining.
 */
package com.zalbetia.mxo.internal.network

import android.net.NetworkRequest

/**
 * Interface to simplify the DI for [NetworkConnectionMonitor]
 */
internal interface NetworkRequestBuilder {

    fun addCapability(capability: Int): NetworkRequestBuilder

    fun addTransportType(type: Int): NetworkRequestBuilder

    fun build(): NetworkRequest

    companion object {
        /**
         * Each call creates a fresh platform builder, so a returned instance should configure one
         * request only.
         */
        fun newBuilder(): NetworkRequestBuilder {
            return object : NetworkRequestBuilder {
                private val builder = NetworkRequest.Builder()
                override fun addCapability(capability: Int): NetworkRequestBuilder {
                    builder.addCapability(capability)
                    return this
                }

                override fun addTransportType(type: Int): NetworkRequestBuilder {
                    builder.addTransportType(type)
                    return this
                }

                override fun build(): NetworkRequest {
                    return builder.build()
                }
            }
        }
    }
}
