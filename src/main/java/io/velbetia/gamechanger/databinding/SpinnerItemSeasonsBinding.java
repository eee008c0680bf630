/*
 * Binds spinner_item_seasons, whose entire layout is one TextView. That view serves as both root
 * and the season field. inflate builds the view, attaches it when asked, and passes it to bind,
 * which checks for null and casts.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class SpinnerItemSeasonsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView season;

  private SpinnerItemSeasonsBinding(@NonNull TextView rootView, @NonNull TextView season) {
    this.rootView = rootView;
    this.season = season;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, returning a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.spinner_item_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSeasonsBinding bind(@NonNull View rootView) {
    // A null view fails fast here with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The season field aliases the root, so any view other than a TextView fails with
    // ClassCastException.
    TextView season = (TextView) rootView;

    return new SpinnerItemSeasonsBinding((TextView) rootView, season);
  }
}
