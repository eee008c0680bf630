/*
 * Provides a binding for the empty player-statistics layout, whose only referenced view is its
 * LinearLayout root. Callers inflate the layout, which then calls bind, or call bind on an
 * existing view; no child views are looked up.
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

public final class MatchPlayerStatEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private so instances only come from bind, which has already checked and cast the root.
   */
  private MatchPlayerStatEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchPlayerStatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchPlayerStatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; with attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.match_player_stat_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchPlayerStatEmptyBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException naming the parameter, since there are no
    // child lookups that would otherwise fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new MatchPlayerStatEmptyBinding((LinearLayout) rootView);
  }
}
