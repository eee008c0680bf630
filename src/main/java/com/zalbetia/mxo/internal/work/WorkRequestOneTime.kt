/*
 * Makes operation() build a WorkOperationOneTime from this request on the first call and return
 * that same instance on every later call.
 */
package com.zalbetia.mxo.internal.work

@Suppress("unused")
internal open class WorkRequestOneTime(
    override val priority: WorkPriority = WorkPriority.NORMAL,
    override val tag: Any? = null,
    override val worker: Worker,
) : WorkRequest {
    override fun operation(): WorkOperationPriority = operationOneTime

    private val operationOneTime: WorkOperationOneTime by lazy {
        WorkOperationOneTime(this)
    }
}
