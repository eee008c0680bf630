/*
 * Wraps the click listener of a platform ActionMenuView so that clicking a menu item first reports
 * the element of its item view, then passes the click to the listener that was set before. The
 * setter reads the current listener from the view's private field so that it can be kept and
 * called. A listener of this kind already in place is only pointed at the new element.
 * findMenuItemElement is shared with the AppCompat menu listener and the window callback wrapper.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.ActionMenuView;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

/**
 * Wraps the menu item click listener of a platform ActionMenuView to report a click on one of its
 * item views.
 */
public class OneOnMenuItemClickListener extends OneBaseListener
        implements ActionMenuView.OnMenuItemClickListener {
    private final ActionMenuView.OnMenuItemClickListener oldClickListener;

    static boolean setOneOnMenuItemClickListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        // Throws ClassCastException if the element's view is not a platform ActionMenuView.
        ActionMenuView menuView = (ActionMenuView) elementItem.getElementView();
        ActionMenuView.OnMenuItemClickListener currentListener =
                (ActionMenuView.OnMenuItemClickListener) getDeclaredFieldValue(ActionMenuView.class, "mOnMenuItemClickListener", menuView);
        // A null current listener fails this test and is kept as null in the new wrapper.
        if (currentListener instanceof OneOnMenuItemClickListener) {
            ((OneOnMenuItemClickListener) currentListener).setElementItem(elementItem);
            return false;
        }
        OneOnMenuItemClickListener clickListener = new OneOnMenuItemClickListener(currentListener, elementItem);
        menuView.setOnMenuItemClickListener(clickListener);
        updateViewMeta(menuView, clickListener);
        return true;
    }

    /**
     * The child element whose item view shows the menu item; item views of the platform and of
     * AppCompat both give their item through getItemData.
     */
    static ElementItem findMenuItemElement(ElementItem menuElement, MenuItem item) {
        for (ElementItem child : menuElement.getChildren()) {
            View childView = child.getElementView();
            try {
                // Only direct children are checked, and the item is compared by identity; the
                // first matching child wins.
                if (childView != null && childView.getClass().getMethod("getItemData").invoke(childView) == item) {
                    return child;
                }
            } catch (Exception e) {
                // not a menu item view, such as the overflow button
            }
        }
        return null;
    }

    private OneOnMenuItemClickListener(ActionMenuView.OnMenuItemClickListener oldClickListener, ElementItem elementItem) {
        this.oldClickListener = oldClickListener;
        this.elementItem = elementItem;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ElementItem itemElement = findMenuItemElement(elementItem, item);
        if (itemElement != null) {
            getLogger().verbose(null, () -> "Click on menu item: " + itemElement.getPath());
            onElementClick(itemElement);
        }
        // With no earlier listener the click counts as not handled.
        return oldClickListener != null && oldClickListener.onMenuItemClick(item);
    }

    @Override
    void removeListener(View view) throws ClassCastException {
        ((ActionMenuView) view).setOnMenuItemClickListener(oldClickListener);
    }
}
