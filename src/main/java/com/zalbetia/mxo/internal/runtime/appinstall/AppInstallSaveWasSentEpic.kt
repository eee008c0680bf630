/*
 * Records that an app install was sent whenever an AppInstallSendSuccess action arrives, storing
 * the result keyed by thinstance and site key. Each matching action reads the stored record, marks
 * it as sent and writes it back, then becomes a NOOP action. An exception thrown during this
 * handling is logged, after which the flow completes. The work runs on the IO dispatcher.
 */
package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAppInstall
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * @suppress
 */
internal fun appInstallSaveWasSentEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> = Epic { serviceLocator, actions, _ ->
    actions.filterIsInstance<AppInstallAction.AppInstallSendSuccess>().onEach {
        val key = AppInstallDataSourceKey(it.thinstance, it.siteKey)
        val storage =
            serviceLocator
                ?.locate(ServiceLocatorKeyRuntime.RUNTIME_APP_INSTALL_DATA_WRITABLE_DATASOURCE)
                // If no locator is given or the located value has another type, storage is null
                // and nothing is read or written.
                as? WritableDataSource<AppInstallData, AppInstallDataSourceKey>
        val retrieved = storage?.retrieve(key)
        // A failed retrieve gives null here, so a new record is built below.
        val currentAppInstallData = (retrieved as? MXOResult.Success)?.value

        // Mark the install as sent, creating the record if none is stored yet
        val updatedAppInstallData = currentAppInstallData?.copy(wasSent = true) ?: AppInstallData(true)
        // Writes under the same key it was read from.
        storage?.upsert(key, updatedAppInstallData)
    }
        .map { EpicAction.NOOP }
        .catch {
            // Falls back to the Logger default when no logger is located.
            val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.log(SystemCodeAppInstall.APP_INSTALL_ERROR_SAVING_WAS_SENT, it)
        }
        .flowOn(epicDispatchers.io)
}
