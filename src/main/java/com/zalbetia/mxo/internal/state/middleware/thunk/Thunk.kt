package com.zalbetia.mxo.internal.state.middleware.thunk

import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.state.StoreDispatcher

/**
 * A thunk is a functional construct that, when provided with all necessary input, will perform
 * its operation without knowing anything about the execution context.  Thunks are provided the
 * [ServiceLocator], the next [StoreDispatcher] and a function to retrieve the current state.
 */
fun interface Thunk<S> {

    /**
     * @param serviceLocator a [ServiceLocator] from which any service can be retrieved
     * @param dispatcher the [StoreDispatcher] to dispatch further actions to
     * @param getState the function that must be executed to retrieve the *current* state from the
     * store
     *
     * @return the result of the thunk
     */
    operator fun invoke(
        serviceLocator: ServiceLocator,
        dispatcher: StoreDispatcher,
        getState: () -> S
    ): Any?
}
