/*
 * A unit of work with a priority, an optional tag, an observable status, a suspending body and a
 * status setter; its id comes from Entity.
 */
package com.zalbetia.mxo.internal.work

import com.zalbetia.mxo.internal.data.Entity
import kotlinx.coroutines.flow.StateFlow

internal interface WorkOperation : Entity {
    val priority: WorkPriority

    val status: StateFlow<WorkOperationState>

    val tag: Any?

    suspend fun doWork()

    fun setStatus(status: WorkOperationState): Unit
}
