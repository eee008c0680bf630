package com.zalbetia.mxo.internal.state

import com.zalbetia.mxo.internal.logging.Logger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Decorates an [Store] by wrapping the underlying [Store.subscribe] call and emitting them directly on a given [MutableSharedFlow].
 *
 * @param replay How many last received values to store in the SharedFlow for new subscribers.
 * @param extraBufferCapacity How many values the channel can store in its buffer if needed.
 * @param onBufferOverflow How the SharedFlow will handle overflows.
 */
internal class DecoratingFlowStore<S> @JvmOverloads @Throws(IllegalSubscribeError::class) constructor(
    private val store: Store<S>,
    private val logger: Logger,
    private val throwErrors: Boolean = false,
    replay: Int = 1,
    extraBufferCapacity: Int = Int.MAX_VALUE,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : FlowStore<S> {

    /**
     * With the default unlimited extra buffer and replay of 1, tryEmit never drops a value.
     */
    private val _sharedFlow: MutableSharedFlow<S> = MutableSharedFlow<S>(
        replay,
        extraBufferCapacity,
        onBufferOverflow
    ).apply {
        // Emit first state to shared flow
        tryEmit(store.state)
    }

    private val _stateFlow: MutableStateFlow<S> = MutableStateFlow(store.state)

    override val sharedFlow: SharedFlow<S> get() = _sharedFlow

    override val stateFlow: StateFlow<S> get() = _stateFlow

    init {
        try {
            // Emit all future state to shared flow
            store.subscribe {
                try {
                    _sharedFlow.tryEmit(it)
                    // StateFlow drops values equal to its current one, unlike the shared flow.
                    _stateFlow.tryEmit(it)
                } catch (t: Exception) {
                    if (throwErrors) throw t
                    logger.error(t)
                }
            }
        } catch (t: Throwable) {
            // With throwErrors off, a refused subscribe leaves both flows stuck at the initial
            // state.
            if (throwErrors) throw t
            logger.error(t)
        }
    }

    override val state: S get() = store.state

    @Throws(IllegalSubscribeError::class)
    override fun subscribe(subscriber: Store.Subscriber<S>): Store.Subscription {
        return store.subscribe(subscriber)
    }

    override fun replaceReducer(nextReducer: Reducer<S>) {
        store.replaceReducer(nextReducer)
    }

    override fun dispatch(action: Any): Any? {
        return store.dispatch(action)
    }
}
