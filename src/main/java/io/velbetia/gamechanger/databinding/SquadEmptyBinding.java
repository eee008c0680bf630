/*
 * Wraps the inflated squad_empty layout, whose root is a LinearLayout. It exposes no child views,
 * only that root through getRoot.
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

public final class SquadEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SquadEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is a separate addView, which fails on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.squad_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. A null root is rejected here, and a root
    // that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SquadEmptyBinding((LinearLayout) rootView);
  }
}
