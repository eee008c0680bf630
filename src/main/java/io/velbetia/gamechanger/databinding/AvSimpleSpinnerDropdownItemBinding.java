/*
 * Binds the av_simple_spinner_dropdown_item layout, whose whole content is one
 * AppCompatCheckedTextView that serves as both the root and text1. With no children to find, bind
 * only checks for null and casts.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import io.velbetia.gamechanger.R;

public final class AvSimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  /**
   * Refers to the same view as rootView, since both constructor arguments come from the one cast
   * in bind.
   */
  @NonNull
  public final AppCompatCheckedTextView text1;

  private AvSimpleSpinnerDropdownItemBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvSimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvSimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_simple_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvSimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException naming the argument, before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // A root of any other type throws ClassCastException at this cast.
    return new AvSimpleSpinnerDropdownItemBinding((AppCompatCheckedTextView) rootView,
        (AppCompatCheckedTextView) rootView);
  }
}
