package com.zalbetia.mxo.internal.state.middleware.thunk

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.state.middleware.Middleware
import com.zalbetia.mxo.internal.systemcodes.SystemCodeThunk

/**
 * A middleware that invokes [Thunk] actions with the [ServiceLocator], the next dispatcher and a
 * function returning the current state of the store; all other actions are passed on to the next
 * dispatcher.  Errors are logged and the action is then passed on to the next dispatcher.
 *
 * @param serviceLocator a [ServiceLocator] from which anything can be resolved
 * @param logger the [Logger] used to log errors
 *
 * @returns an implementation of the [Middleware] interface
 */
internal fun <T> thunkMiddleware(serviceLocator: ServiceLocator, logger: Logger) = Middleware<T> { store ->
    Middleware.MiddlewareDispatch { next, action ->
        try {
            // A thunk is invoked instead of forwarded, so it never reaches the reducer. Its own
            // return value becomes the dispatch result.
            if (action is Thunk<*>) {
                // The state type is erased at runtime, so this cast cannot be checked. A mismatch
                // shows up later as a ClassCastException, which is caught below.
                @Suppress("UNCHECKED_CAST")
                (action as Thunk<T>)(serviceLocator, next) { store.state }

            } else {
                next.dispatch(action)
            }

        } catch (e: ClassCastException) {
            // After any failure, the original action is still forwarded. A thunk that threw
            // therefore reaches the next dispatcher as a plain action.
            logger.log(SystemCodeThunk.CLASS_CAST_EXCEPTION, e)
            next.dispatch(action)

        } catch (e: MXOException) {
            // The system code and message arguments come from the exception itself, so the logged
            // code matches the source of the failure.
            logger.log(e.systemCode, e.cause, e.messageArgs)
            next.dispatch(action)

        } catch (e: Exception) {
            logger.log(SystemCodeThunk.THUNK_MIDDLEWARE_ERROR, e)
            next.dispatch(action)
        }
    }
}
