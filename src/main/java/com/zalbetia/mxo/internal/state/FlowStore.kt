package com.zalbetia.mxo.internal.state

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import com.zalbetia.mxo.internal.state.Store.Subscriber
import com.zalbetia.mxo.internal.state.Store.Subscription

/** A [Store] implementation based on a flow APIs. */
public interface FlowStore<S> : Store<S> {

    /** The main state flow. The state flow can be used to access the Store's state. */
    public val stateFlow: StateFlow<S>

    /** The main shared flow. The shared flow can be used to observe store dispatch. */
    public val sharedFlow: SharedFlow<S>

    /**
     * Holds the fallback store used when no real store exists; every member logs an error on
     * access but still returns a usable value, so callers never get null or an exception.
     */
    public companion object {
        /** A no-op Store implementation. State updates are never published. */
        @JvmField
        public val EMPTY_STORE: FlowStore<ThunderheadState> =
            object : FlowStore<ThunderheadState> {
                // One shared instance backs both the state flow and the state property, so both
                // always report the same unchanged state.
                val theState = ThunderheadState()

                @Suppress("MagicNumber")
                val sFlow = MutableStateFlow(theState)
                // Replay of one would hand late collectors the last emission, but nothing ever
                // emits here, so collectors receive nothing and simply suspend.
                val shFlow = MutableSharedFlow<ThunderheadState>(
                    replay = 1
                )

                /** @return [MutableStateFlow]. */
                override val stateFlow: StateFlow<ThunderheadState> get() {
                    // With no locator installed the error is not logged at all; with a locator but
                    // no registered logger, the Logger companion is used instead.
                    ServiceLocator.instance?.let { locator ->
                        (locator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                            .error { "Accessing EMPTY STORE" }
                    }
                    // The mutable flow is returned as a read-only type, and this object never sets
                    // its value, so collectors see only the initial state.
                    return sFlow
                }

                /** @return [MutableSharedFlow]. */
                override val sharedFlow: SharedFlow<ThunderheadState> get() {
                    ServiceLocator.instance?.let { locator ->
                        (locator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                            .error { "Accessing EMPTY STORE" }
                    }
                    // Collecting this flow never completes, because no value is ever emitted.
                    return shFlow
                }

                /** @return the initial state. */
                override val state: ThunderheadState get() {
                    ServiceLocator.instance?.let { locator ->
                        (locator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                            .error { "Accessing EMPTY STORE" }
                    }
                    // The state never changes, whatever is dispatched.
                    return theState
                }

                /**
                 * Subscribe to state changes.
                 *
                 * @param subscriber The subscriber that will be notified of state changes.
                 * @return The subscription corresponding to the subscriber.
                 */
                override fun subscribe(subscriber: Subscriber<ThunderheadState>): Subscription {
                    ServiceLocator.instance?.let { locator ->
                        (locator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                            .error { "Accessing EMPTY STORE" }
                    }
                    // The returned subscription does nothing when invoked, and the subscriber is
                    // never called.
                    return Subscription { }
                }

                /** Replace the current reducer. */
                override fun replaceReducer(nextReducer: Reducer<ThunderheadState>) {
                    ServiceLocator.instance?.let { locator ->
                        (locator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                            .error { "Accessing EMPTY STORE" }
                    }
                }

                /**
                 * Dispatch an action.
                 *
                 * @param action The action to be dispatched.
                 * @return The action that was dispatched.
                 */
                override fun dispatch(action: Any): Any {
                    ServiceLocator.instance?.let { locator ->
                        (locator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                            .error { "Accessing EMPTY STORE" }
                    }
                    // The action is returned unchanged without reaching any reducer, so dispatch
                    // still looks successful to the caller.
                    return action
                }

            }
    }
}
