/*
 * Builds a thunk whose cold flow reads the workspace id from the current state, looks up the
 * design-time activity type data source, retrieves all activity types for that workspace and emits
 * them as a single list. A loading record is added when collection starts and removed when it
 * ends, including on failure, so the loading state brackets the fetch. The fetch runs on the IO
 * dispatcher from the service locator, or on the default CoroutineDispatchers if none is
 * registered. Any error is logged and then rethrown to the collector.
 */
package com.zalbetia.mxo.internal.designtime.activitytype.state

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityTypeDataSourceKey
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.getDesigntimeActivityTypeDataSource
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeActivityType
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Returns a flow that fetches and emits ActivityType objects.
 * Requires a WorkspaceId
 */
internal fun activityTypeListFetch(): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, getState ->
    flow {
        val store = getState()
        // Without a workspace id there is no key to fetch by, so the flow fails here before the
        // data source is looked up.
        val workspaceId =
            selectWorkspaceId(store)
                ?: throw MXOException(
                    NullPointerException("Workspace Id"),
                    SystemCodeActivityType.ERROR_RETRIEVING_ACTIVITY_TYPES,
                )

        val dataSource =
            serviceLocator.getDesigntimeActivityTypeDataSource()
                ?: run {
                    (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                        .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, WritableDataSource::class.simpleName)
                    throw MXOException(
                        NullPointerException("designtimeActivityTypeDataSource"),
                        SystemCodeActivityType.ERROR_RETRIEVING_ACTIVITY_TYPES,
                    )
                }

        val dataSourceKey = ActivityTypeDataSourceKey(workspaceId)

        val result = dataSource.retrieveAll(dataSourceKey)

        val activityTypeList = when (result) {
            is MXOResult.Success -> {
                result.value
            }
            is MXOResult.Failure -> { throw result.value ?: (MXOException(null, SystemCodeActivityType.ERROR_RETRIEVING_ACTIVITY_TYPES)) }
        }

        // A null success value becomes an empty list, so collectors always receive a non-null
        // list.
        emit(activityTypeList ?: listOf())
    }
        .onStart {
            // This key must match the key removed in onCompletion, or the loading record would
            // stay behind.
            dispatcher.dispatch(LoadingAction.AddLoadingRecord("activityTypeListFetch"))
        }
        .onCompletion {
            dispatcher.dispatch(LoadingAction.RemoveLoadingRecord("activityTypeListFetch"))
        }
        .flowOn(
            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers).io
        )
        .catch {
            (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(error = it)
            // Rethrowing keeps the failure visible to the collector; this catch only adds logging.
            throw it
        }
}
