/*
 * Describes submitted work: a tag, a priority, a worker, and its operation.
 */
package com.zalbetia.mxo.internal.work

@Suppress("unused")
internal interface WorkRequest {
    val tag: Any?
    val priority: WorkPriority
    val worker: Worker
    abstract fun operation(): WorkOperation
}
