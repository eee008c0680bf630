/*
 * Builds a thunk whose cold flow saves a capture activity configuration through the design-time
 * data source and emits the saved value. The caller's selected proposition, activity type and
 * customer attribute replace those on the configuration, and the save is keyed by the current
 * workspace id. A loading record is added when collection starts and removed when it ends, and any
 * error is logged and then rethrown. Nothing runs until the returned flow is collected.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.state

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityConfiguration
import com.zalbetia.mxo.internal.designtime.capture.activity.CaptureActivityDataSourceKey
import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.designtimeCaptureActivityDataSource
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * A null selection still yields a non-null Proposition, ActivityType or CustomerAttribute whose
 * name and id are both null.
 */
internal fun captureActivityConfigurationUpsert(
    captureActivity: CaptureActivityConfiguration,
    selectedProposition: Proposition?,
    selectedActivityType: ActivityType?,
    selectedCustomerAttribute: CustomerAttribute?
): Thunk<ThunderheadState> {
    return { serviceLocator, dispatcher, state ->
        flow {
            // When the data source is missing, the service-not-found code is logged first and then
            // an MXOException wrapping a NullPointerException is thrown. That exception passes
            // through the catch below, so it is logged again.
            val dataSource = serviceLocator.designtimeCaptureActivityDataSource.also {
                if (it == null) {
                    (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
                        SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                        null,
                        WritableDataSource::class.simpleName
                    )
                }
            } ?: throw MXOException(
                NullPointerException("designtimeCaptureActivityDataSource"),
                SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ACTIVITY
            )

            // The state is read at collection time, not when the thunk is built.
            val currentState = state()
            // NEW_ID marks an unsaved configuration; clearing the id also makes the key's
            // captureActivityId null.
            val toSaveCaptureActivityType = if (captureActivity.id == CaptureActivityConfiguration.NEW_ID) {
                // A new configuration is saved without an id
                val newCaptureActivity = captureActivity.copy(
                    id = null,
                    proposition = Proposition(
                        name = selectedProposition?.name,
                        id = selectedProposition?.id
                    ),
                    activityType = ActivityType(
                        name = selectedActivityType?.name,
                        id = selectedActivityType?.id
                    ),
                    customerAttribute = CustomerAttribute(
                        id = selectedCustomerAttribute?.id,
                        name = selectedCustomerAttribute?.name
                    )
                )
                newCaptureActivity
            } else {
                // Existing configurations keep their id, so the same key is upserted.
                captureActivity.copy(
                    proposition = Proposition(
                        name = selectedProposition?.name,
                        id = selectedProposition?.id
                    ),
                    activityType = ActivityType(
                        name = selectedActivityType?.name,
                        id = selectedActivityType?.id
                    ),
                    customerAttribute = CustomerAttribute(
                        id = selectedCustomerAttribute?.id,
                        name = selectedCustomerAttribute?.name
                    )
                )
            }
            // A missing workspace id throws inside the flow and is logged by the catch. A Failure
            // rethrows its own exception, or an MXOException when it carries none. A Success with
            // a null value is also turned into an MXOException.
            when (
                val result = dataSource.upsert(
                    key = CaptureActivityDataSourceKey(
                        workspaceId = selectWorkspaceId(currentState)
                            ?: throw NullPointerException("workspace id"),
                        captureActivityId = toSaveCaptureActivityType.id
                    ),
                    value = toSaveCaptureActivityType
                )
            ) {
                is MXOResult.Failure ->
                    throw result.value ?: MXOException(null, SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ACTIVITY)
                is MXOResult.Success -> emit(
                    result.value
                        ?: throw MXOException(
                            NullPointerException("Point Configuration"),
                            SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ACTIVITY
                        )
                )
            }
        }.onStart {
            // onStart, onCompletion and catch all sit before flowOn, so they also run on the io
            // dispatcher.
            dispatcher.dispatch(
                LoadingAction.AddLoadingRecord("captureActivityConfigurationUpsert")
            )
        }.onCompletion {
            // onCompletion runs whether the flow finishes, fails or is cancelled. The label must
            // match the one added in onStart so the record is removed.
            dispatcher.dispatch(
                LoadingAction.RemoveLoadingRecord("captureActivityConfigurationUpsert")
            )
        }.catch {
            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(it)

            // Rethrowing lets the collector still receive the failure; catch only adds logging.
            throw it
        }.flowOn(
            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                ?: CoroutineDispatchers).io
        )
    }
}
