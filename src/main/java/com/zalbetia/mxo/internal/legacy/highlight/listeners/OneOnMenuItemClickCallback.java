/*
 * Wraps an activity window's callback so that selecting an action bar menu item reports the
 * matching child of the menu element before the selection goes on to the earlier callback. The
 * static setter installs nothing and returns false when the element or its view is missing. It
 * also returns false when the view already carries a wrapper of this kind, which is then only
 * pointed at the new element. Otherwise it builds the wrapper, sets it on the window, records it
 * with updateViewMeta and returns true.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.runtime.capture.ViewMetaInformationHelper;

/**
 * The menu items of an activity's own action bar reach the window callback, so the callback is
 * wrapped to report the selected item's element.
 */
public class OneOnMenuItemClickCallback extends OneBaseListener {
    private final Window window;
    private final Window.Callback oldCallback;
    private final Window.Callback callback;

    static boolean setOneOnMenuItemClickCallback(ElementItem elementItem, Window window) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        OneBaseListener injected = ViewMetaInformationHelper.getInjectedListener(elementItem.getElementView());
        if (injected instanceof OneOnMenuItemClickCallback) {
            injected.setElementItem(elementItem);
            return false;
        }
        OneOnMenuItemClickCallback menuCallback = new OneOnMenuItemClickCallback(window, elementItem);
        window.setCallback(menuCallback.callback);
        updateViewMeta(elementItem.getElementView(), menuCallback);
        return true;
    }

    private OneOnMenuItemClickCallback(Window window, ElementItem elementItem) {
        this.window = window;
        // Read here, before the setter replaces the window's callback, so the wrapper wraps the
        // earlier callback and not itself.
        this.oldCallback = window.getCallback();
        this.elementItem = elementItem;
        this.callback = new WindowCallbackWrapper(oldCallback) {
            @Override
            public boolean onMenuItemSelected(int featureId, MenuItem item) {
                // Reads the field at selection time, so an element set later through
                // setElementItem is the one searched.
                ElementItem itemElement = OneOnMenuItemClickListener.findMenuItemElement(OneOnMenuItemClickCallback.this.elementItem, item);
                if (itemElement != null) {
                    getLogger().verbose(null, () -> "Click on menu item: " + itemElement.getPath());
                    onElementClick(itemElement);
                }
                return super.onMenuItemSelected(featureId, item);
            }
        };
    }

    /**
     * Puts the window's earlier callback back, unless another one was set over this one since.
     */
    @Override
    void removeListener(View view) throws ClassCastException {
        if (window.getCallback() == callback) {
            window.setCallback(oldCallback);
        }
    }
}
