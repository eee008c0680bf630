/*
 * Binds the table_columns layout: a LinearLayout root with a form container and a points
 * container, both LinearLayouts. inflate creates the view, attaches it if asked, then calls bind.
 * bind looks up both children, form first, and throws naming whichever is missing first.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class TableColumnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableFormContainer;

  @NonNull
  public final LinearLayout tablePointsContainer;

  /**
   * Private; bind supplies both containers only after finding them.
   */
  private TableColumnsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableFormContainer, @NonNull LinearLayout tablePointsContainer) {
    this.rootView = rootView;
    this.tableFormContainer = tableFormContainer;
    this.tablePointsContainer = tablePointsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_columns, parent, false);
    // The parent only lends layout parameters during inflation. Attaching happens here and needs a
    // parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableColumnsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // If both containers are missing, the message names table_form_container because it is checked
    // first. When break leaves the block, id holds the last id tried.
    missingId: {
      id = R.id.table_form_container;
      LinearLayout tableFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableFormContainer == null) {
        break missingId;
      }

      id = R.id.table_points_container;
      LinearLayout tablePointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tablePointsContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up only once both children exist.
      return new TableColumnsBinding((LinearLayout) rootView, tableFormContainer,
          tablePointsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
