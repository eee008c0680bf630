/*
 * Holds one on-screen message: its text, title, and optional positive and negative button labels
 * with click callbacks, all defaulting to null.
 */
package com.zalbetia.mxo.internal.designtime.ui.message

import com.zalbetia.mxo.internal.ui.Message
import com.zalbetia.mxo.internal.ui.Title

internal data class MessageState(
    val message: Message? = null,
    val title: Title? = null,
    val positiveText: Message? = null,
    val onPositiveClick: (() -> Unit)? = null,
    val negativeText: Message? = null,
    val onNegativeClick: (() -> Unit)? = null,
)
