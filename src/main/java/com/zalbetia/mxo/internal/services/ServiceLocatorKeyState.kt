/*
 * Two keys, one for the flow store and one for the store.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeyState : ServiceLocator.Key {
    FLOW_STORE,
    STORE,
}
