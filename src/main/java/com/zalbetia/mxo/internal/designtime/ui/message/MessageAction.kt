/*
 * Actions for the message reducer: show a message with a title, a positive text and callback, and
 * an optional negative pair, or clear it.
 */
package com.zalbetia.mxo.internal.designtime.ui.message

import com.zalbetia.mxo.internal.ui.Message
import com.zalbetia.mxo.internal.ui.Title

internal sealed class MessageAction {

    /**
     * Removes the whole message slice.
     */
    object ClearState : MessageAction()

    data class ShowMessage(
        val message: Message,
        val title: Title,
        val positiveText: Message,
        val onPositiveClick: () -> Unit,
        val negativeText: Message? = null,
        val onNegativeClick: (() -> Unit)? = null,
    ) : MessageAction()
}
