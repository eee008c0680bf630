/*
 * Presenter contract for dismissing a message view and handling its two button clicks.
 */
package com.zalbetia.mxo.internal.ui.components.message

import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface MessagePresenter : UiPresenter<MessageView> {

    fun dismiss()

    fun onPositiveClick()

    fun onNegativeClick()
}
