package com.zalbetia.mxo.internal.ui

import androidx.fragment.app.Fragment
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.lazyUnsafe
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Resolved once, on first read of any Fragment.ioDispatcher, and shared by every Fragment
 * afterwards; a locator registered later is not picked up. lazyUnsafe is assumed to skip
 * synchronization, so reads are expected from one thread.
 */
private val ioDispatcherLazy = lazyUnsafe {
    (ServiceLocator.instance
        ?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
        ?: CoroutineDispatchers).io
}

/**
 * Same resolution and caching rules as ioDispatcherLazy, selecting main instead.
 */
private val mainDispatcherLazy = lazyUnsafe {
    (ServiceLocator.instance
        ?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
        ?: CoroutineDispatchers).main
}

private val defaultDispatcherLazy = lazyUnsafe {
    (ServiceLocator.instance
        ?.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
        ?: CoroutineDispatchers).default
}

/**
 * Returns the I/O dispatcher from the [CoroutineDispatchers] component accessed through the service
 * locator.
 *
 * When no component exists, it returns the platform default.
 */
internal val Fragment.ioDispatcher: CoroutineDispatcher by ioDispatcherLazy

/**
 * Returns the Main dispatcher from the [CoroutineDispatchers] component accessed through the service
 * locator.
 *
 * When no component exists, it returns the platform default.
 */
internal val Fragment.mainDispatcher: CoroutineDispatcher by mainDispatcherLazy

/**
 * Returns the Default dispatcher from the [CoroutineDispatchers] component accessed through the
 * service locator.
 *
 * When no component exists, it returns the platform default.
 */
internal val Fragment.defaultDispatcher: CoroutineDispatcher by defaultDispatcherLazy
