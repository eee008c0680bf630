package com.zalbetia.mxo.internal.designtime.adminconfig.ui

import com.zalbetia.mxo.internal.ui.mvp.UiView

/**
 * View for the admin configuration screen.
 */
internal interface AdminConfigView : UiView {

    /**
     * Receives whether logging to file is currently on.
     */
    fun setEnabled(enabled: Boolean)
}
