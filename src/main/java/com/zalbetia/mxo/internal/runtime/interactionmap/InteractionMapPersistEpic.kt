/*
 * Persists the interaction map held in state to a local writable data source each time an
 * InteractionMapFetchSuccess action arrives, and emits an action that reports the outcome. With
 * mapLatest, a new fetch success cancels any write still in progress, so only the newest state is
 * written. A rejected state gives NOOP, and a missing source or refused write gives a persist
 * failure. Exceptions are turned into a failure action. The filtering, writing and catching all
 * run on the io dispatcher set by flowOn.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapAction.InteractionMapFetchSuccess
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapAction.InteractionMapPersistFailure
import com.zalbetia.mxo.internal.runtime.interactionmap.InteractionMapAction.InteractionMapPersistSuccess
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyInteractionMap
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionMap
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

@Suppress("FunctionNaming")
internal fun interactionMapPersistEpic(
    epicDispatchers: CoroutineDispatchers,
    logger: Logger
): Epic<ThunderheadState> =
    Epic { serviceLocator, actions, getState ->
        actions
            .filterIsInstance<InteractionMapFetchSuccess>()
            .mapLatest {
                // State is read once per action, so the map and the key come from the same
                // snapshot.
                val state = getState()

                // When the persist predicate rejects the state, NOOP is emitted, so nothing is
                // written and neither success nor failure is reported.
                if (!interactionMapCanPersist(state)) {
                    EpicAction.NOOP
                } else {
                    val dataSource = serviceLocator
                        .locate<WritableDataSource<InteractionMap, InteractionMapDataSourceKey>>(
                            ServiceLocatorKeyInteractionMap.INTERACTION_MAP_LOCAL_SOURCE
                        )
                    if (dataSource == null) {
                        // Falls back to the default logger when no logger service is registered.
                        (serviceLocator.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) ?: Logger).log(
                            SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                            messageParams = *arrayOf(WritableDataSource::class.simpleName)
                        )
                    }
                    val interactionMap = selectInteractionMap(state)
                    val dataSourceKey = interactionMapPriorityDataSourceKey(state)
                    // A missing data source gives a failure whose error is null, while a refused
                    // write carries the failure value as its error.
                    if (dataSource == null) {
                        return@mapLatest InteractionMapPersistFailure(
                            systemCode = SystemCodeInteractionMap.PERSIST_FAILURE,
                            error = null
                        )
                    }
                    // Upsert writes over any map already stored under the priority key; a refused
                    // write is a failure, not a success.
                    val result = dataSource.upsert(dataSourceKey, interactionMap)
                    if (result is MXOResult.Failure) {
                        return@mapLatest InteractionMapPersistFailure(
                            systemCode = SystemCodeInteractionMap.PERSIST_FAILURE,
                            error = result.value
                        )
                    }
                    // This point is reached only when upsert did not return MXOResult.Failure.
                    logger.log(SystemCodeInteractionMap.PERSIST_SUCCESS)
                    InteractionMapPersistSuccess
                }
            }
            .catch { throwable ->
                logger.log(
                    SystemCodeInteractionMap.PERSIST_FAILURE,
                    messageParams = *arrayOf(throwable.message.orEmpty()),
                    error = throwable
                )

                // Exceptions from getState, the predicate, the selectors or upsert are logged with
                // their message, or an empty string when it is null. They are then emitted as a
                // persist failure that carries the throwable.
                emit(
                    InteractionMapPersistFailure(
                        systemCode = SystemCodeInteractionMap.PERSIST_FAILURE,
                        error = throwable
                    )
                )
            }
            .flowOn(epicDispatchers.io)
    }
