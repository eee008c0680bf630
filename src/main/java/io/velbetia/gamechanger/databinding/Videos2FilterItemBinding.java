/*
 * Binds the filter list item layout: a LinearLayout root with two AppCompatTextView children, one
 * under videos2_filter_item_name and one under videos2_selected_filter. The inflate overloads
 * inflate the layout and hand off to bind. bind looks both children up by id and returns a binding
 * only when both exist.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2FilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView videos2FilterItemName;

  @NonNull
  public final AppCompatTextView videos2SelectedFilter;

  private Videos2FilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView videos2FilterItemName,
      @NonNull AppCompatTextView videos2SelectedFilter) {
    this.rootView = rootView;
    this.videos2FilterItemName = videos2FilterItemName;
    this.videos2SelectedFilter = videos2SelectedFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, so the item gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's root. The parent only supplies
    // layout parameters and is added to only when attachToParent is true, which then needs it
    // non-null.
    View root = inflater.inflate(R.layout.videos2_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2FilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups search only the root's descendants. The first child not found leaves its id in
      // place for the error message after the block.
      id = R.id.videos2_filter_item_name;
      AppCompatTextView videos2FilterItemName = ViewBindings.findChildViewById(rootView, id);
      if (videos2FilterItemName == null) {
        break missingId;
      }

      id = R.id.videos2_selected_filter;
      AppCompatTextView videos2SelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (videos2SelectedFilter == null) {
        break missingId;
      }

      return new Videos2FilterItemBinding((LinearLayout) rootView, videos2FilterItemName,
          videos2SelectedFilter);
    }
    // getResourceName yields the package-qualified name of the recorded id, so the message shows
    // which of the two text views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
