/*
 * Selectors over the message slice: messageState reads it, and messageOnscreen reports whether a
 * message is present.
 */
package com.zalbetia.mxo.internal.designtime.ui.message

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

internal typealias MessageStateSelector<T> = Selector<ThunderheadState, T>

internal val messageState: MessageStateSelector<MessageState?> = { state ->
    state?.messageState
}

/**
 * True exactly when the slice is non-null, which the reducer sets on ShowMessage and removes on
 * ClearState.
 */
internal val messageOnscreen: MessageStateSelector<Boolean> =
    createSafeSelector(messageState) { state ->
        state != null
    }
