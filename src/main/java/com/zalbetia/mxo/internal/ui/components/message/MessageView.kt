/*
 * View contract for a message display that is shown with an optional message, title and button
 * texts, and later destroyed.
 */
package com.zalbetia.mxo.internal.ui.components.message

import com.zalbetia.mxo.internal.ui.Message
import com.zalbetia.mxo.internal.ui.Title
import com.zalbetia.mxo.internal.ui.mvp.UiView

internal interface MessageView : UiView {

    fun show(
        message: Message? = null,
        title: Title? = null,
        positiveText: Message? = null,
        negativeText: Message? = null
    )

    fun destroy()
}
