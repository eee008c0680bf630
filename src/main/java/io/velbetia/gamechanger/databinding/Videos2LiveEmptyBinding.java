/*
 * Binding for an empty-state layout with no child views to look up. It only wraps the
 * RelativeLayout root, which inflate creates and bind casts.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class Videos2LiveEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private Videos2LiveEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LiveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LiveEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.videos2_live_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LiveEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case bind reports as a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout, or the cast throws a ClassCastException.
    return new Videos2LiveEmptyBinding((RelativeLayout) rootView);
  }
}
