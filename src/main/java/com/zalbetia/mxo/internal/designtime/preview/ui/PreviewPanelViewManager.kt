/*
 * Holds one shared preview panel view, fetched from ServiceLocator on create and released on
 * destroy. Repeated create calls keep the existing panel, and exceptions from either step are
 * logged, not thrown.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import android.app.Activity
import com.zalbetia.mxo.internal.designtime.ui.ViewInstanceManager
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreview

internal object PreviewPanelViewManager : ViewInstanceManager {

    /**
     * Falls back to Logger itself when there is no locator instance or no Logger entry.
     */
    private val logger by lazy {
        ServiceLocator.instance?.locate(
            ServiceLocatorKeyCommon.COMMON_LOGGER
        ) as? Logger ?: Logger
    }

    private var previewPanel: PreviewPanelView? = null

    override fun create(activity: Activity) {
        try {
            if (previewPanel == null) {
                previewPanel =
                    ServiceLocator.instance?.locate(
                        ServiceLocatorKeyDesignTime.DESIGNTIME_PREVIEW_PANEL_VIEW,
                        false
                    ) as? PreviewPanelView
            }
        } catch (ex: Exception) {
            logger.log(SystemCodePreview.PANEL_INIT_ERROR, ex)
        }
    }

    override fun destroy() {
        try {
            previewPanel?.let {
                it.destroy()
                // Cleared only after destroy() returns, so if it throws the reference stays set
                // and a later destroy tries again.
                previewPanel = null
            }
        } catch (ex: Exception) {
            logger.log(SystemCodePreview.DESTROY_ERROR, ex)
        }
    }
}
