package com.zalbetia.mxo.internal.state

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon

/**
 * A Redux Store provides APIs that allow the app to store and retrieve state, dispatch actions, and
 * register middleware.
 */
public interface Store<S> : StoreDispatcher {

    /** The state associated with the Store. */
    public val state: S

    /**
     * Subscribe to state changes.
     *
     * @param subscriber The subscriber that will be notified of state changes.
     * @return The subscription corresponding to the subscriber.
     */
    @Throws(IllegalSubscribeError::class)
    public fun subscribe(subscriber: Subscriber<S>): Subscription

    /** Replace the current reducer. */
    public fun replaceReducer(nextReducer: Reducer<S>)

    /** A subscriber can subscribe to the Store's state changes. */
    public fun interface Subscriber<S> {

        /**
         * Invoked whenever state of a subscribed [Store] is changed.
         */
        public operator fun invoke(newState: S)
    }

    /** A subscription token for a Store. */
    public fun interface Subscription {

        /** Removing the subscription. */
        public operator fun invoke()
    }

    /**
     * Unlike the flow-based empty store, this one logs even when no locator is installed, falling
     * back to the Logger companion.
     */
    public companion object {
        /** A no-op Store implementation. State updates are never published. */
        @JvmField
        public val EMPTY_STORE: Store<ThunderheadState> =
            object : Store<ThunderheadState> {
                /** The initial state. */
                @Suppress("MagicNumber")
                override val state: ThunderheadState = ThunderheadState()

                /**
                 * Subscribe to state changes.
                 *
                 * @param subscriber The subscriber that will be notified of state changes.
                 * @return The subscription corresponding to the subscriber.
                 */
                override fun subscribe(subscriber: Subscriber<ThunderheadState>): Subscription {
                    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                        .error { "Accessing EMPTY storey" }
                    // Invoking this subscription does nothing, since no subscriber was ever
                    // recorded.
                    return Subscription { }
                }

                /** Replace the current reducer. */
                override fun replaceReducer(nextReducer: Reducer<ThunderheadState>) {
                    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                        .error { "Accessing EMPTY storey" }
                    // No-op
                }

                /**
                 * Dispatch an action.
                 *
                 * @param action The action to be dispatched.
                 * @return The action that was dispatched.
                 */
                override fun dispatch(action: Any): Any {
                    (ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                        .error { "Accessing EMPTY storey" }
                    // The action comes back unchanged and the state stays at its initial value.
                    return action
                }
            }
    }
}
