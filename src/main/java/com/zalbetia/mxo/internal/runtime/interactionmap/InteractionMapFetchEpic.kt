package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.NetworkAction
import com.zalbetia.mxo.internal.network.selectNetworkHasInternet
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyInteractionMap
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionMap
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * Core epic for fetching the [InteractionMap] from remote data source where necessary.
 */
internal fun interactionMapFetchEpic(
    epicDispatchers: CoroutineDispatchers,
    logger: Logger,
): Epic<ThunderheadState> {
    return { serviceLocator, actions, state ->
        with(actions) {
            // mapLatest cancels a fetch still in progress when a newer matching action arrives, so
            // only the latest action's result is emitted.
            filter { action ->
                (action is InteractionMapAction.InteractionMapLoadSuccess) ||
                    (action is InteractionMapAction.InteractionMapLoadFailure) ||
                    (action is NetworkAction.NetworkUpdate)
            }.mapLatest { action ->

                val currentState = state()

                val networkHasInternet = selectNetworkHasInternet(currentState)
                val hasCachedInteractionMapResult = interactionMapCanFetch(currentState)
                val hasFetchedOnce = selectInteractionMapHasLoadedOnce(currentState)

                // Fire network request if network connectivity is restored
                // and the interaction map can be fetched.
                if ((action is NetworkAction.NetworkUpdate) &&
                    action.hasInternet &&
                    hasFetchedOnce &&
                    hasCachedInteractionMapResult
                ) {
                    // A NetworkUpdate counts only after at least one load. Before that, it falls
                    // to the offline/NOOP branch below.
                    val key = interactionMapPriorityDataSourceKey(currentState)
                    fetchRemote(serviceLocator, key)
                } else if ((
                        (action is InteractionMapAction.InteractionMapLoadSuccess) ||
                            (action is InteractionMapAction.InteractionMapLoadFailure)
                        ) &&
                    hasCachedInteractionMapResult
                ) {
                    val key = interactionMapPriorityDataSourceKey(currentState)
                    // Fire network request directly after a successful cache load,
                    // OR after a failed attempt to read from cache.
                    fetchRemote(serviceLocator, key)
                } else {
                    // Neither fetch condition held. Losing connectivity is reported as
                    // FetchOffline; anything else emits NOOP.
                    if (!networkHasInternet) {
                        InteractionMapAction.InteractionMapFetchOffline
                    } else {
                        EpicAction.NOOP
                    }
                }
            }.flowOn(epicDispatchers.io).catch { throwable ->
                logger.error(throwable)
                // catch sits after flowOn, so it handles exceptions from the filter and mapping
                // steps. After it emits, the flow completes and no later actions are processed.
                emit(
                    InteractionMapAction.InteractionMapFetchFailure(
                        SystemCodeInteractionMap.UNKNOWN_FETCH_ERROR,
                    ),
                )
            }
        }
    }
}

/**
 * Given a [ReadableDataSource] and [ReadableDataSource.Key],
 * fetch data from the external system, handle its response,
 * logging errors or success and returning an appropriate store action.
 *
 * @param serviceLocator A service locator for access to required services e.g. remote data sources.
 * @param key The key with which to retrieve the interaction map.
 *
 * @return The store action resulting from the fetch.
 */
private suspend fun fetchRemote(
    serviceLocator: ServiceLocator?,
    key: InteractionMapDataSourceKey,
): InteractionMapAction {
    val dataSource =
        serviceLocator?.locate<ReadableDataSource<InteractionMap, InteractionMapDataSourceKey>>(
            ServiceLocatorKeyInteractionMap.INTERACTION_MAP_REMOTE_SOURCE,
        )
            ?: return run {
                // Falls back to the default Logger when there is no locator or no logger is
                // registered.
                val logger = serviceLocator?.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) ?: Logger
                logger.log(
                    SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                    messageParams = *arrayOf(ReadableDataSource::class.simpleName),
                )
                // A missing remote source is reported with the same SERVER_FETCH_ERROR code as a
                // failed retrieve.
                InteractionMapAction.InteractionMapFetchFailure(SystemCodeInteractionMap.SERVER_FETCH_ERROR)
            }
    val nextAction =
        when (val result = dataSource.retrieve(key)) {
            is MXOResult.Success -> {
                // This shadows the outer result, so the payload may be null and toNextAction
                // decides what that means.
                val result = result.value
                val logger = serviceLocator?.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) ?: Logger
                toNextAction(result, logger)
            }

            is MXOResult.Failure -> {
                InteractionMapAction.InteractionMapFetchFailure(SystemCodeInteractionMap.SERVER_FETCH_ERROR, result.value)
            }
        }

    val log = serviceLocator?.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) ?: Logger

    // Every outcome is logged here, including failures.
    log.log(SystemCodeInteractionMap.FETCH_RESULT, messageParams = *arrayOf(nextAction))

    return nextAction
}

private fun toNextAction(
    interactionMap: InteractionMap?,
    logger: Logger,
): InteractionMapAction {
    // Rules: null map → failure; no eTag → failure whatever the body; eTag without body → not
    // changed; eTag with body → success.
    return when {
        // A null response is an error
        interactionMap == null -> {
            logger.log(SystemCodeInteractionMap.UNKNOWN_FETCH_ERROR, error = NullPointerException("Interaction Map"))
            InteractionMapAction.InteractionMapFetchFailure(SystemCodeInteractionMap.UNKNOWN_FETCH_ERROR)
        }

        // No response body and an eTAg is a not modified response
        interactionMap.configuredInteractions == null && interactionMap.eTag != null -> {
            logger.log(SystemCodeInteractionMap.FETCH_NOT_CHANGED)
            InteractionMapAction.InteractionMapFetchNotChanged
        }

        // A response body and an eTag is a changed response
        interactionMap.configuredInteractions != null && interactionMap.eTag != null -> {
            logger.log(SystemCodeInteractionMap.FETCH_CHANGED)
            // configuredInteractions is non-null here, so this only detects an empty body. An
            // empty body is logged but still counts as a success.
            if (interactionMap.configuredInteractions.isNullOrEmpty()) {
                logger.log(SystemCodeInteractionMap.FETCH_EMPTY)
            }
            InteractionMapAction.InteractionMapFetchSuccess(interactionMap)
        }

        else -> {
            logger.log(SystemCodeInteractionMap.UNKNOWN_FETCH_ERROR)
            InteractionMapAction.InteractionMapFetchFailure(SystemCodeInteractionMap.UNKNOWN_FETCH_ERROR)
        }
    }
}
