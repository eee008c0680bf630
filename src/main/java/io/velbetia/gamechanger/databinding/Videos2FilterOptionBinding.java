/*
 * Binds the filter option row layout: a LinearLayout root with an AppCompatTextView under
 * filter_name and an AppCompatImageView under tick. bind resolves both by id after either inflate
 * overload has inflated the layout. It throws if either is missing, so callers can use both fields
 * without null checks.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2FilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView filterName;

  @NonNull
  public final AppCompatImageView tick;

  private Videos2FilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView filterName, @NonNull AppCompatImageView tick) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.tick = tick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2FilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2FilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the row root for bind. The parent, if any, only supplies layout
    // parameters unless attachToParent asks for an explicit add.
    View root = inflater.inflate(R.layout.videos2_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2FilterOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_name;
      AppCompatTextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // Reached only when filter_name was found, so if both views are missing the error names
      // filter_name, not tick.
      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout, or
      // ClassCastException is thrown.
      return new Videos2FilterOptionBinding((LinearLayout) rootView, filterName, tick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
