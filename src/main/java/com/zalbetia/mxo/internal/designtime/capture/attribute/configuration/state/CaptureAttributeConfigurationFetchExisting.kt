/*
 * Builds a thunk whose flow loads a stored capture attribute configuration for the current
 * workspace, then looks up the customer attribute that configuration references, and emits both as
 * one pair. The first stage reads the workspace id from state and retrieves the configuration. The
 * map stage reads state again and retrieves the customer attribute. A loading record under one tag
 * is added when collection starts and removed when it ends, whether by success or failure. Errors
 * are logged and rethrown, and everything above flowOn runs on the io dispatcher taken from the
 * service locator.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeDataSourceKey
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttributeDataSourceKey
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.getDesigntimeCaptureAttributeDataSource
import com.zalbetia.mxo.internal.services.getDesigntimeCustomerAttributesDataSource
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCustomerMetadata
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Thunk that fetches an existing Capture Attribute configuration together with its Customer Attribute.
 *
 * @param id: Id to be used to fetch its corresponding Capture Attribute Configuration.
 * @return a [Thunk] whose flow emits the [CaptureAttributeConfiguration] paired with its [CustomerAttribute].
 */
internal fun captureAttributeConfigurationFetchExisting(id: Value) =
    Thunk<ThunderheadState> { serviceLocator, dispatcher, getState ->
        flow {
            // State is read when the flow is collected, not when the thunk is created.
            val workspaceId = selectWorkspaceId(getState())

            val captureAttributesDS =
                serviceLocator.getDesigntimeCaptureAttributeDataSource()
            // The missing data source is logged here, before the workspace check. So it still gets
            // logged when a null workspace id is what ends up being thrown.
            if (captureAttributesDS == null) {
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, WritableDataSource::class.simpleName)
            }
            // The workspace id is checked before the data source. When both are null, the
            // exception names "Workspace Id".
            if (workspaceId == null) {
                throw MXOException(
                    NullPointerException("Workspace Id"),
                    SystemCodeCapture.ERROR_NULL_CAPTURE_ATTRIBUTE_CONFIGURATION_OBJECT,
                    "Workspace Id",
                )
            }
            if (captureAttributesDS == null) {
                throw MXOException(
                    NullPointerException("Capture Attribute DataSource"),
                    SystemCodeCapture.ERROR_NULL_CAPTURE_ATTRIBUTE_CONFIGURATION_OBJECT,
                    "Capture Attribute DataSource",
                )
            }
            val result = captureAttributesDS
                .retrieve(
                    CaptureAttributeDataSourceKey(
                        workspaceId = workspaceId,
                        captureAttributeId = id,
                    ),
                )
            // A Failure rethrows its own exception, or a generic fetching error if it carries
            // none. A Success with a null value falls through to the elvis and throws the
            // not-found code carrying the requested id.
            val captureAttributeConfig = when (result) {
                is MXOResult.Failure -> throw result.value
                    ?: MXOException(null, SystemCodeCapture.ERROR_FETCHING_CAPTURE_ATTRIBUTE)
                is MXOResult.Success -> result.value
            } ?: throw MXOException(
                NullPointerException("Capture Point Configuration"),
                SystemCodeCapture.EXISTING_CAPTURE_NOT_FOUND,
                id,
            )

            // The configuration is emitted alone; the map stage below enriches it.
            val existingConfigState = captureAttributeConfig

            emit(existingConfigState)
        }.map { existingConfigState ->
            val state = getState()

            // A configuration without a customer attribute id fails the whole flow here, so
            // nothing is emitted for it.
            val customerAttributeId = existingConfigState.customerAttributeId
                ?: throw MXOException(
                    NullPointerException("Customer Attribute Id"),
                    SystemCodeCustomerMetadata.ERROR_NULL_CUSTOMER_ATTRIBUTE_CONFIGURATION_OBJECT,
                    "Customer Attribute Id",
                )
            // The map stage takes its own snapshot of state, so the workspace id is read and
            // checked again here.
            val workspaceId = selectWorkspaceId(state)
                ?: throw MXOException(
                    NullPointerException("Workspace Id"),
                    SystemCodeCustomerMetadata.ERROR_NULL_CUSTOMER_ATTRIBUTE_CONFIGURATION_OBJECT,
                    "Workspace Id",
                )
            val customerAttributeDS =
                serviceLocator.getDesigntimeCustomerAttributesDataSource()
            // Unlike the first stage, logging and throwing happen together in the same branch.
            if (customerAttributeDS == null) {
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, WritableDataSource::class.simpleName)
                throw MXOException(
                    NullPointerException("Customer Attribute DataSource"),
                    SystemCodeCustomerMetadata.ERROR_NULL_CUSTOMER_ATTRIBUTE_CONFIGURATION_OBJECT,
                    "Customer Attribute DataSource",
                )
            }
            val result = customerAttributeDS
                .retrieve(
                    CustomerAttributeDataSourceKey(
                        workspaceId = workspaceId,
                        customerAttributeId = customerAttributeId,
                    ),
                )
            // A Failure is wrapped with the customer-metadata retrieval code. A Success value is
            // paired exactly as returned.
            val customerAttribute = when (result) {
                is MXOResult.Failure -> throw MXOException(
                    result.value,
                    SystemCodeCustomerMetadata.ERROR_RETRIEVING_CUSTOMER_ATTRIBUTE,
                )
                is MXOResult.Success -> result.value
            }

            // The pair is ordered configuration first, customer attribute second.
            existingConfigState to customerAttribute
        }
            .onStart {
                // Because onStart runs before the upstream flow, the loading record exists before
                // any retrieval begins.
                dispatcher.dispatch(
                    LoadingAction.AddLoadingRecord(CALLBACK_TAG),
                )
            }
            .onCompletion {
                // onCompletion sits before catch, so it sees failures too and removes the loading
                // record even when an exception passes through.
                dispatcher.dispatch(LoadingAction.RemoveLoadingRecord(CALLBACK_TAG))
            }
            .catch { exception ->
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(exception)

                // catch only logs. Rethrowing hands the failure to the collector instead of
                // completing the flow quietly.
                throw exception
            }
            .flowOn(
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                    ?: CoroutineDispatchers).io,
            )
    }

/**
 * The same tag is used to add and remove the loading record, so each start is matched by its own
 * removal.
 */
private const val CALLBACK_TAG = "captureAttributeConfigurationFetchExisting"
