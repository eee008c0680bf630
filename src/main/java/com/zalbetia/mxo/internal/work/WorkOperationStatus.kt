/*
 * Holds an operation's status in a StateFlow that starts Queued and drives one run: doWork sets
 * InProgress, calls the subclass's startWork, and maps its result to Completed or Failed.
 */
package com.zalbetia.mxo.internal.work

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal abstract class WorkOperationStatus : WorkOperationId() {
    private val _status = MutableStateFlow<WorkOperationState>(
        value = WorkOperationState.Queued
    )

    final override val status: StateFlow<WorkOperationState>
        get() = _status

    final override fun setStatus(status: WorkOperationState) {
        // tryEmit on a MutableStateFlow never suspends; a value equal to the current one is not
        // re-emitted.
        _status.tryEmit(status)
    }

    final override suspend fun doWork() {
        try {
            _status.emit(
                value = WorkOperationState.InProgress
            )
            // Collectors see only the latest value, so a fast run can skip InProgress for them.
            _status.emit(
                value = when (
                    val result = startWork()
                ) {
                    is WorkResult.Failure -> WorkOperationState.Failed(result.value)
                    is WorkResult.Success -> WorkOperationState.Completed(result.value)
                }
            )
        } catch (t: Throwable) {
            // A throw from startWork or from the emits still ends the run in Failed.
            _status.emit(
                value = t.toOperationStatusFailure()
            )
        }
    }

    protected abstract suspend fun startWork(): WorkResult
}
