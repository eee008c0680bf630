/*
 * Contract for turning work requests into queued operations and looking up operations by
 * predicate.
 */
package com.zalbetia.mxo.internal.work

internal interface WorkManager {
    fun enqueue(workRequest: WorkRequest): WorkOperation

    suspend fun filter(
        predicate: (WorkOperation) -> Boolean
    ): List<WorkOperation>
}
