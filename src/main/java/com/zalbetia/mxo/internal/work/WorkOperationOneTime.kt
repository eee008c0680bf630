/*
 * Runs its request's worker once, taking tag and priority from the request.
 */
package com.zalbetia.mxo.internal.work

internal class WorkOperationOneTime(
    workRequest: WorkRequest
) : WorkOperationPriority(
    workRequest = workRequest
) {
    override val tag: Any?
        get() = workRequest.tag

    /**
     * A throw from the worker becomes a Failure result, which doWork then reports as Failed.
     */
    override suspend fun startWork() =
        try {
            workRequest.worker.startWork()
        } catch (t: Throwable) {
            WorkResult.Failure(WorkResultData(value = t))
        }
}
