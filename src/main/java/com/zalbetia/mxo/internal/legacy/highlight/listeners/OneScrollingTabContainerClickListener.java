/*
 * Installs click tracking on every tab view of a scrolling tab container.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

/**
 * A scrolling tab container holds its tab views in one layout, and each tab view has its own click
 * listener; the click of each tab is tracked on the tab's element.
 */
class OneScrollingTabContainerClickListener {

    static void setOneOnClickListener(ElementItem elementItem) {
        // Only two levels are walked: the container's children are the tab layouts, and their
        // children are the tabs.
        for (ElementItem tabLayout : elementItem.getChildren()) {
            for (ElementItem tab : tabLayout.getChildren()) {
                OneOnClickListener.setOneClickListener(tab);
            }
        }
    }
}
