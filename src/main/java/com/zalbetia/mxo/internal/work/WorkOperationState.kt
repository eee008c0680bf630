/*
 * The states an operation's status can hold: Queued at creation, InProgress while running, and
 * Failed or Completed carrying result data; the singletons override toString for readable logs.
 */
package com.zalbetia.mxo.internal.work

internal sealed class WorkOperationState {
    object Queued : WorkOperationState() {
        override fun toString() = "Queued"
    }

    object InProgress : WorkOperationState() {
        override fun toString() = "InProgress"
    }

    object Cancelled : WorkOperationState() {
        override fun toString() = "Cancelled"
    }

    data class Failed(val value: WorkResultData) : WorkOperationState()

    data class Completed(val value: WorkResultData) : WorkOperationState()
}
