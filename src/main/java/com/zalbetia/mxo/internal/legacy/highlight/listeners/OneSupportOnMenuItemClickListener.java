/*
 * Works like the platform menu listener, but for the AppCompat ActionMenuView. It keeps the
 * earlier click listener, read from the view's private field, reports the element of the clicked
 * item view, then calls the earlier listener. A wrapper of this kind already in place is only
 * rebound to the new element, and removeListener sets the kept listener back.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

/**
 * Wraps the menu item click listener of an AppCompat ActionMenuView to report a click on one of
 * its item views.
 */
class OneSupportOnMenuItemClickListener extends OneBaseListener
        implements ActionMenuView.OnMenuItemClickListener {
    /**
     * Name of the private field of the AppCompat ActionMenuView that holds the click listener.
     */
    private static final String LISTENER_FIELD_NAME = "mOnMenuItemClickListener";

    private final ActionMenuView.OnMenuItemClickListener oldClickListener;

    static boolean setOneSupportOnMenuItemClickListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        // Throws ClassCastException if the view is a platform ActionMenuView rather than the
        // AppCompat one.
        ActionMenuView menuView = (ActionMenuView) elementItem.getElementView();
        ActionMenuView.OnMenuItemClickListener currentListener =
                (ActionMenuView.OnMenuItemClickListener) getDeclaredFieldValue(ActionMenuView.class, LISTENER_FIELD_NAME, menuView);

        if (currentListener instanceof OneSupportOnMenuItemClickListener) {
            ((OneSupportOnMenuItemClickListener) currentListener).setElementItem(elementItem);
            return false;
        }
        OneSupportOnMenuItemClickListener clickListener = new OneSupportOnMenuItemClickListener(currentListener, elementItem);
        menuView.setOnMenuItemClickListener(clickListener);
        updateViewMeta(menuView, clickListener);
        return true;
    }

    private OneSupportOnMenuItemClickListener(ActionMenuView.OnMenuItemClickListener oldClickListener, ElementItem elementItem) {
        this.oldClickListener = oldClickListener;
        this.elementItem = elementItem;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Uses the shared child search, which reaches AppCompat item views through their
        // getItemData method.
        ElementItem itemElement = OneOnMenuItemClickListener.findMenuItemElement(elementItem, item);
        if (itemElement != null) {
            getLogger().verbose(null, () -> "Click on menu item: " + itemElement.getPath());
            onElementClick(itemElement);
        }
        // Without an earlier listener the click is reported as not handled.
        return oldClickListener != null && oldClickListener.onMenuItemClick(item);
    }

    @Override
    void removeListener(View view) throws ClassCastException {
        ((ActionMenuView) view).setOnMenuItemClickListener(oldClickListener);
    }
}
