/*
 * Turns each app-created action into an admin-config action carrying the log-to-file settings. The
 * epic filters the action stream, reads the settings through the service locator and, through
 * flowOn, does that work on the IO dispatcher. A throwable is logged and mapped to a failure
 * action instead of ending the flow.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.state

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.initialization.InitializationAction
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.getDesigntimeAdminConfigSettings
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAdminConfig
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Once the app is created, reads the log-to-file admin settings and emits a success or failure action.
 */
internal fun adminConfigLoadLogToFileEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> = Epic { serviceLocator, actions, _ ->
    actions
        .filterIsInstance<InitializationAction.AppCreated>()
        .map {
            try {
                // Missing settings count as logging disabled rather than an error.
                val isLoggingEnabled = serviceLocator.getDesigntimeAdminConfigSettings()?.isLoggingEnabled() ?: false
                // Settings are located a second time, and the directory stays null when they are
                // absent.
                val logFileDirectory = serviceLocator.getDesigntimeAdminConfigSettings()?.getLogFileDirectory()

                AdminConfigAction.LoadLogToFileSuccess(
                    isLoggingEnabled,
                    logFileDirectory
                )
            } catch (throwable: Throwable) {
                // Falls back to the companion logger when no common logger is registered or the
                // registered one is not a Logger.
                val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion
                val code = SystemCodeAdminConfig.LOAD_LOG_TO_FILE_FAILURE

                logger.log(code, throwable)

                // Catching inside map keeps the flow alive for later AppCreated actions.
                AdminConfigAction.LoadLogToFileFailure(code, throwable)
            }
        }.flowOn(epicDispatchers.io)
}
