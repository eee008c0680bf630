/*
 * Builds a store through the enhancer, which may wrap the construction function, and then
 * dispatches Initialize straight away. Each dispatch runs the reducer under a write lock and then
 * calls a snapshot of the subscribers outside that lock. Errors are logged and rethrown only when
 * throwErrors is set; otherwise dispatch still returns the action.
 */
package com.zalbetia.mxo.internal.state

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.middleware.Enhancer
import com.zalbetia.mxo.internal.systemcodes.SystemCodeStore
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

// Creates a store that applies the reducer to every dispatched action and
// notifies all subscribers with the resulting state.
@JvmOverloads
internal fun <S> createStore(
    initialState: S,
    defaultState: S,
    logger: Logger,
    throwErrors: Boolean = false,
    reducer: Reducer<S> = Reducer { state, _ -> state },
    enhancer: Enhancer<S> = Enhancer { it }
): Store<S> {
    val createStore = enhancer.enhance { nextReducer, state ->
        object : Store<S> {
            private var storeReducer: Reducer<S> = nextReducer
            private var _state: S = state
            private var subscribers = emptyList<Store.Subscriber<S>>()
            private val dispatchLock = ReentrantReadWriteLock()
            private val subscribersLock = ReentrantReadWriteLock()

            override val state: S get() = dispatchLock.read { _state }

            override fun dispatch(action: Any): Any {
                try {
                    val newState = dispatchLock.write {
                        // A null result from the reducer is replaced by defaultState.
                        _state = storeReducer(_state, action) ?: defaultState
                        _state
                    }

                    try {
                        subscribersLock.read {
                            subscribers
                        }.toList().forEach {
                            it(newState)
                        }
                        return action
                    } catch (t: Throwable) {
                        logger.error(t)
                        if (throwErrors) throw t
                        return action
                    }
                } catch (t: Throwable) {
                    // Reducer failures reach this block and are logged with DISPATCH_ERROR.
                    // Subscriber failures are caught by the inner block and logged separately.
                    logger.log(SystemCodeStore.DISPATCH_ERROR, t)
                    if (throwErrors) throw t
                    return action
                }
            }

            @Throws(IllegalSubscribeError::class)
            override fun subscribe(subscriber: Store.Subscriber<S>): Store.Subscription =
                try {
                    when {
                        // Subscribing from inside the reducer, while this thread holds the
                        // dispatch write lock, is rejected.
                        dispatchLock.isWriteLockedByCurrentThread -> throw IllegalSubscribeError()
                        else -> subscribersLock.write { subscribers = subscribers + subscriber }
                    }
                    Store.Subscription {
                        try {
                            when {
                                dispatchLock.isWriteLockedByCurrentThread -> throw IllegalUnsubscribeError()
                                else -> subscribersLock.write {
                                    subscribers = subscribers - subscriber
                                }
                            }
                        } catch (t: Throwable) {
                            logger.error(t)
                            if (throwErrors) throw t
                        }
                    }
                } catch (t: Throwable) {
                    logger.error(t)
                    if (throwErrors) throw t
                    // When the error is swallowed, the caller gets a subscription that does
                    // nothing.
                    Store.Subscription { }
                }

            override fun replaceReducer(nextReducer: Reducer<S>) {
                storeReducer = nextReducer
                // Dispatching at once recomputes the state with the new reducer.
                dispatch(StoreAction.ReplaceReducer)
            }
        }
    }
    return createStore.create(reducer, initialState).also {
        // Initialize runs the reducer once, so the first visible state comes from the reducer
        // rather than only from initialState.
        it.dispatch(StoreAction.Initialize)
    }
}
