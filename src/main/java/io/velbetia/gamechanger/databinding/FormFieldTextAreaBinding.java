/*
 * Typed wrapper around the root LinearLayout of the form_field_text_area layout; it keeps no child
 * views. The inflate overloads create the view and route it through bind, which validates it is
 * non-null and casts it.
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

public final class FormFieldTextAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FormFieldTextAreaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; the explicit addView below
    // only runs for attachToParent true and requires a non-null parent.
    View root = inflater.inflate(R.layout.form_field_text_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldTextAreaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is another view type.
    return new FormFieldTextAreaBinding((LinearLayout) rootView);
  }
}
