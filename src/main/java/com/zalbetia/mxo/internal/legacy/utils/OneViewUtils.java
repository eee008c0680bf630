package com.zalbetia.mxo.internal.legacy.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * <p>
 * OneViewUtils class.
 * </p>
 *
 */
public class OneViewUtils {
  private View view;

  /**
   * <p>
   * forView.
   * </p>
   *
   * @param view
   *          a {@link android.view.View} object.
   * @return a {@link OneViewUtils} object.
   */
  public static OneViewUtils forView(View view) {
    return new OneViewUtils(view);
  }

  private OneViewUtils(View view) {
    this.view = view;
  }

  /**
   * <p>
   * isParentOf.
   * </p>
   *
   * @param child
   *          a {@link android.view.View} object.
   * @return a boolean.
   */
  public boolean isParentOf(View child) {
    return isParentOf(child, view);
  }

  /**
   * Returns true only if parent is a strict ancestor of child. A null argument, a parent that is
   * not a ViewGroup, or a parent that is the same view all give false.
   */
  private static boolean isParentOf(View child, View parent) {
    if ((child == null) || (parent == null))
      return false;

    if (!(parent instanceof ViewGroup))
      return false;

    if (parent == child) {
      return false;
    }

    // Walks up while the parent is a ViewGroup, so the walk stops at a ViewRootImpl or any other
    // non-ViewGroup parent.
    while (child.getParent() instanceof ViewGroup) {
      if (child.getParent() == parent) {
        return true;
      }
      child = (ViewGroup) child.getParent();
    }

    return false;
  }

  /**
   * <p>
   * isChildOf.
   * </p>
   *
   * @param parent
   *          a {@link android.view.View} object.
   * @return a boolean.
   */
  public boolean isChildOf(View parent) {
    return isParentOf(view, parent);
  }

  /**
   * Checks if is over.
   *
   * @param next a {@link android.view.View} object
   * @return a boolean
   */
  public boolean isOver(View next) {
    HashMap<ViewGroup, View> currentHierarchy = new HashMap<ViewGroup, View>();

    View current = view;
    if ((current == null) || (next == null))
      return false;

    // Maps every ancestor to the child through which this view is reached, so the first shared
    // ancestor can be found in a single upward walk from next.
    while ((current.getParent() != null) && (current.getParent() instanceof ViewGroup)) {
      ViewGroup parent = (ViewGroup) current.getParent();
      currentHierarchy.put(parent, current);
      current = parent;
    }

    if (next instanceof ViewGroup) {
      // Next is an ancestor of this view, and a child always draws over its container.
      if (currentHierarchy.get(next) != null)
        return true;
    }
    while ((next.getParent() != null) && (next.getParent() instanceof ViewGroup)) {
      ViewGroup parent = (ViewGroup) next.getParent();

      View child = currentHierarchy.get(parent);
      if (child != null) {
        // A higher index draws later and so on top. For example, indexes 3 and 1 give true.
        return parent.indexOfChild(child) > parent.indexOfChild(next);
      }
      next = parent;
    }

    // No common ancestor was found, for instance because the views are in separate windows.
    return false;
  }
}
