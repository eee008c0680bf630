/*
 * Binds the awards_recycler_item layout, a RelativeLayout holding a TableLayout and a title text
 * view, to an object whose two public fields reference those children. inflate builds the tree and
 * hands its root to bind, which finds each child by ID and throws if either is absent. bind also
 * accepts a view that was inflated elsewhere.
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
 * A view binding class for ease of binding to the views of the awards_recycler_item layout.
 */
public final class AwardsRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only from bind, after both lookups succeed, so neither field is ever null.
   */
  private AwardsRecyclerItemBinding(@NonNull RelativeLayout rootView,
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
  public static AwardsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; attaching happens on the next lines, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.awards_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardsRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // The table is looked up before the title, so when both are missing the exception names
    // table_layout.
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

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new AwardsRecyclerItemBinding((RelativeLayout) rootView, tableLayout, title);
    }
    // The ID left in id by the failed step becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
