/*
 * Wraps an ExpandableListView's child click listener. On a click, it maps the clicked row view to
 * an element below the list's element, reports that element, and then lets the app's listener
 * decide whether the click is handled. Setup follows the same steps as the other wrappers: read
 * the listener by reflection, reuse an installed wrapper or wrap the listener, then record the
 * result. removeListener restores the saved listener.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper;

/**
 * Wraps the child click listener of an ExpandableListView to report the clicked row's element.
 */
public class OneOnChildClickListener extends OneBaseListener
        implements ExpandableListView.OnChildClickListener {
    private final ExpandableListView.OnChildClickListener oldClickListener;

    /**
     * Returns true only when a new wrapper was installed; an existing wrapper just takes the new
     * element and returns false.
     */
    static boolean setOneOnChildClickListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        ExpandableListView listView = (ExpandableListView) elementItem.getElementView();
        // Read reflectively from the list's private field, since ExpandableListView offers no
        // getter for it.
        ExpandableListView.OnChildClickListener currentListener =
                (ExpandableListView.OnChildClickListener) getDeclaredFieldValue(ExpandableListView.class, "mOnChildClickListener", listView);
        if (currentListener instanceof OneOnChildClickListener) {
            ((OneOnChildClickListener) currentListener).setElementItem(elementItem);
            return false;
        }
        OneOnChildClickListener clickListener = new OneOnChildClickListener(currentListener, elementItem);
        listView.setOnChildClickListener(clickListener);
        updateViewMeta(listView, clickListener);
        return true;
    }

    private OneOnChildClickListener(ExpandableListView.OnChildClickListener oldClickListener, ElementItem elementItem) {
        this.oldClickListener = oldClickListener;
        this.elementItem = elementItem;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // Searches the element tree under the list's element for the clicked row view. A row
        // without an element is not reported but is still forwarded.
        ElementItem rowElement = ElementPathHelper.findElementByView(elementItem, view);
        if (rowElement != null) {
            getLogger().verbose(null, () -> "Click on child: " + rowElement.getPath());
            onElementClick(rowElement);
        }
        // With no app listener this returns false; otherwise it returns that listener's answer, so
        // the wrapper never marks a click as handled on its own.
        return oldClickListener != null && oldClickListener.onChildClick(parent, view, groupPosition, childPosition, id);
    }

    @Override
    void removeListener(View view) throws ClassCastException {
        ((ExpandableListView) view).setOnChildClickListener(oldClickListener);
    }
}
