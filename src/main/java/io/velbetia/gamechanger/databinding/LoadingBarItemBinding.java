/*
 * Wraps the loading_bar_item layout, which exposes no child views, so only the LinearLayout root
 * is kept. inflate creates the view and bind null-checks and casts it.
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

public final class LoadingBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadingBarItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only lends layout params, and addView below attaches the
    // view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBarItemBinding bind(@NonNull View rootView) {
    // Having no children to resolve, bind's only check of its own is for a null root, reported
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new LoadingBarItemBinding((LinearLayout) rootView);
  }
}
