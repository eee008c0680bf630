package com.zalbetia.mxo.internal.state.middleware.logging

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.middleware.Middleware

/**
 * A middleware to log the dispatched actions.
 *
 * @param logger the [Logger] to be used to log the dispatched actions
 *
 * @returns an implementation of the [Middleware] interface
 */
internal fun <S> loggingMiddleware(logger: Logger) = Middleware<S> { store ->

    // pass the action on to the next dispatcher first, then log it and return the result of
    // the next dispatcher

    { next, action ->
        val result = next.dispatch(action)
        // Logging after the next dispatcher returns means the entry appears only after downstream
        // middleware and the reducer finish. If they throw, nothing is logged.
        logger.verbose { "Action: $action" }
        result
    }
}
