/*
 * Single key for looking up the legacy notification manager.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeyOptimization : ServiceLocator.Key {
    OPTIMIZATION_LEGACY_NOTIFICATION_MANAGER,
}
