/*
 * Builds an epic that turns each TID update action into a write of that TID to the data source
 * registered in the service locator, then emits a success or failure identity action. The storage
 * key comes from the thinstance and site key in the state at the moment the update is handled.
 * Because of mapLatest, a newer update cancels a write still in progress, so only the latest TID's
 * result is emitted. Updates with a null TID produce nothing. Any exception is logged and becomes
 * one failure action, after which this flow completes; all of the work runs on the io dispatcher.
 */
package com.zalbetia.mxo.internal.identity

import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.identity.IdentityAction.IdentityPersistTidFailure
import com.zalbetia.mxo.internal.identity.IdentityAction.IdentityPersistTidSuccess
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyIdentity
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.systemcodes.SystemCodeIdentity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * The [Epic] responsible for
 * listening to [IdentityAction.IdentityUpdateTid] actions and then persisting the [TID] using the
 * registered [WritableDataSource] for [TID].
 */
internal fun identityPersistTidEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> {
    return Epic { serviceLocator, thunderheadStateActions, getState ->
        thunderheadStateActions.filterIsInstance<IdentityAction.IdentityUpdateTid>()
            .mapLatest { action ->
                val tid = action.tid ?: return@mapLatest null

                // State is read per action, not captured once, so a configuration change before
                // the update is handled changes the key the TID is stored under.
                val state = getState()
                val thinstance = selectConfigurationThinstance(state)
                val siteKey = selectConfigurationSiteKey(state)
                val key = IdentityTIDDataSourceKey(thinstance, siteKey)

                // If there is no locator, nothing is registered, or the registered object is not a
                // WritableDataSource, result is null; null is not a Failure, so the success action
                // follows.
                val result = serviceLocator?.locate(ServiceLocatorKeyIdentity.IDENTITY_TID_DATA_SOURCE)
                    ?.let { it as? WritableDataSource<TID, IdentityTIDDataSourceKey> }
                    ?.upsert(key, tid)

                // A failed write is reported without ending the epic, so later TID updates are
                // still persisted.
                if (result is MXOResult.Failure) {
                    return@mapLatest IdentityPersistTidFailure(
                        systemCode = SystemCodeIdentity.FAILED_TO_SAVE_TID,
                        throwable = result.value
                    )
                }

                // The cast makes the lambda's result type IdentityAction, matching the failure
                // branch, rather than the success object's own type.
                IdentityPersistTidSuccess as IdentityAction
            }
            .filterNotNull()
            .catch { throwable ->
                val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER)
                    ?.let { it as? Logger }
                    ?: Logger.Companion

                // When no logger is registered, or the registered object is not a Logger, the
                // companion logger is used.
                logger.error(throwable)

                // This failure is the flow's last item, because catch completes the flow after it,
                // so later TID updates are not handled by this epic.
                emit(
                    IdentityPersistTidFailure(
                        systemCode = SystemCodeIdentity.FAILED_TO_SAVE_TID,
                        throwable = throwable
                    )
                )
            }
            .flowOn(epicDispatchers.io)
    }
}
