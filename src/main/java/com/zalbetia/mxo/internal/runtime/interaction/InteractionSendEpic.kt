/*
 * Turns send actions into calls to the interaction exchange service and emits a result action for
 * each successful exchange. Each action that passes the type filter reads the current state
 * through getState, so the site key, device information, tid and release id reflect the state at
 * the moment that action is processed. Actions are dropped without output in design time, when the
 * exchange service is missing, or when the exchange does not return success data. The pipeline
 * runs on the io dispatcher.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import com.zalbetia.mxo.internal.configuration.selectConfigurationSiteKey
import com.zalbetia.mxo.internal.configuration.releaseCurrentlySelectedId
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.identity.IdentitySelectors
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.deviceinformation.DeviceInformationSelectors
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon.ERROR_SERVICE_NOT_FOUND
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

/**
 * Builds the epic from the given dispatchers, whose io dispatcher is applied to the whole upstream
 * chain through flowOn below.
 */
internal fun interactionSendEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    Epic { serviceLocator, actions, getState ->

        actions
            .filter {
                // Only the two send variants get past this point, and every other action in the
                // stream is ignored here.
                it is InteractionAction.InteractionSend || it is InteractionAction.InteractionSendProperties
            }
            .mapNotNull { action ->
                getState().let { state ->
                    // nothing is sent while the SDK runs in design time
                    if (sdkModeIsInDesignTime(state)) {
                        // Returning null from mapNotNull drops the action, so no result action is
                        // emitted for it.
                        return@mapNotNull null
                    }

                    // fetch exchange service
                    val exchange = serviceLocator.locate<InteractionExchange>(RUNTIME_INTERACTION_EXCHANGE) ?: run {
                        // When no logger is registered, the code falls back to the Logger value
                        // itself, so the missing service is still reported.
                        val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
                        logger.log(ERROR_SERVICE_NOT_FOUND, null, InteractionExchange::class.simpleName)
                        return@mapNotNull null
                    }

                    // create interaction data
                    val interactionData = when (action) {
                        is InteractionAction.InteractionSend -> {
                            // A missing configured site key is replaced by SiteKey.EMPTY instead
                            // of dropping the action.
                            CustomerInteractionData.RealtimeCustomerInteractionData(
                                interaction = action.interaction,
                                sitekey = selectConfigurationSiteKey(state) ?: SiteKey.EMPTY,
                                deviceInformation = DeviceInformationSelectors.deviceInformationForInteractionRequest(state),
                                tid = IdentitySelectors.selectIdentityTid(state),
                                properties = action.properties,
                                releaseId = releaseCurrentlySelectedId(state),
                                null,
                                null,
                            )
                        }

                        is InteractionAction.InteractionSendProperties -> {
                            // This branch builds the same request shape as the one above with the
                            // properties-only type.
                            CustomerInteractionData.RealtimeCustomerPropertiesData(
                                interaction = action.interaction,
                                sitekey = selectConfigurationSiteKey(state) ?: SiteKey.EMPTY,
                                deviceInformation = DeviceInformationSelectors.deviceInformationForInteractionRequest(state),
                                properties = action.properties,
                                tid = IdentitySelectors.selectIdentityTid(state),
                                releaseId = releaseCurrentlySelectedId(state),
                                null,
                                null,
                            )
                        }

                        else -> {
                            // The logger is located here only when needed, using the same fallback
                            // as above.
                            val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
                            logger.error { "Send Interaction Invalid Action." }
                            null
                        }
                    } ?: return@mapNotNull null

                    // The exchange runs inside mapNotNull, so actions are handled one after
                    // another and each waits for the previous exchange to finish.
                    val exchangeResult = exchange.exchange(interactionData)
                    // Only SuccessData yields an InteractionSendResult, and any other result type
                    // ends with nothing emitted.
                    when (exchangeResult) {
                        is BrandInteractionData.SuccessData -> {
                            InteractionAction.InteractionSendResult(interactionData, exchangeResult)
                        }

                        else -> null
                    }
                }
            }
            .catch {
                // An exception from anything upstream is logged here, and the flow then completes,
                // so later actions are no longer processed by this epic.
                val logger = serviceLocator.locate<Logger>(COMMON_LOGGER) ?: Logger
                logger.error(it)
            }
            .flowOn(epicDispatchers.io)
    }
