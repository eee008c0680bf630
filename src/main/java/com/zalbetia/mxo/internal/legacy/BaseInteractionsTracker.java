/*
 * Scans an activity's whole window, starting at the decor view, and registers each view that has a
 * defined interaction path with the OneActivityInteractions it was given. runTracking is the only
 * entry point. It makes one depth-first pass and catches and logs any Exception, so that exception
 * does not reach the caller.
 */
package com.zalbetia.mxo.internal.legacy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zalbetia.mxo.internal.logging.Logger;
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper;
import com.zalbetia.mxo.internal.runtime.interaction.OneActivityInteractions;

/**
 * Walks the activity's view tree and records every view that carries an interaction path with the
 * activity's on-screen interactions, so they reflect the screen again after its points changed.
 */
public class BaseInteractionsTracker {
    private final Activity activity;
    private final OneActivityInteractions interactions;
    private final Logger logger;

    public BaseInteractionsTracker(Activity activity, OneActivityInteractions interactions, Logger logger) {
        this.activity = activity;
        this.interactions = interactions;
        this.logger = logger;
    }

    public void runTracking() {
        try {
            track(activity.getWindow().getDecorView());
        } catch (Exception e) {
            logger.error(e, null);
        }
    }

    private void track(View view) {
        String path = InteractionIdHelper.getDefinedInteractionPath(view);
        // A view with a path is registered and still descended into, so nested interactions are
        // each registered.
        if (path != null) {
            interactions.addInteractionOnScreen(path, view);
        }
        // Children are visited in index order, so registration follows the order of the tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                track(group.getChildAt(i));
            }
        }
    }
}
