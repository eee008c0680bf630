package com.zalbetia.mxo.internal.state

import com.zalbetia.mxo.internal.state.middleware.Creator
import com.zalbetia.mxo.internal.state.middleware.Enhancer
import com.zalbetia.mxo.internal.state.middleware.Middleware
import com.zalbetia.mxo.internal.state.Store.Subscriber
import com.zalbetia.mxo.internal.state.Store.Subscription

/**
 * Combines multiple reducers into one.
 *
 * @param reducers The [Reducer]s, applied in order.
 * @return The combined [Reducer].
 */
public fun <S> combineReducers(
    vararg reducers: Reducer<S>
): Reducer<S> =
    Reducer { currentState, action ->
        reducers.fold(currentState) { acc, reducer -> reducer(acc, action) }
    }

/**
 * Combines the reducers declared in [block] into one.
 *
 * @return The combined [Reducer].
 */
public fun combineReducers(block: CombinedReducerBuilder.() -> Unit): Reducer<ThunderheadState> =
    CombinedReducerBuilder().also(block).combined

/**
 * Compose [Middleware] with [Store] [Enhancer].
 *
 * @param middlewares The [Middleware] we want to compose with the [Store].
 * @return The [Enhancer] composing the [Store] and the [Middleware].
 */
internal fun <S> applyMiddleware(vararg middlewares: Middleware<S>): Enhancer<S> {
    // The enhancer wraps the next creator, so the store built here sits on top of whatever the
    // inner creators produce.
    return Enhancer { nextCreator ->
        Creator { reducer, initialState ->
            object : Store<S> {
                // Declared before rootDispatcher, so it is already set when the middleware chain
                // is built; reordering these two properties would fold over a null store.
                private val store = nextCreator.create(reducer, initialState)
                // Each middleware receives this wrapping store, not the inner one, so dispatches
                // made from middleware go through the full chain again.
                private val rootDispatcher =
                    middlewares
                        .map { it(this) } // map the generator
                        .let { dispatchers ->
                            if (dispatchers.isEmpty()) {
                                // With no middleware, dispatch goes straight to the inner store.
                                store
                            } else {
                                // The fold starts from the last middleware so that the first one
                                // ends up outermost. For middlewares [a, b], dispatch runs a, then
                                // b, then the store.
                                dispatchers.asReversed().fold(
                                    store as StoreDispatcher
                                ) { next, dispatch -> StoreDispatcher { dispatch(next, it) } }
                            }
                        }

                /** @return the state of the wrapped store. */
                override val state: S get() = store.state

                /**
                 * Dispatch an action.
                 *
                 * @param action The action to be dispatched.
                 * @return The result of the root dispatcher.
                 */
                override fun dispatch(action: Any): Any? = rootDispatcher.dispatch(action)

                /**
                 * Subscribe to state changes.
                 *
                 * @param subscriber The subscriber that will be notified of state changes.
                 * @return The subscription corresponding to the subscriber.
                 */
                @Throws(IllegalSubscribeError::class)
                override fun subscribe(subscriber: Subscriber<S>): Subscription =
                    store.subscribe(subscriber)

                /** Replace the current reducer. */
                override fun replaceReducer(nextReducer: Reducer<S>) =
                    store.replaceReducer(nextReducer)
            }
        }
    }
}
