/*
 * Builds a thunk that fetches the design-time propositions for the current workspace as a cold
 * flow emitting a single list. The flow body reads the workspace id from state, locates the
 * propositions data source and retrieves every proposition for that workspace. Loading records are
 * added on start and removed on completion, and upstream work runs on the IO dispatcher. Errors
 * are logged and rethrown to the collector.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.designtime.propositions.PropositionsDataSourceKey
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeProposition
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Nothing runs until the returned flow is collected, so state and services are read at collection
 * time, not when the thunk is created.
 */
internal fun propositionListFetch(): Thunk<ThunderheadState> =
    Thunk { serviceLocator, dispatcher, getState ->
        flow {
            // The state is read once, so later state changes during the fetch do not affect the
            // workspace used.
            val currentState = getState()

            // Without a selected workspace, no key can be built, so the fetch fails immediately
            // with the proposition retrieval code.
            val workspaceId =
                selectWorkspaceId(currentState)
                    ?: throw MXOException(
                        NullPointerException("Workspace Id"),
                        SystemCodeProposition.ERROR_RETRIEVING_PROPOSITION,
                    )

            // The safe cast yields null both when the service is missing and when it has another
            // type.
            val designtimePropositionDataSource =
                serviceLocator?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_PROPOSITIONS) as? ReadableDataSource<Proposition, PropositionsDataSourceKey>

            // The missing service is logged before the throw below, so it is both recorded and
            // raised.
            if (designtimePropositionDataSource == null) {
                // Falls back to the Logger companion when no logger is registered.
                val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, ReadableDataSource::class.simpleName)
            }

            // After this elvis throw, the data source is smart-cast to non-null for the rest of
            // the block.
            designtimePropositionDataSource
                ?: throw MXOException(
                    NullPointerException("designtimePropositionDataSource"),
                    SystemCodeProposition.ERROR_RETRIEVING_PROPOSITION,
                )

            // Propositions are keyed by workspace, so each workspace yields its own list.
            val key = PropositionsDataSourceKey(workspaceId)

            // A null result becomes an empty list, so a successful fetch emits exactly one
            // non-null list.
            emit(
                designtimePropositionDataSource.retrieveAll(key)
                    .getOrThrow(SystemCodeProposition.ERROR_RETRIEVING_PROPOSITION)
                    .orEmpty(),
            )
        }
            .onStart { dispatcher.dispatch(LoadingAction.AddLoadingRecord("propositionListFetch")) }
            .onCompletion { dispatcher.dispatch(LoadingAction.RemoveLoadingRecord("propositionListFetch")) }
            .flowOn(
                (
                    serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                        ?: CoroutineDispatchers
                    ).io,
            )
            .catch { t ->
                val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                // Only upstream failures reach this catch. onCompletion has already removed the
                // loading record, because it also runs on failure.
                logger.error(t)
                // Propagate the exception
                throw t
            }
    }
