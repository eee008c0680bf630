/*
 * Wraps an AdapterView's item-selected listener. A selection reports the whole view's element and
 * is then passed to the app's listener, while a loss of selection is only forwarded. Unlike the
 * click wrappers, it reads the existing listener through the public getter, without reflection. An
 * installed wrapper is reused with the new element, a new one is recorded by updateViewMeta, and
 * removeListener restores the saved listener.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;

/**
 * Wraps the item selected listener of an AdapterView (a spinner) to report a selection on the
 * element.
 */
public class OneOnItemSelectedListener extends OneBaseListener
        implements AdapterView.OnItemSelectedListener {
    private final AdapterView.OnItemSelectedListener oldSelectedListener;

    /**
     * Returns true only when a new wrapper was installed; a missing view or an existing wrapper
     * gives false.
     */
    static boolean setOneOnItemSelectedListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        AdapterView adapterView = (AdapterView) elementItem.getElementView();
        // AdapterView exposes this listener publicly, so no reflection is needed here.
        AdapterView.OnItemSelectedListener currentListener = adapterView.getOnItemSelectedListener();
        if (currentListener instanceof OneOnItemSelectedListener) {
            ((OneOnItemSelectedListener) currentListener).setElementItem(elementItem);
            return false;
        }
        OneOnItemSelectedListener selectedListener = new OneOnItemSelectedListener(currentListener, elementItem);
        adapterView.setOnItemSelectedListener(selectedListener);
        updateViewMeta(adapterView, selectedListener);
        return true;
    }

    private OneOnItemSelectedListener(AdapterView.OnItemSelectedListener oldSelectedListener, ElementItem elementItem) {
        this.oldSelectedListener = oldSelectedListener;
        this.elementItem = elementItem;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every call is reported, including selections the AdapterView makes in code rather than
        // from a tap, and the position appears only in the log.
        getLogger().verbose(null, () -> "Intercept selection " + position + ": " + elementItem.getPath());
        onElementClick(elementItem);

        if (oldSelectedListener != null) {
            oldSelectedListener.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // A loss of selection is not reported, only passed on to the app's listener.
        if (oldSelectedListener != null) {
            oldSelectedListener.onNothingSelected(parent);
        }
    }

    @Override
    void removeListener(View view) throws ClassCastException {
        ((AdapterView) view).setOnItemSelectedListener(oldSelectedListener);
    }
}
