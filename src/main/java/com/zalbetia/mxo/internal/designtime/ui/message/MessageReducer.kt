/*
 * Keeps the message slice of the shared state under messageStateName, with a getter, a setter and
 * a reducer. The slice exists only while a message is shown, because clearing sets it to null.
 */
package com.zalbetia.mxo.internal.designtime.ui.message

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

internal val messageStateName = MessageState::class.simpleName!!

internal typealias MessageStateReducer = Reducer<MessageState>
internal typealias MessageStateCombinedReducerBuilder = CombinedReducerBuilder

internal fun ThunderheadState.setMessageState(value: MessageState?) = set(messageStateName, value)

internal fun MessageStateCombinedReducerBuilder.addMessageReducer() {
    add(messageStateName, messageReducer())
}

internal val ThunderheadState.messageState
    get() = items[messageStateName] as? MessageState

internal fun messageReducer(): MessageStateReducer = reducerCreator@ { state, action ->
    if (action !is MessageAction) {
        // Actions that are not MessageActions pass the current slice through unchanged.
        return@reducerCreator state
    }
    val current = state ?: MessageState()
    val next = when (action) {
        is MessageAction.ShowMessage -> {
            // Every field is overwritten, so a new message fully replaces the old one. If the
            // action omits negativeText and onNegativeClick, both become null.
            current.copy(
                message = action.message,
                title = action.title,
                positiveText = action.positiveText,
                onPositiveClick = action.onPositiveClick,
                negativeText = action.negativeText,
                onNegativeClick = action.onNegativeClick
            )
        }
        // Clearing yields null, not an empty MessageState, which the selectors read as no message
        // shown.
        MessageAction.ClearState -> null
    }

    return@reducerCreator next
}
