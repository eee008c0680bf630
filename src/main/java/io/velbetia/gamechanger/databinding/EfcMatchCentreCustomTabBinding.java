/*
 * Wraps a layout whose entire content is one AppCompatTextView; bind needs no id lookups and
 * stores the view it is given both as the root and as tab, so tab and getRoot always return the
 * same view.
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

public final class EfcMatchCentreCustomTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tab;

  private EfcMatchCentreCustomTabBinding(@NonNull AppCompatTextView rootView,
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
  public static EfcMatchCentreCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcMatchCentreCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.efc_match_centre_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcMatchCentreCustomTabBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check fails fast with a message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails here with ClassCastException.
    AppCompatTextView tab = (AppCompatTextView) rootView;

    return new EfcMatchCentreCustomTabBinding((AppCompatTextView) rootView, tab);
  }
}
