/*
 * Builds a middleware that passes each action down the chain, then pushes the returned value into
 * a shared flow that every configured epic reads. Each epic runs in its own coroutine in a
 * supervised scope, receiving the service locator, the action flow and a lambda reading current
 * store state. Actions an epic emits are dispatched back to the store, so they re-enter this
 * middleware.
 */
package com.zalbetia.mxo.internal.state.middleware.epic

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.middleware.Middleware
import com.zalbetia.mxo.internal.state.middleware.Middleware.MiddlewareDispatch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal fun <S> flowEpicMiddleware(
    serviceLocator: ServiceLocator,
    collectorDispatcher: CoroutineDispatcher,
    epicDispatcher: CoroutineDispatcher,
    logger: Logger,
    throwErrors: Boolean = false,
    epics: List<Epic<S>> = emptyList()
) = Middleware<S> { store ->
    val epicScope = CoroutineScope(collectorDispatcher + SupervisorJob())

    // The unbounded extra buffer lets tryEmit below succeed without suspending while epics collect
    // slowly.
    val actionEmitter = MutableSharedFlow<Any?>(extraBufferCapacity = Int.MAX_VALUE)

    // Each epic is started immediately so it is already subscribed before the first action is emitted.
    val collectors = epics.map { epic ->
        epicScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // flowOn moves each epic's upstream work onto epicDispatcher, while collection and
            // dispatch stay on collectorDispatcher.
            epic(serviceLocator, actionEmitter) { store.state }
                .flowOn(epicDispatcher)
                .catch {
                    // An upstream error ends this epic's flow; under SupervisorJob a rethrow fails
                    // only this collector, not sibling epics.
                    when {
                        throwErrors -> throw it
                        else -> logger.error(it)
                    }
                }.collect { action ->
                    runCatching {
                        // NOOP (or null) lets an epic emit without dispatching anything to the store.
                        if (action == null || action is EpicAction.NOOP) return@collect
                        store.dispatch(action)
                    }.onFailure {
                        logger.error(it)
                        when {
                            throwErrors -> throw it
                        }
                    }
                }
        }
    }

    MiddlewareDispatch { next, action ->
        val nextValue = next.dispatch(action)
        // With no epics nothing collects the flow, so only a warning is logged.
        if (collectors.isNotEmpty()) {
            actionEmitter.tryEmit(nextValue)
        } else {
            logger.warn { "No epics running. Were epics configured correctly?" }
        }
        return@MiddlewareDispatch nextValue
    }
}
