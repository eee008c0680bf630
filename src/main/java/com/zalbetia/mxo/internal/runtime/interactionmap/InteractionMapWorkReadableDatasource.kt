package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionMap
import com.zalbetia.mxo.internal.toMxoException
import com.zalbetia.mxo.internal.work.WorkManager
import com.zalbetia.mxo.internal.work.WorkOperationState
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

/** Represents a data source from [InteractionMap] that provides data through a [WorkManager]. */
internal class InteractionMapWorkReadableDatasource(
    private val readableSource: ReadableDataSource<InteractionMap, InteractionMapDataSourceKey>,
    private val workManager: WorkManager,
    private val logger: Logger,
) : ReadableDataSource<InteractionMap, InteractionMapDataSourceKey> {
    /**
     * Class name used in the not-supported log and exception.
     */
    private val name = this::class.simpleName
    override suspend fun retrieve(key: InteractionMapDataSourceKey): MXOResult<InteractionMap?, MXOException> {
        return try {
            // The work wraps the inner readableSource, so the result arrives through the
            // operation's status flow instead of a direct call.
            val workOperation = workManager.enqueue(interactionMapWorkRequest(readableSource, key))
            // Skip queued and in-progress states, waiting for the first final state
            val workState = workOperation.status
                .onEach { logger.log(SystemCodeInteractionMap.WORK_STATUS, null, it) }
                .filterNot { it is WorkOperationState.Queued || it is WorkOperationState.InProgress }
                .first()

            // Queued and InProgress are filtered out upstream, so they cannot arrive here; they
            // are listed only to keep the when exhaustive. Cancelled yields a failure naming the
            // state, as does a failed work that holds no MXOException.
            when (workState) {
                WorkOperationState.Cancelled,
                WorkOperationState.Queued,
                WorkOperationState.InProgress,
                -> MXOResult.Failure(MXOException(null, SystemCodeInteractionMap.WORK_STATUS, workState))
                is WorkOperationState.Failed -> MXOResult.Failure(
                    workState.value.tryGetValue<MXOException>() ?: MXOException(null, SystemCodeInteractionMap.WORK_STATUS, workState)
                )
                is WorkOperationState.Completed -> MXOResult.Success(workState.value.tryGetValue<InteractionMap>())
            }
        } catch (throwable: Throwable) {
            // Any throwable, including one from enqueue or the status flow, is logged and returned
            // as a Failure instead of propagating.
            logger.error(throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * Bulk retrieval is never supported here: the call is logged and always fails with
     * METHOD_NOT_SUPPORTED, naming this class and method.
     */
    override suspend fun retrieveAll(key: InteractionMapDataSourceKey?): MXOResult<List<InteractionMap>, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieveAll")
        return MXOResult.Failure(
            MXOException(
                null,
                SystemCodeCommon.METHOD_NOT_SUPPORTED,
                null,
                name,
                "retrieveAll",
            ),
        )
    }
}
