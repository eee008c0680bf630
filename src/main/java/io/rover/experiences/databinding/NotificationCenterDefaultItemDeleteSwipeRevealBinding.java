/*
 * View binding for the delete swipe-reveal layout, which has no child views looked up by id, so it
 * holds only the RelativeLayout root. inflate builds the view and passes it to bind, which wraps
 * it.
 */
package io.rover.experiences.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rover.experiences.R;

public final class NotificationCenterDefaultItemDeleteSwipeRevealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NotificationCenterDefaultItemDeleteSwipeRevealBinding(
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCenterDefaultItemDeleteSwipeRevealBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCenterDefaultItemDeleteSwipeRevealBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true then adds it to parent by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notification_center_default_item_delete_swipe_reveal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCenterDefaultItemDeleteSwipeRevealBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException named rootView before the cast, which
    // throws ClassCastException for a non-RelativeLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NotificationCenterDefaultItemDeleteSwipeRevealBinding((RelativeLayout) rootView);
  }
}
