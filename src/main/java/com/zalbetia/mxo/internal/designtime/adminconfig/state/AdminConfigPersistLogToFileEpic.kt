/*
 * Turns each EnableLogToFile action into a persist attempt. It first emits PersistLogToFile, then
 * writes the flag through the designtime admin config settings taken from the service locator. It
 * ends with either a success action or a failure action carrying a system code and the thrown
 * error. transformLatest cancels a persist still running when a newer EnableLogToFile arrives, and
 * flowOn runs this work on the io dispatcher.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.state

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.services.getDesigntimeAdminConfigSettings
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAdminConfig
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/** Creates an [Epic] to handle persisting log enabled preference. */
internal fun adminConfigPersistLogToFileEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> = Epic { serviceLocator, actions, _ ->
    actions
        .filterIsInstance<AdminConfigAction.EnableLogToFile>()
        .transformLatest { action ->
            emitAll(
                flow {
                    emit(AdminConfigAction.PersistLogToFile)
                    try {
                        val designtimeAdminConfigSettings =
                            serviceLocator.getDesigntimeAdminConfigSettings()

                        // When the locator returns null, the write is skipped but success is still
                        // emitted.
                        designtimeAdminConfigSettings?.setLoggingEnabled(action.logEnabled)
                        emit(AdminConfigAction.PersistLogToFileSuccess)
                    } catch (e: Throwable) {
                        // Any exception from the lookup or the write becomes a failure action
                        // rather than ending the epic's flow.
                        emit(
                            AdminConfigAction.PersistLogToFileFailure(
                                SystemCodeAdminConfig.PERSIST_LOG_TO_FILE_FAILURE,
                                e
                            )
                        )
                    }
                }
            )
        }
        .flowOn(epicDispatchers.io)
}
