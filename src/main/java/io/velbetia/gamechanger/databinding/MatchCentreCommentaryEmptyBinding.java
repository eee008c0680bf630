/*
 * Wraps the empty-commentary layout, whose only bound view is its LinearLayout root, so it can be
 * inflated and handled like the other commentary bindings. bind needs no child lookups and only
 * checks the root before casting it.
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

public final class MatchCentreCommentaryEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MatchCentreCommentaryEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCentreCommentaryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCentreCommentaryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_centre_commentary_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCentreCommentaryEmptyBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and store a null root, so this check makes a null argument fail
    // at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MatchCentreCommentaryEmptyBinding((LinearLayout) rootView);
  }
}
