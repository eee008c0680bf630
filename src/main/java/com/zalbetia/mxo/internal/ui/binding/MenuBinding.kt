/*
 * Replaces the contents of a menu with items inflated from a menu resource. If clearing or
 * inflating throws, the error goes to the located logger, or to Logger when none is registered,
 * and construction still completes. The menu is also held weakly, and destroy clears that weak
 * reference.
 */
package com.zalbetia.mxo.internal.ui.binding

import android.view.Menu
import android.view.MenuInflater
import androidx.annotation.MenuRes
import com.zalbetia.mxo.internal.Destroyable
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import java.lang.ref.WeakReference

internal abstract class MenuBinding(
    @MenuRes menuId: Int,
    menu: Menu,
    menuInflater: MenuInflater,
) : Destroyable {

    private val _menuRef = WeakReference(menu)

    /**
     * Read once, during construction, so this value stays the same after destroy clears _menuRef.
     */
    protected val menuRef: Menu? = _menuRef.get()

    init {
        try {
            // The menu is cleared first, so inflating into a menu that already has items does not
            // duplicate them.
            menu.clear()
            menuInflater.inflate(menuId, menu)
        } catch (exception: Throwable) {
            val logger = ServiceLocator.getInstance()
                ?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
            logger.error(
                exception
            )
        }
    }

    override fun destroy() {
        _menuRef.clear()
    }
}
