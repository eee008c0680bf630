/*
 * Binds the filter screen layout: a LinearLayout root holding an AppCompatButton and a
 * RecyclerView. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * both children by id and builds the object, or throws a NullPointerException naming the first id
 * it could not find.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2FilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton filterButton;

  @NonNull
  public final RecyclerView recycler;

  private Videos2FilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton filterButton, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs.
    // Attachment follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.videos2_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2FilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up before the recycler, so if both are absent the error reports
      // filter_button.
      id = R.id.filter_button;
      AppCompatButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new Videos2FilterFragmentBinding((LinearLayout) rootView, filterButton, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
