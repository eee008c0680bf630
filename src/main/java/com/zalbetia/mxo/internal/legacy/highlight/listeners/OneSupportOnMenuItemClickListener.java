package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

import java.lang.reflect.Field;

/**
 * Wraps the menu item click listener of an AppCompat ActionMenuView to report a click on one of
 * its item views.
 */
class OneSupportOnMenuItemClickListener extends OneBaseListener
        implements ActionMenuView.OnMenuItemClickListener {
    private static final String LISTENER_FIELD_NAME = "mOnMenuItemClickListener";

    private final ActionMenuView.OnMenuItemClickListener oldClickListener;

    static boolean setOneSupportOnMenuItemClickListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        ActionMenuView menuView = (ActionMenuView) elementItem.getElementView();
        ActionMenuView.OnMenuItemClickListener currentListener = null;
        Field field = getDeclaredField(ActionMenuView.class, LISTENER_FIELD_NAME);
        if (field != null) {
            try {
                field.setAccessible(true);
                currentListener = (ActionMenuView.OnMenuItemClickListener) field.get(menuView);
            } catch (Exception e) {
                getLogger().error(e, null);
            }
        }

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
        for (ElementItem child : elementItem.getChildren()) {
            View childView = child.getElementView();
            if (childView instanceof ActionMenuItemView && ((ActionMenuItemView) childView).getItemData() == item) {
                getLogger().verbose(null, () -> "Click on menu item: " + child.getPath());
                onElementClick(child);
                break;
            }
        }
        return oldClickListener != null && oldClickListener.onMenuItemClick(item);
    }

    @Override
    void removeListener(View view) throws ClassCastException {
        ((ActionMenuView) view).setOnMenuItemClickListener(oldClickListener);
    }
}
