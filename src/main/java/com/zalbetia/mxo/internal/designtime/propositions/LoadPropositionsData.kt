/*
 * Builds a thunk whose cold flow loads the current workspace's propositions on the I/O dispatcher
 * and emits them as one list. Loading true and false actions bracket the work. Any error is
 * logged, dispatched as a failure action and replaced by an empty list.
 */
package com.zalbetia.mxo.internal.designtime.propositions

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.state.StoreDispatcher
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Load a list of propositions from the data source, updating the current progress indicator.
 *
 * Note that any failure will result in an "empty" completion.
 *
 * @return a generic Thunk to load the propositions.
 */
internal fun loadPropositionsData(): Thunk<ThunderheadState> = Thunk {
    serviceLocator: ServiceLocator, dispatcher: StoreDispatcher, getState: () -> ThunderheadState ->
    flow {
        // State is read at collection time, not when the thunk is built, so the workspace current
        // at that moment is used.
        val workspaceId = selectWorkspaceId(getState())
        val key = PropositionsDataSourceKey(workspaceId)
        val dataSource: ReadableDataSource<Proposition, PropositionsDataSourceKey>? =
            serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_PROPOSITIONS) as? ReadableDataSource<Proposition, PropositionsDataSourceKey>
        // A missing or wrongly typed data source is only logged, and the null result below then
        // emits an empty list.
        if (dataSource == null) {
            (
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger)
                    ?: Logger
                ).log(
                SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, ReadableDataSource::class.simpleName
            )
        }
        val result = dataSource?.retrieveAll(key)
        when (result) {
            is MXOResult.Failure<*> -> {
                // Throwing passes through onCompletion and then catch; a non-MXOException failure
                // becomes a generic Throwable.
                throw result.value as? MXOException ?: Throwable("Failed to load propositions")
            }
            is MXOResult.Success<*> -> {
                // A success value that is not a List counts as no propositions.
                val propositions = result.value as? List<Proposition> ?: emptyList()
                emit(propositions)
            }
            null -> emit(emptyList())
        }
    }.onStart {
        dispatcher.dispatch(PropositionAction.PropositionsLoading(true))
    }.onCompletion {
        // Runs on success and on failure; being upstream of catch, on failure it dispatches false
        // before PropositionsLoadingFailure.
        dispatcher.dispatch(PropositionAction.PropositionsLoading(false))
    }.flowOn(
        (
            serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers
        ).io
    ).catch { throwable ->
        ((serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger).error(throwable)
        dispatcher.dispatch(PropositionAction.PropositionsLoadingFailure(throwable))
        // Emitting here ends the flow normally with an empty list, so collectors never see the
        // exception.
        emit(emptyList<Proposition>())
    }
}
