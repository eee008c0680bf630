/*
 * Binds the efc_matches_empty layout, whose root is a LinearLayout with no child references; the
 * holder exposes only that root, and bind does nothing beyond a null check and a cast.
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

public final class EfcMatchesEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EfcMatchesEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcMatchesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcMatchesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.efc_matches_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcMatchesEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below unchanged and produce a holder whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a LinearLayout throws ClassCastException.
    return new EfcMatchesEmptyBinding((LinearLayout) rootView);
  }
}
