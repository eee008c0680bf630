/*
 * Drives a message view from the message part of the store's state and turns the view's button
 * clicks back into store actions. Once attached, the presenter collects the shared state flow,
 * mapped through messageState and deduplicated. It shows the view for a non-null state and
 * destroys it for null. Each click runs the callback held in the current state, then dispatches
 * ClearState through dismiss.
 */
package com.zalbetia.mxo.internal.designtime.ui

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.ui.message.MessageAction
import com.zalbetia.mxo.internal.designtime.ui.message.messageState
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.components.message.MessagePresenter
import com.zalbetia.mxo.internal.ui.components.message.MessageView
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Suppress("unused")
internal class DesignTimeUiMessagePresenter(
    private val store: FlowStore<ThunderheadState>,
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger
) : UiPresenterBase<MessageView>(
    coroutineDispatchers,
    logger
), MessagePresenter {

    override fun onPositiveClick() {
        // The callback is read from the current state before dismiss dispatches ClearState;
        // swapping the two lines would read the state after that action.
        messageState(store.state)?.onPositiveClick?.invoke()
        dismiss()
    }

    override fun onNegativeClick() {
        messageState(store.state)?.onNegativeClick?.invoke()
        dismiss()
    }

    override fun dismiss() {
        store.dispatch(MessageAction.ClearState)
    }

    override fun attach(theView: MessageView) {
        super.attach(theView)
        try {
            presenterScope.launch {
                // flowOn moves only the messageState mapping above it onto the io dispatcher.
                // distinctUntilChanged then stops an unchanged state from calling show again.
                store.sharedFlow
                    .map { messageState(it) }
                    .flowOn(dispatchers.io)
                    .distinctUntilChanged()
                    .collect { state ->
                        if (state != null) {
                            view?.show(
                                state.message,
                                state.title,
                                state.positiveText,
                                state.negativeText
                            )

                        } else {
                            view?.destroy()
                        }
                    }
            }
        } catch (t: Throwable) {
            logger.error(t)
        }
    }

    override fun detach() {
        super.detach()
        // Detaching also dispatches ClearState, after the base class has run its own detach.
        dismiss()
    }
}
