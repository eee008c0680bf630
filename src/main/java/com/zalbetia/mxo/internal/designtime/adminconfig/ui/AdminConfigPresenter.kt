/*
 * Presenter contract for the admin screen, which receives logging toggles, share-log clicks and
 * SDK-config clicks from the view.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.ui

import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface AdminConfigPresenter : UiPresenter<AdminConfigView> {

    fun onLoggingChanged(enable: Boolean)

    fun onShareLog()

    fun onSdkConfigClicked()
}
