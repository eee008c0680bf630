/*
 * Binds the table_form_item layout, whose root is itself the single AppCompatImageView, so getRoot
 * and tableFormView return the same object. inflate creates the view, attaches it if asked, and
 * calls bind.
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

public final class TableFormItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Not looked up by id: bind assigns the root here, so the image has no separate child view.
   */
  @NonNull
  public final AppCompatImageView tableFormView;

  private TableFormItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView tableFormView) {
    this.rootView = rootView;
    this.tableFormView = tableFormView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TableFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableFormItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageView throws ClassCastException here, after the null
    // check.
    AppCompatImageView tableFormView = (AppCompatImageView) rootView;

    return new TableFormItemBinding((AppCompatImageView) rootView, tableFormView);
  }
}
