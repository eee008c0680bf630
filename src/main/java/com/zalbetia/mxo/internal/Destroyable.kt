package com.zalbetia.mxo.internal

/**
 * Implementations block until teardown finishes, so callers may be interrupted while waiting.
 */
internal interface Destroyable {
    /**
     * Waits for the destruction of this object to complete.
     */
    @Throws(InterruptedException::class)
    fun destroy(): Unit
}
