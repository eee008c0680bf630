/*
 * Returns a sorted copy and leaves the caller's list untouched. Collections.sort is stable, so
 * views of equal depth keep their input order.
 */
package com.zalbetia.mxo.internal.legacy;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Orders interaction views by their depth in the view tree, so a parent comes before the views it
 * holds; views at the same depth keep their order.
 */
public class HierarchicalInteractionSorter {

    public List<View> sortInteractionViews(List<View> views) {
        List<View> sorted = new ArrayList<>(views);
        Collections.sort(sorted, Comparator.comparingInt(HierarchicalInteractionSorter::depth));
        return sorted;
    }

    /**
     * Counts ancestors up to the root: a view with no parent has depth 0, and a child of that view
     * has depth 1.
     */
    private static int depth(View view) {
        int depth = 0;
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            depth++;
        }
        return depth;
    }
}
