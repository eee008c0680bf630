/*
 * Wraps a TabHost's tab change listener so that a tab change first reports the element of the tab
 * that is now current, then reaches the listener set before. The setter keeps the earlier
 * listener, read from the view's private field. It rebinds an existing wrapper instead of nesting
 * a second one. removeListener restores the kept listener.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.View;
import android.widget.TabHost;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper;

/**
 * Wraps a TabHost's tab change listener to report the element of the newly current tab.
 */
public class OneOnTabChangeListener extends OneBaseListener implements TabHost.OnTabChangeListener {
    private final TabHost.OnTabChangeListener oldChangeListener;

    static boolean setOneOnTabChangeListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        TabHost tabHost = (TabHost) elementItem.getElementView();
        TabHost.OnTabChangeListener currentListener =
                (TabHost.OnTabChangeListener) getDeclaredFieldValue(TabHost.class, "mOnTabChangeListener", tabHost);
        if (currentListener instanceof OneOnTabChangeListener) {
            ((OneOnTabChangeListener) currentListener).setElementItem(elementItem);
            return false;
        }
        OneOnTabChangeListener changeListener = new OneOnTabChangeListener(currentListener, elementItem);
        tabHost.setOnTabChangedListener(changeListener);
        updateViewMeta(tabHost, changeListener);
        return true;
    }

    private OneOnTabChangeListener(TabHost.OnTabChangeListener oldChangeListener, ElementItem elementItem) {
        this.oldChangeListener = oldChangeListener;
        this.elementItem = elementItem;
    }

    @Override
    public void onTabChanged(String tabId) {
        // The tab is found by its view in the element tree, not by tabId; a current tab view with
        // no element is not reported.
        ElementItem tabElement = ElementPathHelper.findElementByView(elementItem, ((TabHost) elementItem.getElementView()).getCurrentTabView());
        if (tabElement != null) {
            getLogger().verbose(null, () -> "Intercept tab change: " + tabElement.getPath());
            onElementClick(tabElement);
        }

        // Called whether or not a tab element was found.
        if (oldChangeListener != null) {
            oldChangeListener.onTabChanged(tabId);
        }
    }

    @Override
    void removeListener(View view) throws ClassCastException {
        ((TabHost) view).setOnTabChangedListener(oldChangeListener);
    }
}
