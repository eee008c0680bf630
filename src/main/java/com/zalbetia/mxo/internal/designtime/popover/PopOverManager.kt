/*
 * Holds at most one PopoverHelper in this singleton. create builds it lazily; destroy disconnects
 * it from state before clearing the reference, so the next create builds a new one.
 */
package com.zalbetia.mxo.internal.designtime.popover

import android.app.Activity

import com.zalbetia.mxo.internal.designtime.ui.ViewInstanceManager
import com.zalbetia.mxo.internal.legacy.highlight.PopoverHelper
import com.zalbetia.mxo.internal.state.disconnectFromState

/**
 * A manager for PopOver features. It handles instantiating and clearing various PopOver components
 */
internal object PopOverManager : ViewInstanceManager {

    private var popoverHelper: PopoverHelper? = null

    override fun create(activity: Activity) {
        // Repeated create calls keep the existing helper rather than replacing it.
        if (popoverHelper == null) {
            popoverHelper = PopoverHelper()
        }
    }

    override fun destroy() {
        popoverHelper?.run {
            disconnectFromState()
        }
        popoverHelper = null
    }
}
