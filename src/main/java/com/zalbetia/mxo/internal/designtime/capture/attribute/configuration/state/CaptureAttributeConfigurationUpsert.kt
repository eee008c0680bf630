/*
 * Saves a capture attribute configuration after working out which customer attribute it should
 * point to, creating that customer attribute first when needed. The returned thunk builds a cold
 * flow. The flow looks up the capture and customer attribute data sources and reads the workspace
 * id from state. It then resolves the customer attribute through getCustomerAttribute, upserts the
 * configuration with that attribute's id and emits the stored configuration paired with the
 * customer attribute. Loading records bracket the work, failures are logged and rethrown, and the
 * upstream work runs on the io dispatcher.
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
import com.zalbetia.mxo.internal.services.designtimeCaptureAttributeDataSource
import com.zalbetia.mxo.internal.services.designtimeCustomerAttributesDataSource
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCustomerMetadata

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Upsert a capture attribute configuration.
 */
internal fun captureAttributeConfigurationUpsert(
    captureAttribute: CaptureAttributeConfiguration,
    selectedCustomerAttribute: CustomerAttribute?
): Thunk<ThunderheadState> {

    // Nothing inside the flow body runs until the flow is collected, so service lookups and the
    // getState() read reflect the moment of collection rather than thunk creation.
    return Thunk { serviceLocator, dispatcher, getState ->
        flow {
            val designtimeCaptureAttributeDataSource =
                serviceLocator.designtimeCaptureAttributeDataSource
            // Report the missing service before failing.
            if (designtimeCaptureAttributeDataSource == null) {
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .log(
                        SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                        null,
                        WritableDataSource::class.simpleName
                    )
            }
            // The null check is kept separate from the logging check so the compiler smart-casts
            // the data source to non-null for the rest of the body; the caller sees the capture
            // upsert system code, not a bare NullPointerException.
            if (designtimeCaptureAttributeDataSource == null) {
                throw MXOException(
                    cause = NullPointerException("designtimeCaptureAttributeDataSource"),
                    systemCode = SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE
                )
            }
            val designtimeCustomerAttributesDataSource =
                serviceLocator.designtimeCustomerAttributesDataSource
            // Same pattern as above for the customer attributes source: log the missing service,
            // then fail with the capture upsert system code.
            if (designtimeCustomerAttributesDataSource == null) {
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .log(
                        SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                        null,
                        WritableDataSource::class.simpleName
                    )
            }
            if (designtimeCustomerAttributesDataSource == null) {
                throw MXOException(
                    cause = NullPointerException("designtimeCustomerAttributesDataSource"),
                    systemCode = SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE
                )
            }
            // A missing workspace fails with a plain NullPointerException rather than an
            // MXOException; the catch below still logs and rethrows it.
            val workspaceId =
                selectWorkspaceId(getState()) ?: throw NullPointerException("workspace id")

            // This runs before the capture upsert, so when the selection is the new-attribute
            // sentinel, a customer attribute is written to storage before the configuration is
            // saved.
            val customerAttribute = designtimeCustomerAttributesDataSource.getCustomerAttribute(
                workspaceId,
                captureAttribute,
                selectedCustomerAttribute)

            // The NEW_ID sentinel is cleared to null so the data source receives an id-less
            // configuration; both branches replace customerAttributeId with the resolved
            // attribute's id.
            val newCaptureAttributeConfig =
                if (captureAttribute.id == CaptureAttributeConfiguration.NEW_ID) {
                    captureAttribute.copy(
                        id = null,
                        customerAttributeId = customerAttribute.id
                    )
                } else {
                    captureAttribute.copy(customerAttributeId = customerAttribute.id)
                }

            // The key is built from the adjusted config, so for a new configuration the key's
            // captureAttributeId is null.
            val captureAttributeKey = CaptureAttributeDataSourceKey(
                workspaceId = workspaceId,
                captureAttributeId = newCaptureAttributeConfig.id
            )

            // A Failure rethrows the exception it carries, or a generic capture upsert error when
            // it carries none.
            when (val result =
                designtimeCaptureAttributeDataSource.upsert(
                    captureAttributeKey,
                    newCaptureAttributeConfig
                )) {
                is MXOResult.Failure -> throw result.value
                    ?: MXOException(
                        systemCode = SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE
                    )

                is MXOResult.Success -> {
                    // A Success without a stored value is treated as a failure, so a null
                    // configuration is never emitted.
                    val captureAttributeConfig = result.value
                        ?: throw MXOException(
                            cause = NullPointerException("Point Configuration"),
                            systemCode = SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE
                        )
                    // On success exactly one pair is emitted per collection.
                    emit(Pair(captureAttributeConfig, customerAttribute))
                }
            }
        }
            .onStart {
                // onStart dispatches before the flow body begins; the record string must match the
                // one removed in onCompletion.
                dispatcher.dispatch(
                    LoadingAction.AddLoadingRecord(
                        record = "captureAttributeConfigurationUpsert"
                    )
                )
            }
            .onCompletion {
                // onCompletion runs on normal completion, on an exception and on cancellation, so
                // the loading record is removed in each of those cases.
                dispatcher.dispatch(
                    LoadingAction.RemoveLoadingRecord(
                        record = "captureAttributeConfigurationUpsert"
                    )
                )
            }
            .catch { e ->
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                    .error(e)
                // Rethrowing keeps the failure visible to the collector after logging; catch only
                // sees upstream exceptions, which here covers the flow body and the onStart and
                // onCompletion actions.
                throw e
            }
            .flowOn(
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
                    ?: CoroutineDispatchers).io
            )
    }
}

/**
 * Returns the customer attribute associated with this capture attribute.
 *
 * Resolves via the following:
 * 1. If the selected customer attribute's id is referenced by the configuration, use the
 *  selected instance.
 * 2. If the selection is the "New" instance, upsert it under the capture attribute's name and
 *  return the stored instance.
 * 3. Otherwise return the selected instance.
 * 4. Throw an error when there is neither a mapping nor a selection.
 */
private suspend fun WritableDataSource<
    CustomerAttribute,
    CustomerAttributeDataSourceKey
    >.getCustomerAttribute(
    workspaceId: Value,
    captureAttribute: CaptureAttributeConfiguration,
    selectedCustomerAttribute: CustomerAttribute?
): CustomerAttribute {
    // Fails when there is nothing to link: the config has no customer attribute id and the
    // selection is absent or has no id.
    if (captureAttribute.customerAttributeId == null && selectedCustomerAttribute?.id == null) {
        throw MXOException(
            cause = IllegalStateException(
                "Config has no customer attribute implying 'create' but no customer " +
                    "attribute was selected."
            ),
            systemCode = SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE
        )
    }

    // Because of the check above, reaching a match here means both ids are non-null and equal. For
    // example, a config mapped to an attribute with the same id as the selection gets that
    // selection back with no write.
    return if (selectedCustomerAttribute != null &&
        captureAttribute.customerAttributeId == selectedCustomerAttribute.id
    ) {
        selectedCustomerAttribute
    } else when (selectedCustomerAttribute?.id) {
        // The NEW_ID sentinel on the selection means a customer attribute must be created.
        CustomerAttribute.NEW_ID -> {
            // The id is cleared so the upsert creates a record, and the name is replaced with the
            // capture attribute's name regardless of the selection's own name.
            val newInstance = selectedCustomerAttribute.copy(id = null, name = captureAttribute.name)
            // The key carries only the workspace id, since the new attribute has no id yet.
            val customerAttributeKey = CustomerAttributeDataSourceKey(
                workspaceId = workspaceId
            )

            val upsertedCustomerAttribute =
                when (val upsertCA = upsert(customerAttributeKey, newInstance)) {
                    is MXOResult.Failure -> throw upsertCA.value
                        ?: MXOException(
                            systemCode = SystemCodeCustomerMetadata.ERROR_CREATING_CUSTOMER_ATTRIBUTE
                        )

                    is MXOResult.Success -> upsertCA.value
                }

            // A successful upsert that returns no value is still reported as a creation error.
            upsertedCustomerAttribute
                ?: throw MXOException(
                    systemCode = SystemCodeCustomerMetadata.ERROR_CREATING_CUSTOMER_ATTRIBUTE
                )
        }

        else -> {
            // Any other selection is returned as is, replacing the config's current mapping. A
            // null selection reaches here only when the config already had a customer attribute
            // id, and it fails.
            selectedCustomerAttribute ?: throw MXOException(
                cause = NullPointerException("Selected Customer Attribute"),
                systemCode = SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE
            )
        }
    }
}
