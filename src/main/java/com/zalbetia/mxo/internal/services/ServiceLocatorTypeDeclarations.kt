package com.zalbetia.mxo.internal.services

/**
 * The common service of type [T] (the logger for Logger), found without naming its key; null when
 * none is registered.
 */
internal inline fun <reified T> ServiceLocator?.locateOrDefault(): T? =
    ServiceLocatorKeyCommon.values().firstNotNullOfOrNull { locateOrNull<T>(it) }
