/*
 * Turns each offline or successful interaction-map fetch into an app-install load result. It reads
 * the site key and thinstance from the current state, finds the writable app-install data source
 * through the service locator, and asks it for the stored record. The record's sent flag becomes
 * an AppInstallLoadSuccess action, and a missing source, a failed lookup or a null record all
 * count as not sent. Any exception upstream is logged and turned into an AppInstallLoadFailure.
 * All of this work runs on the io dispatcher.
 */
package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapAction
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAppInstall
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

internal fun appInstallWasSentEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> = Epic { serviceLocator, actions, getState ->
    actions
        .filter { actions ->
            actions is InteractionMapAction.InteractionMapFetchOffline ||
                actions is InteractionMapAction.InteractionMapFetchSuccess
        }
        .mapLatest {
            // State is read again on each trigger, so the key matches the configuration at that
            // moment. mapLatest cancels a lookup still running when a newer fetch action arrives.
            val state: ThunderheadState = getState()
            val siteKey: SiteKey? = selectConfigurationSiteKey(state)
            val thinstance: Thinstance? = selectConfigurationThinstance(state)

            // The safe cast gives null if the located service is not a WritableDataSource, which
            // then skips the retrieve call.
            val writableDataSource: WritableDataSource<AppInstallData, AppInstallDataSourceKey>? =
                serviceLocator?.locate(
                    ServiceLocatorKeyRuntime.RUNTIME_APP_INSTALL_DATA_WRITABLE_DATASOURCE
                ) as? WritableDataSource<AppInstallData, AppInstallDataSourceKey>

            val mxoResult: MXOResult<AppInstallData?, MXOException>? = writableDataSource?.retrieve(
                key = AppInstallDataSourceKey(
                    thinstance,
                    siteKey
                )
            )

            // Example: a Success holding a record with wasSent false gives false, and a Success
            // holding null also gives false.
            val wasSent: Boolean = when (mxoResult) {
                is MXOResult.Success -> mxoResult.value?.wasSent == true
                is MXOResult.Failure, null -> false
            }

            // The cast widens the element type so the catch below can emit a failure action into
            // the same flow.
            AppInstallAction.AppInstallLoadSuccess(
                appInstallSent = wasSent
            ) as AppInstallAction
        }
        .catch { error ->
            val logger: Logger = serviceLocator?.locate(
                ServiceLocatorKeyCommon.COMMON_LOGGER
            ) as? Logger ?: Logger
            // The logger falls back to the default Logger when the locator is null or returns a
            // different type.
            logger.log(SystemCodeAppInstall.APP_INSTALL_ERROR_LOADING_WAS_SENT, error)

            // After this emit the flow completes, so later fetch actions are not handled by this
            // epic.
            emit(
                AppInstallAction.AppInstallLoadFailure(
                    null,
                    error
                )
            )
        }
        .flowOn(epicDispatchers.io)
}
