/*
 * Binds the career_recycler_item layout, a RelativeLayout with a TableLayout and a title text
 * view, to an object with direct references to those two children. inflate builds the tree and
 * passes its root to bind, which resolves each child by ID and throws if one is missing. Its child
 * IDs, table_layout and title, match those in the awards list item binding, but each binding
 * resolves them only within its own inflated tree.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * A view binding class for ease of binding to the views of the career_recycler_item layout.
 */
public final class CareerRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after both lookups succeed, so both fields are non-null.
   */
  private CareerRecyclerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout tableLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.career_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // table_layout is checked first, so it is the ID reported when both children are missing.
    missingId: {
      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new CareerRecyclerItemBinding((RelativeLayout) rootView, tableLayout, title);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
