/*
 * Single key for looking up the opt-out service.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeyOptOut : ServiceLocator.Key {
    OPT_OUT,
}
