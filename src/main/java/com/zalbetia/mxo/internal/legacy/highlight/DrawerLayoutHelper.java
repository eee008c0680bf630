/*
 * Walks a DrawerLayout's direct children and returns the first one that is both a drawer and
 * reported open.
 */
package com.zalbetia.mxo.internal.legacy.highlight;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Finds the open drawer of a DrawerLayout.
 */
class DrawerLayoutHelper {

    /**
     * The open drawer child (a child with a layout gravity), or null when none is open.
     */
    static View findOpenDrawer(DrawerLayout drawerLayout) {
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            View child = drawerLayout.getChildAt(i);
            // Children without a gravity are content and are skipped before isDrawerOpen, which
            // throws for a child that isn't a drawer. The cast assumes every child carries
            // DrawerLayout's own LayoutParams.
            if (((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY
                    && drawerLayout.isDrawerOpen(child)) {
                return child;
            }
        }
        return null;
    }
}
