/*
 * Narrows a list of interaction views to those that would show on screen. Views that fail the test
 * are removed from the caller's own list, and that same list is returned.
 */
package com.zalbetia.mxo.internal.legacy.highlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath;
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper;

import java.util.List;

class TransparentInteractionsFilter {

  static List<View> filterInteractions(Activity activity, List<View> visibleViews) {
    // Stepping the index back after a removal stops the element that shifts into the freed slot
    // from being skipped.
    for (int i = 0; i < visibleViews.size(); i++) {
      if (!isInteractionInvisible(activity, visibleViews.get(i))) {
        visibleViews.remove(i);
        // situation, when we remove item and shift list to left
        i -= 1;
      }
    }

    return visibleViews;
  }

  /**
   * Returns true when the view is kept. That means a visible WebView, or a visible non-WebView
   * group with at least one visible child. Plain views and empty groups fail unless rescued below.
   */
  private static boolean isInteractionInvisible(Activity activity, View view) {
    boolean isViewAnchor = view.getVisibility() == View.VISIBLE;
    boolean isViewAtAnchor = false;

    if (isViewAnchor) {
      if (view instanceof ViewGroup && !(view instanceof WebView)) {
        //a view group counts only if at least one of its children is visible
        if (((ViewGroup) view).getChildCount() > 0) {
          boolean isSearchView = false;
          for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            isSearchView = isSearchView ||
                ((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE;
          }
          isViewAtAnchor = isSearchView;
        }
      } else if (view instanceof WebView) {
        isViewAtAnchor = true;
      }
    }

    // A view that failed is still kept when it is an activity interaction whose action bar has
    // trackable elements; with a null activity no such rescue happens.
    if (!isViewAnchor || !isViewAtAnchor) {
      //Activity interactions are kept when their action bar has trackable elements
      if (activity != null) {
        String interactionId = InteractionIdHelper.getDefinedInteractionPath(view);

        if (interactionId != null && OneInteractionElementsPath.isActivityInteraction(interactionId) &&
            OneInteractionElementsPath.interactionContainsTrackableElements("",
                ActionBarFinder.findActionBar(activity, view))) {
          return true;
        }
      }
    }

    return isViewAnchor && isViewAtAnchor;
  }
}
