/*
 * View binding for the efc_latest_matches_custom_tab layout, whose root is itself an
 * AppCompatTextView; rootView and tab are therefore one object, and bind does no child lookup.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class EfcLatestMatchesCustomTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tab;

  private EfcLatestMatchesCustomTabBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestMatchesCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestMatchesCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the inflated view comes back rather than the
    // parent, then adds it by hand. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.efc_latest_matches_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcLatestMatchesCustomTabBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException whose message is "rootView" instead of failing later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatTextView fails here with a ClassCastException, not with a
    // missing-view error.
    AppCompatTextView tab = (AppCompatTextView) rootView;

    return new EfcLatestMatchesCustomTabBinding((AppCompatTextView) rootView, tab);
  }
}
