/*
 * Single key for looking up the security service.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeySecurity : ServiceLocator.Key {
    SECURITY,
}
