/*
 * Adds a listener to a TabLayout that reports the element of each newly selected tab. TabLayout
 * keeps a list of listeners, so nothing has to be wrapped or called on. An earlier instance is
 * found through the view meta instead and is only rebound to the new element. removeListener takes
 * out just this instance.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper;
import com.zalbetia.mxo.internal.runtime.capture.ViewMetaInformationHelper;

/**
 * Added to a TabLayout's tab selected listeners (it keeps a list, so no listener is replaced) to
 * report the selected tab's element.
 */
public class OneOnTabSelectedListener extends OneBaseListener
        implements TabLayout.OnTabSelectedListener {

    static boolean setOneOnTabSelectedListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        TabLayout tabLayout = (TabLayout) elementItem.getElementView();
        // The view meta tells whether one was added before; without this check each setup would
        // add another listener and report each selection again.
        OneBaseListener injected = ViewMetaInformationHelper.getInjectedListener(tabLayout);
        if (injected instanceof OneOnTabSelectedListener) {
            injected.setElementItem(elementItem);
            return false;
        }
        OneOnTabSelectedListener selectedListener = new OneOnTabSelectedListener(elementItem);
        tabLayout.addOnTabSelectedListener(selectedListener);
        updateViewMeta(tabLayout, selectedListener);
        return true;
    }

    private OneOnTabSelectedListener(ElementItem elementItem) {
        this.elementItem = elementItem;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tab.view is the tab's own view; a tab whose view has no element is not reported.
        ElementItem tabElement = ElementPathHelper.findElementByView(elementItem, tab.view);
        if (tabElement != null) {
            getLogger().verbose(null, () -> "Intercept tab selection: " + tabElement.getPath());
            onElementClick(tabElement);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    /**
     * Selecting the tab that is already selected reports nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    void removeListener(View view) throws ClassCastException {
        ((TabLayout) view).removeOnTabSelectedListener(this);
    }
}
