/*
 * Builds a thunk whose flow reads the workspace id from state, finds the capture activity data
 * source and retrieves the configuration stored under that workspace and the given id, emitting it
 * once. A missing workspace id, a missing data source, a failed retrieval or a null result each
 * end the flow with an MXOException instead. A loading record is added when collection starts and
 * removed when it ends, errors are logged and rethrown, and the lookup runs on the IO dispatcher.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.state

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityDataSourceKey
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.services.designtimeCaptureActivityDataSource
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture.ERROR_FETCHING_CAPTURE_ACTIVITY
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture.ERROR_NULL_CAPTURE_ACTIVITY_CONFIGURATION_OBJECT
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon.ERROR_SERVICE_NOT_FOUND
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Fetches the existing [CaptureActivityConfiguration] for the given [Value] id.
 *
 * @param id The id to fetch.
 * @return A thunk whose flow emits the fetched [CaptureActivityConfiguration].
 */
internal fun captureActivityConfigurationFetchExisting(id: Value): Thunk<ThunderheadState> = Thunk {
    // The lambda gets the service locator, the action dispatcher and a state getter, and the thunk
    // runs only once its flow is collected.
    serviceLocator, dispatcher, getState ->
    flow {
        // Because the flow is cold, state is read when the flow is collected, not when the thunk
        // is built.
        val state = getState()
        val workspaceId = selectWorkspaceId(state)
        val dataSource = serviceLocator.designtimeCaptureActivityDataSource

        // This logging happens before either check, so a missing service is logged even when a
        // null workspace id is the error that gets thrown.
        if (dataSource == null) {
            (serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger).log(
                systemCode = ERROR_SERVICE_NOT_FOUND,
                messageParams = *arrayOf(WritableDataSource::class.simpleName)
            )
        }
        when {
            // Workspace id is checked first, so if both values are null the exception names
            // "Workspace Id".
            workspaceId == null -> throw MXOException(
                cause = NullPointerException("Workspace Id"),
                systemCode = ERROR_NULL_CAPTURE_ACTIVITY_CONFIGURATION_OBJECT,
                messageParams = *arrayOf("Workspace Id")
            )
            dataSource == null -> throw MXOException(
                cause = NullPointerException("Capture Activity DataSource"),
                systemCode = ERROR_NULL_CAPTURE_ACTIVITY_CONFIGURATION_OBJECT,
                messageParams = *arrayOf("Capture Activity DataSource")
            )
            else -> CaptureActivityDataSourceKey(workspaceId, id).let { dataSourceKey ->
                when (val result = dataSource.retrieve(dataSourceKey)) {
                    is MXOResult.Failure -> {
                        // The data source's own error becomes the cause.
                        throw MXOException(
                            cause = result.value,
                            systemCode = ERROR_FETCHING_CAPTURE_ACTIVITY
                        )
                    }
                    is MXOResult.Success -> {
                        // A success carrying null is still an error, reported with the requested
                        // id; a non-null value is emitted exactly once.
                        result.value?.let {
                            emit(it)
                        } ?: throw MXOException(
                            cause = NullPointerException("Capture Point Configuration"),
                            systemCode = ERROR_FETCHING_CAPTURE_ACTIVITY,
                            messageParams = *arrayOf(id)
                        )
                    }
                }
            }
        }
    }
        .onStart {
            // The label must match the one in onCompletion so that the same record is removed.
            dispatcher.dispatch(LoadingAction.AddLoadingRecord("captureActivityConfigurationFetchExisting"))
        }
        .onCompletion {
            // onCompletion runs after success, failure or cancellation, so the loading record
            // never stays behind.
            dispatcher.dispatch(LoadingAction.RemoveLoadingRecord("captureActivityConfigurationFetchExisting"))
        }
        .catch {
            (serviceLocator?.locate(COMMON_LOGGER) as? Logger ?: Logger).error(it)
            // Rethrowing after logging lets the collector still see the failure.
            throw it
        }
        .flowOn((serviceLocator.locate(COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers ?: CoroutineDispatchers).io)
}
