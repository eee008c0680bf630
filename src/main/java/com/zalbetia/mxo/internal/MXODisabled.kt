/*
 * Holds a process-wide disabled flag behind a read-write lock, so many readers can read it at once
 * while writers get exclusive access.
 */
package com.zalbetia.mxo.internal

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

@PublishedApi
internal object MXODisabled {
private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()
private var disabled: Boolean = false

@PublishedApi
internal var isDisabled: Boolean
    get() = lock.read { disabled }
    set(value) = lock.write { disabled = value }

fun getIsDisabled(): Boolean = isDisabled

fun setIsDisabled(value: Boolean) {
    isDisabled = value
}

/**
 * Throws IllegalArgumentException, via require, whenever the flag is set.
 */
fun assertNotDisabled() = require(!isDisabled) { "MXO SDK is disabled" }
}
