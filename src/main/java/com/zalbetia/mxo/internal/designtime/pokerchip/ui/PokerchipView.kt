/*
 * Contract for a pokerchip view: window attach and detach, teardown, visibility and loading flags,
 * the host activity, and moving to an SdkMode.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import android.app.Activity

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.ui.mvp.UiView

internal interface PokerchipView : UiView {

    fun attachToWindow()

    fun detachFromWindow()

    fun destroy()

    fun setVisible(isVisible: Boolean)

    fun setLoading(isLoading: Boolean)

    fun setActivity(activity: Activity?)

    fun transitionUI(to: SdkMode?)
}
