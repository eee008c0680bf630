/*
 * Persists each opt-out update by passing its configuration to the located opt-out service on the
 * io dispatcher, emitting a success action per saved update or a failure action when an exception
 * escapes.
 */
package com.zalbetia.mxo.internal.optout

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyOptOut
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeOptOut
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal fun optOutPersistEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    { locator, actions, _ ->
        actions.filterIsInstance<OptOutAction.OptOutUpdate>().map { it.optOutConfiguration }
            .mapNotNull { optOutConfiguration ->
                val optOutService: OptOut =
                    locator.locate(ServiceLocatorKeyOptOut.OPT_OUT) as? OptOut ?: run {
                        (locator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                            .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, OptOut::class.simpleName)
                        // When no opt-out service is registered, the error is logged (falling back
                        // to the Logger object if no logger is registered) and the update is
                        // dropped without emitting any action.
                        return@mapNotNull null
                    }
                // Both settings are written in this order, and success is emitted only after both
                // calls return.
                optOutService.opt(optOutConfiguration.optOut)
                optOutService.cityCountry(optOutConfiguration.optOutCityCountryDetection)

                // Widening to OptOutAction lets catch emit OptOutPersistFailure into the same
                // flow.
                OptOutAction.OptOutPersistSuccess as OptOutAction
            }.catch {
                (locator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(it)
                // Exceptions from either service call end up here and become a failure action
                // carrying the exception.
                emit(OptOutAction.OptOutPersistFailure(SystemCodeOptOut.SAVE_OPT_OUT_FAILURE, it))
            }.flowOn(epicDispatchers.io)
    }
