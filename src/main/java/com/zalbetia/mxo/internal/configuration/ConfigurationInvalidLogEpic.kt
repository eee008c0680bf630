/*
 * Builds an epic that watches the action stream for configuration updates and, when the current
 * state fails the validity check, logs a system code followed by the current configuration. Each
 * update first looks up the common logger from the service locator; if none is registered, it
 * reports the missing service through a fallback logger and skips that update. Any exception in
 * the stream is passed to a logger's error method, every update maps to a no-op action, and the
 * work runs on the default dispatcher.
 */
package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.locateOrDefault
import com.zalbetia.mxo.internal.services.locateOrNull
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** When the configuration updates and is not valid, log why and the current configuration. */
internal fun configurationInvalidLogEpic(
    coroutineDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> = Epic { serviceLocator, actions, getState ->
    actions
        .filterIsInstance<ConfigurationAction.ConfigurationUpdate>()
        .onEach {
            // The logger is looked up again on each update rather than captured once.
            val logger: Logger? = serviceLocator.locateOrNull<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER)

            if (logger == null) {
                // Logger.DEFAULT is used here only to report that the common logger is missing,
                // naming the Logger type.
                serviceLocator.locateOrDefault<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER, Logger.DEFAULT)
                    .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, Logger::class.simpleName)
                return@onEach
            } else {
                val currentState = getState()

                if (!configurationIsValid(currentState)) {
                    // Missing parameters take precedence, and any other invalid configuration gets
                    // the general code.
                    val systemCode = if (configurationHasMissingParameters(currentState)) {
                        SystemCodeConfiguration.MISSING_PARAMETERS
                    } else SystemCodeConfiguration.INVALID_CONFIGURATION

                    logger.log(systemCode)
                    logger.info {
                        selectConfigurationCurrent(currentState).toString()
                    }
                }
            }
        }
        .catch { e ->
            serviceLocator.locateOrDefault<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER, Logger.DEFAULT)
                .error(e)
        }
        .map { EpicAction.NOOP }
        .flowOn(coroutineDispatchers.default)
}
