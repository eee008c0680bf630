/*
 * Runs enqueued work one operation at a time, picking by priority among those waiting. enqueue
 * hands each new operation, from a launched coroutine, to a rendezvous channel; offer collectors
 * each receive distinct operations, put them in a mutex-guarded priority queue and emit a signal
 * on processFlow. One processing collector polls the queue once per signal and awaits the
 * processor. Failures are logged and, where an operation is at hand, recorded as its Failed status
 * instead of thrown.
 */
package com.zalbetia.mxo.internal.work

import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeWork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.PriorityQueue

internal class WorkManagerPriority(
    private val processor: WorkProcessor,
    private val logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
) : WorkManager, Destroyable {

    /**
     * Written only by the processing coroutine and cleared in finally; filter includes it because
     * poll has already removed it from the queue.
     */
    internal var currentlyBeingProcessed: WorkOperation? = null
    private val queueScope: CoroutineScope = CoroutineScope(coroutineDispatchers.default)
    private val processScope: CoroutineScope = CoroutineScope(coroutineDispatchers.io)

    private val operations: Channel<WorkOperation> = Channel()
    /**
     * No comparator is given, so operations are ordered by their own compareTo; poll takes the
     * least, and equal priorities keep no arrival order.
     */
    internal val priorityQueue: PriorityQueue<WorkOperation> = PriorityQueue()
    /**
     * Guards the queue, which offer collectors on the default dispatcher and the processor on io
     * touch concurrently.
     */
    internal val priorityQueueMutex: Mutex = Mutex()

    /**
     * Several collectors share this flow, and each operation reaches exactly one of them.
     */
    private val operationsFlow: Flow<WorkOperation> = operations.receiveAsFlow()
    /**
     * Without replay or buffer, emit waits for the processing collector, so while an operation
     * runs, offer collectors wait here with theirs already queued and the next signal polls
     * whichever ranks first then.
     */
    internal val processFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    init {
        @Suppress("TooGenericExceptionCaught")
        try {
            // Several collectors move incoming operations from the channel into the priority queue.
            repeat(numberOfOfferCollectors) {
                queueScope.launch {
                    operationsFlow.collect { operation ->
                        try {
                            log("Offer", operation)

                            priorityQueueMutex.withLock {
                                priorityQueue.offer(operation)
                            }

                            // One signal per offered operation, matching one poll each.
                            processFlow.emit(Unit)
                        } catch (throwable: Throwable) {
                            logger.log(SystemCodeWork.OFFER_FAILURE, throwable, className)

                            operation.trySetStatus(
                                logger,
                                throwable.toOperationStatusFailure(),
                            )
                        }
                    }
                }
            }

            // There is a single collector here, so operations are processed one at a time, in
            // queue order. It is started undispatched so it subscribes before the constructor returns.
            processScope.launch(start = CoroutineStart.UNDISPATCHED) {
                processFlow.collect {
                    val operation = try {
                        priorityQueueMutex.withLock {
                            priorityQueue.poll()
                        }
                    } catch (throwable: Throwable) {
                        logger.log(SystemCodeWork.PROCESS_FAILURE, throwable, className)

                        null
                    }

                    if (operation != null) {
                        try {
                            currentlyBeingProcessed = operation

                            log("Process", operation)

                            processor.process(operation)

                            log("Finished Process", operation)
                        } catch (throwable: Throwable) {
                            logger.log(SystemCodeWork.PROCESS_FAILURE, throwable, className)

                            // A throwing processor fails only this operation; the collector goes
                            // on to later signals.
                            operation.trySetStatus(
                                logger,
                                throwable.toOperationStatusFailure(),
                            )
                        } finally {
                            currentlyBeingProcessed = null
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun enqueue(workRequest: WorkRequest): WorkOperation {
        return try {
            // The same instance is queued, so callers can watch its status as it is processed.
            val operation = workRequest.operation()

            addOperation(operation)

            operation
        } catch (throwable: Throwable) {
            logger.log(SystemCodeWork.ENQUEUE_FAILURE, throwable, className)

            // If creating the operation throws, a new one-time operation for the request is
            // returned already Failed and is never queued.
            WorkOperationOneTime(workRequest).trySetStatus(
                logger,
                throwable.toOperationStatusFailure(),
            )
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun filter(predicate: (WorkOperation) -> Boolean): List<WorkOperation> {
        return try {
            // Under the lock, copies the queue, appends the running operation if any, and filters
            // the copy; order follows the heap's internal layout, not priority, and any failure
            // yields an empty list.
            priorityQueueMutex.withLock {
                (currentlyBeingProcessed?.let {
                    priorityQueue.toMutableList().apply {
                        add(it)
                    }
                } ?: priorityQueue.toList())
                    .filter(predicate)
            }
        } catch (throwable: Throwable) {
            logger.error(throwable)

            emptyList()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun addOperation(operation: WorkOperation) {
        try {
            // Launched so enqueue does not wait on the rendezvous send.
            queueScope.launch {
                try {
                    operations.send(operation)

                    log("Add", operation)
                } catch (throwable: Throwable) {
                    logger.log(SystemCodeWork.SEND_FAILURE, throwable, className)

                    operation.trySetStatus(
                        logger,
                        throwable.toOperationStatusFailure(),
                    )
                }
            }
        } catch (throwable: Throwable) {
            logger.log(SystemCodeWork.ADD_FAILURE, throwable, className)

            operation.trySetStatus(
                logger,
                throwable.toOperationStatusFailure(),
            )
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun destroy() {
        try {
            // Each scope is cancelled in its own try, so a failure on the first still lets the
            // second be cancelled.
            queueScope.cancel()
        } catch (throwable: Throwable) {
            logger.error(throwable)
        }

        try {
            processScope.cancel()
        } catch (throwable: Throwable) {
            logger.error(throwable)
        }
    }

    internal fun log(jobType: String, operation: WorkOperation) {
        // trimMargin strips everything up to each | so the record lists step, tag, id and priority
        // on separate lines.
        logger.log(
            SystemCodeWork.WORK_MANAGER_LOG,
            null,
            """$className: $jobType
                                    |tag: ${operation.tag}
                                    |id: ${operation.id}
                                    |priority: ${operation.priority}
                                    |
            """.trimMargin(),
        )
    }

    private companion object {
        private const val className = "PriorityWorkManager"
        private const val numberOfOfferCollectors = 10
    }
}
