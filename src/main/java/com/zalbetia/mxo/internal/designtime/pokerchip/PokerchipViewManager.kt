/*
 * Holds at most one PokerchipView, which it gets from the service locator on create and releases
 * on destroy, and it logs any failure rather than rethrowing it.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip

import android.app.Activity

import com.zalbetia.mxo.internal.designtime.pokerchip.ui.PokerchipView
import com.zalbetia.mxo.internal.designtime.ui.ViewInstanceManager
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.systemcodes.SystemCodePokerchip

internal object PokerchipViewManager : ViewInstanceManager {
    /**
     * The logger is resolved once, on first use, and falls back to Logger when there is no locator
     * or the entry is not a Logger.
     */
    private val logger: Logger = ServiceLocator.instance
        ?.let { it.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger }
        ?: Logger

    private var pokerchip: PokerchipView? = null

    override fun create(activity: Activity) {
        try {
            if (pokerchip == null) {
                // If the located entry is not a PokerchipView, the field stays null and the next
                // create tries again.
                pokerchip = ServiceLocator.instance
                    ?.locate(ServiceLocatorKeyDesignTime.DESIGNTIME_POKERCHIP_VIEW, false) as? PokerchipView
            }
        } catch (ex: Exception) {
            logger.log(SystemCodePokerchip.CREATE_ERROR, ex)
        }
    }

    override fun destroy() {
        try {
            // If destroy throws, the reference is kept and the error is only logged.
            pokerchip?.destroy()
            pokerchip = null
        } catch (ex: Exception) {
            logger.log(SystemCodePokerchip.DESTROY_ERROR, ex)
        }
    }
}
