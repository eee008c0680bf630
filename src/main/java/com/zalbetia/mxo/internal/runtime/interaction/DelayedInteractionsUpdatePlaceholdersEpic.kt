/*
 * Turns each configuration update action into an attempt to refresh delayed customer interaction
 * placeholders, using the site key, thinstance and touchpoint read from the current state. The
 * work is skipped when `delayedInteractionsCanUpdatePlaceholders` rejects the state. A successful
 * update emits a success action. A failed or impossible one is logged and emits nothing, because
 * `mapNotNull` drops null results. The flow runs on the IO dispatcher.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.configuration.selectConfigurationTouchpoint
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_DELAYED_CUSTOMER_INTERACTION_ENTITY_DATA_SOURCE
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon.ERROR_SERVICE_NOT_FOUND
import com.zalbetia.mxo.internal.systemcodes.SystemCodeDelayedInteraction.ERROR_UPDATE_PLACEHOLDERS
import com.zalbetia.mxo.internal.systemcodes.SystemCodeDelayedInteraction.UPDATED_PLACEHOLDERS
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

internal fun delayedInteractionsUpdatePlaceholdersEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> {
    return { serviceLocator, actions, getState ->
        actions.filterIsInstance<ConfigurationAction.ConfigurationUpdate>().mapNotNull {
            // State is read once per action, so the check and all three selectors see the same
            // snapshot.
            val state = getState()
            if (delayedInteractionsCanUpdatePlaceholders(state)) {
                // A missing service locator, or a located object of the wrong type, logs
                // ERROR_SERVICE_NOT_FOUND with the data source class name and leaves `dataSource`
                // null.
                val dataSource = serviceLocator?.locate(RUNTIME_DELAYED_CUSTOMER_INTERACTION_ENTITY_DATA_SOURCE)
                    as? DelayedCustomerInteractionEntityDataSource
                    ?: run {
                        val logger = serviceLocator?.locate(COMMON_LOGGER)
                            as? Logger
                            ?: Logger
                        logger
                            .log(
                                ERROR_SERVICE_NOT_FOUND,
                                messageParams = *arrayOf(DelayedCustomerInteractionEntityDataSource::class.simpleName)
                            )
                        null
                    }

                // Located again here because the earlier logger only exists inside the failure
                // branch; falls back to `Logger` itself when none is registered.
                val logger = serviceLocator?.locate(COMMON_LOGGER)
                    as? Logger
                    ?: Logger

                val updateResult = dataSource?.let {
                    val siteKey = selectConfigurationSiteKey(state)
                    val thinstance = selectConfigurationThinstance(state)
                    val touchpoint = selectConfigurationTouchpoint(state)

                    dataSource.updatePlaceHolders(siteKey, thinstance, touchpoint)
                }

                // A null result covers both a missing data source and a null return from
                // `updatePlaceHolders`, so a missing data source is logged twice.
                if (updateResult == null) {
                    logger.log(
                        ERROR_UPDATE_PLACEHOLDERS,
                        NullPointerException("Update Result")
                    )
                    null
                } else {
                    // The success handler logs the updated count and emits the success action. The
                    // failure handler logs the system code, cause and arguments and returns null,
                    // so nothing is emitted.
                    updateResult.process(
                        { count ->
                            logger.log(UPDATED_PLACEHOLDERS, messageParams = *arrayOf(count))

                            return@process DelayedInteractionAction.DelayedInteractionUpdatePlaceholdersSuccess
                        },
                        { systemCodeException ->
                            logger.log(systemCodeException?.systemCode, systemCodeException?.cause, systemCodeException?.messageArgs)
                            null
                        }
                    )
                }
            } else {
                // A rejected state emits nothing.
                null
            }
        }.flowOn(epicDispatchers.io)
    }
}
