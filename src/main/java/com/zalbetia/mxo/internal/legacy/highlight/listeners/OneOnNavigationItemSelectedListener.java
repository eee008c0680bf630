/*
 * Wraps a NavigationView's item selected listener so that selecting an item reports the element of
 * the item's view, then hands the selection to the listener set before. The setter reads the
 * current listener from the view's private field so it can be kept. It rebinds a listener of this
 * kind already in place instead of stacking another, and otherwise installs the wrapper and
 * records it with updateViewMeta. removeListener sets the kept listener back.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

/**
 * Wraps a NavigationView's item selected listener to report the element of the selected item's
 * view.
 */
public class OneOnNavigationItemSelectedListener extends OneBaseListener
        implements NavigationView.OnNavigationItemSelectedListener {
    private final NavigationView.OnNavigationItemSelectedListener oldSelectedListener;

    static boolean setOneOnNavigationItemSelectedListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        NavigationView navigationView = (NavigationView) elementItem.getElementView();
        NavigationView.OnNavigationItemSelectedListener currentListener =
                (NavigationView.OnNavigationItemSelectedListener) getDeclaredFieldValue(NavigationView.class, "listener", navigationView);
        if (currentListener instanceof OneOnNavigationItemSelectedListener) {
            ((OneOnNavigationItemSelectedListener) currentListener).setElementItem(elementItem);
            return false;
        }
        OneOnNavigationItemSelectedListener selectedListener = new OneOnNavigationItemSelectedListener(currentListener, elementItem);
        navigationView.setNavigationItemSelectedListener(selectedListener);
        updateViewMeta(navigationView, selectedListener);
        return true;
    }

    private OneOnNavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener oldSelectedListener, ElementItem elementItem) {
        this.oldSelectedListener = oldSelectedListener;
        this.elementItem = elementItem;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Searches the whole subtree, depth first, rather than only the direct children as the
        // menu listeners do.
        ElementItem itemElement = findItemElement(elementItem, item);
        if (itemElement != null) {
            getLogger().verbose(null, () -> "Intercept navigation item: " + itemElement.getPath());
            onElementClick(itemElement);
        }
        // The result is the earlier listener's; without one the item is reported as not selected,
        // so NavigationView does not show it as checked.
        return oldSelectedListener != null && oldSelectedListener.onNavigationItemSelected(item);
    }

    private static ElementItem findItemElement(ElementItem element, MenuItem item) {
        View view = element.getElementView();
        // Item views are matched by the identity of the MenuItem they show; other views are only
        // walked through.
        if (view instanceof NavigationMenuItemView && ((NavigationMenuItemView) view).getItemData() == item) {
            return element;
        }
        // Children are searched in order, and the first match found anywhere below wins.
        for (ElementItem child : element.getChildren()) {
            ElementItem found = findItemElement(child, item);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    void removeListener(View view) throws ClassCastException {
        ((NavigationView) view).setNavigationItemSelectedListener(oldSelectedListener);
    }
}
