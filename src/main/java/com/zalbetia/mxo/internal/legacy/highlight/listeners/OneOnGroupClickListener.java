/*
 * Wraps an ExpandableListView's group click listener. When a group row is clicked, the element
 * found for that row view is reported, and the app's listener then decides whether the click is
 * handled. Installation reads the current listener by reflection, updates an existing wrapper
 * instead of nesting a second one, and records a new wrapper with updateViewMeta. removeListener
 * restores the saved listener.
 */
package com.zalbetia.mxo.internal.legacy.highlight.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.zalbetia.mxo.internal.legacy.utils.ElementItem;
import com.zalbetia.mxo.internal.legacy.utils.ElementPathHelper;

/**
 * Wraps the group click listener of an ExpandableListView to report the clicked row's element.
 */
public class OneOnGroupClickListener extends OneBaseListener
        implements ExpandableListView.OnGroupClickListener {
    private final ExpandableListView.OnGroupClickListener oldClickListener;

    /**
     * Returns true only when a new wrapper was installed; a missing view or an existing wrapper
     * gives false.
     */
    static boolean setOneOnGroupClickListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }

        ExpandableListView listView = (ExpandableListView) elementItem.getElementView();
        ExpandableListView.OnGroupClickListener currentListener =
                (ExpandableListView.OnGroupClickListener) getDeclaredFieldValue(ExpandableListView.class, "mOnGroupClickListener", listView);
        if (currentListener instanceof OneOnGroupClickListener) {
            ((OneOnGroupClickListener) currentListener).setElementItem(elementItem);
            return false;
        }
        OneOnGroupClickListener clickListener = new OneOnGroupClickListener(currentListener, elementItem);
        listView.setOnGroupClickListener(clickListener);
        updateViewMeta(listView, clickListener);
        return true;
    }

    private OneOnGroupClickListener(ExpandableListView.OnGroupClickListener oldClickListener, ElementItem elementItem) {
        this.oldClickListener = oldClickListener;
        this.elementItem = elementItem;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // Looks for the clicked group row among the elements under the list's element. A row with
        // no element is forwarded without a report.
        ElementItem rowElement = ElementPathHelper.findElementByView(elementItem, view);
        if (rowElement != null) {
            getLogger().verbose(null, () -> "Click on group: " + rowElement.getPath());
            onElementClick(rowElement);
        }
        // Returns false when there is no app listener, so the list is never told a group click was
        // handled unless the app's own listener says so.
        return oldClickListener != null && oldClickListener.onGroupClick(parent, view, groupPosition, id);
    }

    @Override
    void removeListener(View view) throws ClassCastException {
        ((ExpandableListView) view).setOnGroupClickListener(oldClickListener);
    }
}
