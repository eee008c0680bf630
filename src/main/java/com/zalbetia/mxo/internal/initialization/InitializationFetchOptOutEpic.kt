/*
 * Turns each app-created action into a single opt-out result action, unless opt-out state is
 * already being persisted. Dev configuration values from state take precedence over the answers
 * from the located OptOut service, with false as the last fallback. Any exception in the chain is
 * logged and becomes one failure action, and the flow then ends. The work runs on the io
 * dispatcher.
 */
package com.zalbetia.mxo.internal.initialization

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.optout.OptOut
import com.zalbetia.mxo.internal.optout.OptOutAction
import com.zalbetia.mxo.internal.optout.selectOptOutDevConfiguration
import com.zalbetia.mxo.internal.optout.selectOptOutDevOptOutCityCountryDetectionConfiguration
import com.zalbetia.mxo.internal.optout.selectOptOutIsPersisting
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyOptOut
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeOptOut
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

internal fun initializationFetchOptOutEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    Epic { services, actions, getState ->
        actions
            .filterIsInstance<InitializationAction.AppCreated>()
            .mapNotNull<InitializationAction.AppCreated, OptOutAction> {
                // State is read for each action, so each AppCreated sees the store as it is at
                // that moment.
                val state = getState()
                // Returning null makes mapNotNull drop the action, so nothing is emitted while
                // persisting.
                if (selectOptOutIsPersisting(state)) {
                    null
                } else {
                    val serviceDevOptOutConfiguration =
                        selectOptOutDevConfiguration(state)

                    val serviceDevOptOutCityCountryDetectionConfiguration =
                        selectOptOutDevOptOutCityCountryDetectionConfiguration(state)

                    // Services may be null and the cast is a safe cast. A missing or mismatched
                    // service leaves both flags null, so they fall through to false unless dev
                    // config is set.
                    val optOutService = services?.locate(
                        ServiceLocatorKeyOptOut.OPT_OUT,
                    ) as? OptOut
                    val isTrue = optOutService?.isTrue()
                    val isCityCountryTrue = optOutService?.isCityCountryTrue()

                    // Only null falls through. Dev config null with isTrue true gives true, but
                    // dev config false with isTrue true gives false.
                    OptOutAction.OptOutFetchSuccess(
                        serviceDevOptOutConfiguration ?: isTrue ?: false,
                        serviceDevOptOutCityCountryDetectionConfiguration
                            ?: isCityCountryTrue ?: false,
                    )
                }
            }
            .catch { throwable ->
                (services?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(throwable)
                // The error is logged through the located logger, or through Logger itself when
                // none is found, before this failure is emitted.
                emit(
                    OptOutAction.OptOutFetchFailure(
                        SystemCodeOptOut.LOAD_OPT_OUT_FAILURE,
                        throwable,
                    ),
                )
            }
            .flowOn(epicDispatchers.io)
    }
