/*
 * Both lookups identify the action bar by id: AppCompat's id first, then the platform's id,
 * resolved by name at run time.
 */
package com.zalbetia.mxo.internal.legacy.highlight;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Finds the action bar of an activity, whether AppCompat's or the platform's.
 */
public class ActionBarFinder {

    /**
     * The action bar view in the window holding the given view, or null when there is none.
     */
    public static View findActionBar(Activity activity, View view) {
        View root = view.getRootView();
        // Searching from the root view finds the action bar even when it lies outside the given
        // view's own subtree.
        View actionBar = root.findViewById(androidx.appcompat.R.id.action_bar);
        if (actionBar == null) {
            // Reached only when no AppCompat action bar view exists in the window.
            actionBar = root.findViewById(activity.getResources().getIdentifier("action_bar", "id", "android"));
        }
        return actionBar;
    }

    /**
     * True when the activity has an action bar of its own (AppCompat's or the platform's), whose menu
     * item clicks reach the window callback.
     */
    public static boolean isActionBarFromPackage(Activity activity) {
        // For an AppCompat activity, only the support action bar is checked; its platform action
        // bar is never consulted.
        if (activity instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity).getSupportActionBar() != null;
        }
        return activity.getActionBar() != null;
    }
}
