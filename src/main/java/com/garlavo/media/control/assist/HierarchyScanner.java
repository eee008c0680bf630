package com.garlavo.media.control.assist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Installs itself on every nested ViewGroup so additions and removals anywhere below the root are
 * reported, not just direct children.
 */
public abstract class HierarchyScanner implements ViewGroup.OnHierarchyChangeListener {

  @Override
  public final void onChildViewAdded(View parent, View child) {
    onDescendantViewAdded(child);
    // The callback runs before the scan, so a view is reported before its own descendants.
    scan(child, this);
  }

  @Override
  public final void onChildViewRemoved(View parent, View child) {
    // The scan runs before the callback, so descendants are reported removed before the view that
    // held them.
    scan(child, null);
    onDescendantViewRemoved(child);
  }

  private void scan(View view, ViewGroup.OnHierarchyChangeListener listener) {
    if (!(view instanceof ViewGroup)) {
      return;
    }

    ViewGroup parent = (ViewGroup)view;
    parent.setOnHierarchyChangeListener(listener);
    // AdapterView children are recycled by the adapter and are not walked or reported
    // individually; only the AdapterView itself gets the listener.
    if (parent instanceof android.widget.AdapterView) {
      return;
    }

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childView = parent.getChildAt(i);
      if (listener != null) {
        // Recursion goes through the public callbacks so each nested child is reported and scanned
        // the same way as a direct addition.
        onChildViewAdded(parent, childView);
      } else {
        onChildViewRemoved(parent, childView);
      }
    }
  }

  /**
   * Event raised when a descendant view is added to this view.
   * 
   * @param view The added descendant view.
   */
  public abstract void onDescendantViewAdded(View view);

  /**
   * Event raised when a descendant view is removed from this view.
   * 
   * @param view The removed descendant view.
   */
  public abstract void onDescendantViewRemoved(View view);

}
