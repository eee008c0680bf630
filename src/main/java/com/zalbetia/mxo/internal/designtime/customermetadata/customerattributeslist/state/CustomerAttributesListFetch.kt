/*
 * Builds a thunk whose flow loads every customer attribute for the workspace selected in the
 * current state and emits them as one list. The workspace id and the data source are resolved
 * first, and if either is missing the flow fails with an MXOException. A loading record is added
 * when collection starts and removed when it ends, so it brackets the request. The fetch and these
 * hooks run on the IO dispatcher, and any error is logged and then rethrown to the collector.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttributeDataSourceKey
import com.zalbetia.mxo.internal.designtime.ui.loading.LoadingAction
import com.zalbetia.mxo.internal.designtime.workspace.selectWorkspaceId
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.designtimeCustomerAttributesDataSource
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCustomerMetadata
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Fetches the current customer attributes list.
 */
internal fun customerAttributesListFetch(): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, getState ->

    flow<List<CustomerAttribute>> {

        // State is read when the flow is collected, not when the thunk is built, so the workspace
        // selected at collection time is the one used.
        val workspaceId = selectWorkspaceId.invoke(getState())
            ?: throw MXOException(
                NullPointerException("Workspace Id"),
                SystemCodeCustomerMetadata.ERROR_RETRIEVING_CUSTOMER_ATTRIBUTES,
            )

        // A missing data source is logged as service-not-found before failing, so the problem is
        // recorded even if the collector ignores the exception.
        val designtimeCustomerAttributesDataSource = serviceLocator.designtimeCustomerAttributesDataSource ?: run {
            val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, WritableDataSource::class.simpleName)
            throw MXOException(
                NullPointerException("designtimeCustomerAttributesDataSource"),
                SystemCodeCustomerMetadata.ERROR_RETRIEVING_CUSTOMER_ATTRIBUTES,
            )
        }

        val result = designtimeCustomerAttributesDataSource.retrieveAll(CustomerAttributeDataSourceKey(workspaceId))
        when (result) {
            is MXOResult.Failure -> throw result.value
                ?: MXOException(null, SystemCodeCustomerMetadata.ERROR_RETRIEVING_CUSTOMER_ATTRIBUTES)
            is MXOResult.Success -> {
                // A success with a null value emits an empty list, so a successful fetch always
                // emits exactly one list.
                emit(result.value ?: emptyList())
            }
        }
    }.onStart {
        dispatcher.dispatch(LoadingAction.AddLoadingRecord("customerAttributesListFetch"))
    }.onCompletion {
        // onCompletion also runs on failure and cancellation, so the record added in onStart is
        // removed in every case; both calls must use the same key string.
        dispatcher.dispatch(LoadingAction.RemoveLoadingRecord("customerAttributesListFetch"))
    }.flowOn(
        (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS) as? CoroutineDispatchers
            ?: CoroutineDispatchers).io
    ).catch { throwable ->
        val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        logger.error(throwable)
        // catch sits after flowOn, so logging runs in the collector's context, and rethrowing lets
        // the failure still reach the collector.
        throw throwable
    }
}
