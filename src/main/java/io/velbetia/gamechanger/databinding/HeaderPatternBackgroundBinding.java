/*
 * Inflates the header_pattern_background layout, whose root is a single AppCompatImageView, and
 * wraps that view in a holder so callers reach it through a typed field instead of a lookup. Both
 * inflate overloads end in bind, which does no child lookups.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class HeaderPatternBackgroundBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView headerPattern;

  private HeaderPatternBackgroundBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView headerPattern) {
    this.rootView = rootView;
    this.headerPattern = headerPattern;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPatternBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPatternBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent still supplies layout params. Since
    // addView is called on it by hand, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.header_pattern_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPatternBackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the image, so headerPattern and rootView refer to the same object.
    AppCompatImageView headerPattern = (AppCompatImageView) rootView;

    return new HeaderPatternBackgroundBinding((AppCompatImageView) rootView, headerPattern);
  }
}
