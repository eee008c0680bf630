/*
 * Connects the success screen to the shared store. Attaching subscribes to the store's shared flow
 * and renders the selected header and message on the view. Closing dispatches a navigation action
 * with a null stack, and detaching dispatches a clear-state action. Any failure is logged and
 * reported back through the store as an error message, wrapped in MXOException if it is not one
 * already.
 */
package com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.ui

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state.CaptureConfigurationSuccessAction
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state.selectCaptureConfigurationSuccessHeader
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.state.selectCaptureConfigurationSuccessMessage
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowError
import com.zalbetia.mxo.internal.designtime.ui.navigation.NavigationAction
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class CaptureConfigurationSuccessStateConnectedPresenter(
    private val store: FlowStore<ThunderheadState>,
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger
) : UiPresenterBase<CaptureConfigurationSuccessView>(coroutineDispatchers, logger),
    CaptureConfigurationSuccessPresenter {

    override fun onClose() {
        try {
            // Setting the stack to null is the whole close action: the view is not touched here,
            // only navigation state changes.
            store.dispatch(NavigationAction.UpdateNavigationStack(stack = null))
        } catch (exception: Exception) {
            logger.error(error = exception)

            (exception as? MXOException)?.let { mxoException ->
                store.dispatch(action = messageShowError(mxoException))
            } ?: run {
                store.dispatch(
                    action = messageShowError(MXOException(cause = exception))
                )
            }
        }
    }

    override fun attach(theView: CaptureConfigurationSuccessView) {
        super.attach(theView)

        try {
            presenterScope.launch {
                try {
                    // Each state emission becomes one (header, message) pair and one setMessage
                    // call, even when the text is unchanged. The view is read per emission, so an
                    // emission that arrives while it is null is dropped.
                    store.sharedFlow.map { state ->
                        selectCaptureConfigurationSuccessHeader(state) to
                            selectCaptureConfigurationSuccessMessage(state)
                    }.collect { (header, message) ->
                        view?.setMessage(header = header, message = message)
                    }
                } catch (throwable: Throwable) {
                    // Catches failures during collection inside the coroutine, which the outer try
                    // around launch cannot see because they happen after launch returns.
                    logger.error(error = throwable)

                    (throwable as? MXOException)?.let { mxoException ->
                        store.dispatch(action = messageShowError(mxoException))
                    } ?: run {
                        store.dispatch(
                            action = messageShowError(MXOException(cause = throwable))
                        )
                    }
                }
            }
        } catch (throwable: Throwable) {
            logger.error(error = throwable)

            (throwable as? MXOException)?.let { mxoException ->
                store.dispatch(action = messageShowError(mxoException))
            } ?: run {
                store.dispatch(
                    action = messageShowError(MXOException(cause = throwable))
                )
            }
        }
    }

    override fun detach() {
        super.detach()
        // Runs after the base detach and clears this screen's state in the store.
        store.dispatch(action = CaptureConfigurationSuccessAction.ClearState)
    }
}
