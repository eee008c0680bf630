/*
 * Turns the stream of store actions into at most one app-install send at a time. Every incoming
 * action re-checks the current state, and a send starts only when the interaction is due and none
 * is in progress. AppInstallSend is emitted before the exchange is called, and the outcome action
 * follows it. Exceptions anywhere in the chain are logged and become a failure action, and all the
 * work is moved onto the IO dispatcher.
 */
package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.InteractionExchange
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAppInstall
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

/**
 * Sends the app-install interaction ("<touchpoint>/mxo-app-install") once it can be sent: after
 * any action that leaves the state allowing it, AppInstallSend marks the send, then the exchange's
 * answer becomes AppInstallSendSuccess (which marks it sent), AppInstallDelaySend or
 * AppInstallSendFailure. Actions are taken one at a time, so a send in flight is not repeated.
 */
internal fun appInstallSendInteractionEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    Epic { serviceLocator, actions, getState ->
        val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        // Both checks read the state at the time the action passes, not when it was dispatched, so
        // actions that arrive after AppInstallSend has been reduced are dropped.
        actions
            .filter { appInstallCanBeSent(getState()) && !selectAppInstallIsSending(getState()) }
            .transform {
                // The state is read again after the filter to get the interaction data and the
                // thinstance.
                val state = getState()
                val data = appInstallCustomerInteractionData(state)
                val thinstance = selectConfigurationThinstance(state)
                val exchange = serviceLocator.locate(ServiceLocatorKeyRuntime.RUNTIME_INTERACTION_EXCHANGE) as? InteractionExchange
                // When the data, thinstance or exchange is missing, nothing is emitted, and the
                // next action that passes the filter tries again.
                if (data == null || thinstance == null || exchange == null) return@transform

                emit(AppInstallAction.AppInstallSend)
                // Any answer that is neither success nor delay is treated as a failure. Only
                // FailureData supplies a throwable; any other answer gives null.
                emit(
                    when (val answer = exchange.exchange(data)) {
                        is BrandInteractionData.SuccessData -> AppInstallAction.AppInstallSendSuccess(data.sitekey, thinstance)
                        is BrandInteractionData.DelayData -> AppInstallAction.AppInstallDelaySend
                        else -> AppInstallAction.AppInstallSendFailure(
                            SystemCodeAppInstall.APP_INSTALL_ERROR_SENDING,
                            (answer as? BrandInteractionData.FailureData)?.throwable
                        ).also { logger.log(it.systemCode, it.error) }
                    }
                )
            }
            .catch { error ->
                logger.log(SystemCodeAppInstall.APP_INSTALL_ERROR_SENDING, error)
                // catch runs only after the upstream has failed, so once this failure is emitted
                // no further actions pass through this flow.
                emit(AppInstallAction.AppInstallSendFailure(SystemCodeAppInstall.APP_INSTALL_ERROR_SENDING, error))
            }
            .flowOn(epicDispatchers.io)
    }
