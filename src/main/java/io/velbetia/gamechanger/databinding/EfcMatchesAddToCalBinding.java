/*
 * Binds a layout consisting of a single CardView with no child references, so the holder exposes
 * only that card through getRoot; bind just checks for null and casts.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class EfcMatchesAddToCalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private EfcMatchesAddToCalBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcMatchesAddToCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcMatchesAddToCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.efc_matches_add_to_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcMatchesAddToCalBinding bind(@NonNull View rootView) {
    // Guards at run time, since the annotation on the parameter is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up, so any CardView passes; a view of another type throws
    // ClassCastException here.
    return new EfcMatchesAddToCalBinding((CardView) rootView);
  }
}
