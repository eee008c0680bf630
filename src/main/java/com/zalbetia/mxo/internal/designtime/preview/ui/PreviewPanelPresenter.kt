/*
 * Declares the user actions a preview-panel presenter handles, tied to a PreviewPanelView through
 * UiPresenter.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface PreviewPanelPresenter : UiPresenter<PreviewPanelView> {

    fun selectInTheWorks()

    fun selectLive()

    fun selectLaunchpad()

    fun dismiss()

    fun sdkSettings()

    fun exit()
}
