/*
 * Declares the suspending call that performs work and reports a WorkResult.
 */
package com.zalbetia.mxo.internal.work

public interface Worker {
    public suspend fun startWork(): WorkResult
}
