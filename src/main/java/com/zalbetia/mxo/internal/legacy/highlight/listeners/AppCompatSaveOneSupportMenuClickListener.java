/*
 * Attaches the support menu item click listener to a menu element only when the AndroidX AppCompat
 * ActionMenuItemView class can be loaded at runtime. Otherwise it logs a debug message and
 * attaches nothing.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.services.ServiceLocator;
import com.zalbetia.mxo.internal.services.ServiceLocatorCommonDeclarationsKt;

class AppCompatSaveOneSupportMenuClickListener {
    private static final String ACTION_MENU_ITEM_VIEW_FULL_CLASS_NAME = "androidx.appcompat.view.menu.ActionMenuItemView";

    static void setSupportOnMenuItemClickListener(ElementItem element) {
        if (checkCompatibleAppCompatUsed()) {
            OneSupportOnMenuItemClickListener.setOneSupportOnMenuItemClickListener(element);
        } else {
            ServiceLocatorCommonDeclarationsKt.getLogger(ServiceLocator.getInstance())
                    .debug(null, () -> "Thunderhead SDK only supports " + ACTION_MENU_ITEM_VIEW_FULL_CLASS_NAME);
        }
    }

    private static boolean checkCompatibleAppCompatUsed() {
        try {
            // Class.forName throws when the class isn't on the classpath, so any exception here is
            // read as AppCompat menu classes being absent.
            Class.forName(ACTION_MENU_ITEM_VIEW_FULL_CLASS_NAME);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
