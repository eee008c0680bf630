/*
 * Status helpers for work operations: trySetStatus logs a failing setStatus with the operation id
 * and returns the operation either way, so callers can return it directly, and a throwable becomes
 * a Failed state.
 */
package com.zalbetia.mxo.internal.work

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeWork

internal inline fun WorkOperation.trySetStatus(
    logger: Logger,
    status: WorkOperationState
) = try {
    setStatus(status)
    this
} catch (t: Throwable) {
    logger.log(
        SystemCodeWork.SET_STATUS_FAILURE,
        t,
        id
    )
    this
}

internal fun Throwable.toOperationStatusFailure(): WorkOperationState = WorkOperationState.Failed(WorkResultData(value = this))
