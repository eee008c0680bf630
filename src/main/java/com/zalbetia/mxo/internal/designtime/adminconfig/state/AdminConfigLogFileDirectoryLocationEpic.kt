/*
 * Turns each UpdateLogFileDirectory action into a short inner flow of follow-up actions:
 * PersistLogToFile first, then a success or failure result from storing the path through the
 * design-time admin config settings. flatMapMerge runs these inner flows concurrently, so results
 * for back-to-back updates may interleave. flowOn runs the storing work on the io dispatcher.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.state

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.getDesigntimeAdminConfigSettings
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAdminConfig
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Persists the log file directory from each [AdminConfigAction.UpdateLogFileDirectory] action
 * on the io dispatcher and reports success or failure.
 */
internal fun adminConfigLogFileDirectoryLocationEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> {
    return Epic { serviceLocator: ServiceLocator, actions, _ ->
        actions.filterIsInstance<AdminConfigAction.UpdateLogFileDirectory>()
            .flatMapMerge {
                // Each incoming action gets its own inner flow, so one failed update does not stop
                // later ones.
                flow {
                    emit(AdminConfigAction.PersistLogToFile)
                    try {
                        // If the settings lookup returns null, the safe call skips storing and the
                        // flow still reports success below.
                        serviceLocator
                            .getDesigntimeAdminConfigSettings()
                            ?.setLogFileDirectory(it.path)
                    } catch (t: Throwable) {
                        emit(
                            AdminConfigAction.SetDirectoryPathFailure(
                                SystemCodeAdminConfig.PERSIST_LOG_TO_FILE_FAILURE,
                                t
                            )
                        )
                        // Ending the inner flow here keeps a success action from following the
                        // failure.
                        return@flow
                    }
                    try {
                        emit(AdminConfigAction.SetDirectoryPathSuccess)
                    } catch (t: Throwable) {
                        emit(
                            AdminConfigAction.SetDirectoryPathFailure(
                                SystemCodeAdminConfig.PERSIST_LOG_TO_FILE_FAILURE,
                                t
                            )
                        )
                    }
                }.flowOn(epicDispatchers.io)
            }
    }
}
