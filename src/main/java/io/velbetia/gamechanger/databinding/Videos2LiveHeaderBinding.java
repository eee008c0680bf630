/*
 * Wraps the videos2_live_header layout, whose LinearLayout root is the only view it keeps. No
 * child views are looked up, so bind only checks the root and casts it.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class Videos2LiveHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private Videos2LiveHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated LinearLayout itself. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.videos2_live_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LiveHeaderBinding bind(@NonNull View rootView) {
    // This is the sole check, because no child ids are needed. A root of any type other than
    // LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Videos2LiveHeaderBinding((LinearLayout) rootView);
  }
}
