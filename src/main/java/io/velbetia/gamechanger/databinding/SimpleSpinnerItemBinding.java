/*
 * Binds simple_spinner_item, whose root is itself an AppCompatTextView, so the holder's root and
 * its text1 field are the same view. inflate builds the view, optionally attaches it, and calls
 * bind, which does no child lookup and only casts the root.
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

public final class SimpleSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView text1;

  private SimpleSpinnerItemBinding(@NonNull AppCompatTextView rootView,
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
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a free-standing text view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with message rootView, instead of a
    // failure later at the cast or in the caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed: the text view is the root, so a root of any other type throws
    // ClassCastException here.
    AppCompatTextView text1 = (AppCompatTextView) rootView;

    return new SimpleSpinnerItemBinding((AppCompatTextView) rootView, text1);
  }
}
