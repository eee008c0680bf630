/*
 * Single key for looking up the network connection service.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeyNetwork : ServiceLocator.Key {
    NETWORK_CONNECTION,
}
