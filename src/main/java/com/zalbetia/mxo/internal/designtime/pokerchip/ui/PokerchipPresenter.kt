/*
 * Presenter contract for a PokerchipView, covering permission requests, taps and long taps.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface PokerchipPresenter : UiPresenter<PokerchipView> {
    fun requestRequiredPermissions()
    fun tap()
    fun longTap()
}
