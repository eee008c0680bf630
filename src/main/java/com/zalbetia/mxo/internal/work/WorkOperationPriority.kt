/*
 * Orders operations by priority, read from the request on each access.
 */
package com.zalbetia.mxo.internal.work

internal abstract class WorkOperationPriority(
    protected val workRequest: WorkRequest
) : WorkOperationStatus(), Comparable<WorkOperation>, WorkOperation {
    final override val priority: WorkPriority
        get() = workRequest.priority

    /**
     * Uses the enum's declaration order: HIGH against LOW gives 1, LOW against HIGH gives -1,
     * NORMAL against NORMAL gives 0.
     */
    override fun compareTo(other: WorkOperation) = when {
        priority > other.priority -> 1
        priority < other.priority -> -1
        else -> 0
    }
}
