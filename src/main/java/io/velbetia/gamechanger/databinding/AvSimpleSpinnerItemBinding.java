/*
 * Binds the av_simple_spinner_item layout, which is made of one AppCompatTextView used as both the
 * root and text1; bind performs no id lookups, only a null check and a cast.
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

public final class AvSimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView; both fields are set from the single cast in bind.
   */
  @NonNull
  public final AppCompatTextView text1;

  private AvSimpleSpinnerItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvSimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvSimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvSimpleSpinnerItemBinding bind(@NonNull View rootView) {
    // Null fails here with the argument named, rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // A root that is not an AppCompatTextView throws ClassCastException here.
    return new AvSimpleSpinnerItemBinding((AppCompatTextView) rootView,
        (AppCompatTextView) rootView);
  }
}
