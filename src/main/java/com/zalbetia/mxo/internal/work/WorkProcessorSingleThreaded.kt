/*
 * Runs work operations on a dispatcher limited to a parallelism of one, so at most one operation's
 * code executes at any instant. An operation's work runs only if its status is Queued once the
 * dispatcher picks it up. A Cancelled operation is skipped. Any other state is marked Failed with
 * an IllegalStateException. Any throwable raised during the context switch or the work becomes a
 * failed status instead of reaching the caller.
 */
package com.zalbetia.mxo.internal.work

import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeWork
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Suppress("unused")
internal class WorkProcessorSingleThreaded(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val logger: Logger,
) : Destroyable, WorkProcessor {
    /**
     * Builds a one-at-a-time view of the shared default dispatcher, so concurrent process calls
     * queue behind each other.
     */
    public constructor(
        coroutineDispatchers: CoroutineDispatchers,
        logger: Logger,
    ) : this(
        coroutineDispatcher = coroutineDispatchers.default.limitedParallelism(1),
        logger = logger,
    )

    override fun destroy() {
    }

    override suspend fun process(operation: WorkOperation) {
        try {
            withContext(coroutineDispatcher) {
                // The status is read after the context switch, so a cancellation made while
                // waiting for the dispatcher is seen here.
                when (operation.status.value) {
                    WorkOperationState.Queued -> {
                        logger.log(
                            SystemCodeWork.PROCESSOR_LOG,
                            null,
                            """SingleThreadedProcessor: Do Work
                                |tag: ${operation.tag}
                                |id: ${operation.id}
                                |priority: ${operation.priority}
                                |
                            """.trimMargin(),
                        )
                        operation.doWork()
                    }
                    WorkOperationState.Cancelled -> {
                        // Operations can be cancelled before this processing code executes.
                    }
                    else -> {
                        val exception = IllegalStateException(
                            "Operation was submitted for processing but the operation was not queued.",
                        )
                        operation.setStatus(WorkOperationState.Failed(WorkResultData(exception)))
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Converts the throwable into a failed status, so process returns normally.
            operation.trySetStatus(logger, throwable.toOperationStatusFailure())
        }
    }
}
