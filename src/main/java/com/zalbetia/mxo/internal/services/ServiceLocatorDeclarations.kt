/*
 * Runs a lookup lambda on a locator. If the lambda yields null, it logs a service-not-found code
 * with T's simple name and returns null. The log goes through the locator's registered logger, or
 * through Logger itself when none is registered.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon

internal inline fun <reified T> findServiceOrLog(find: ServiceLocator.() -> T?): T? {
    // Without a global instance, returns null silently.
    val serviceLocator = ServiceLocator.instance ?: return null
    return serviceLocator
        .find()
        ?: (
            serviceLocator
                .locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                ?: Logger
            )
            .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, T::class.simpleName)
            .let { null }
}

/**
 * Same flow, but on the receiver instead of the global instance.
 */
internal inline fun <reified T> ServiceLocator.findServiceOrLog(find: ServiceLocator.() -> T?): T? =
    find()
        ?: (locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
            .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, T::class.simpleName)
            .let { null }
