@file:JvmName("MXODisabled")

package com.zalbetia.mxo.internal

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * A read-write lock lets many readers check the flag at once while writes stay exclusive.
 */
private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()
private var disabled: Boolean = false

@PublishedApi
internal var isDisabled: Boolean
    /**
     * Explicit JVM names keep stable accessor names for Java callers of this file-level property.
     */
    @JvmName("getIsDisabled")
    get() = lock.read { disabled }
    @JvmName("setIsDisabled")
    set(value) = lock.write { disabled = value }
