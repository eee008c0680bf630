/*
 * Puts the four kotlinx dispatchers behind an interface, so callers can take them as a value.
 */
package com.zalbetia.mxo.internal.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface CoroutineDispatchers {
    val default: CoroutineDispatcher
    val main: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
    val io: CoroutineDispatcher

    /**
     * The companion implements the interface itself, so the bare type name is the default
     * instance; each getter reads Dispatchers afresh.
     */
    companion object : CoroutineDispatchers {
        override val default: CoroutineDispatcher
            get() = Dispatchers.Default
        override val main: CoroutineDispatcher
            get() = Dispatchers.Main
        override val unconfined: CoroutineDispatcher
            get() = Dispatchers.Unconfined
        override val io: CoroutineDispatcher
            get() = Dispatchers.IO
    }
}
