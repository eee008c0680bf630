/*
 * Single key for looking up the work manager.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeyWork : ServiceLocator.Key {
    WORK_MANAGER,
}
