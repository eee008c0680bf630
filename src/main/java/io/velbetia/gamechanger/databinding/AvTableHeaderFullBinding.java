/*
 * Binds the av_table_header_full layout, with a LinearLayout root holding a header image button, a
 * logo and a points container. It has the same ids as AvTableHeaderBinding except
 * table_form_container, which it neither looks up nor exposes. bind resolves the three ids in
 * order and returns the binding, or throws a NullPointerException naming the first id that is
 * missing. Both inflate overloads end in bind.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvTableHeaderFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton tableHeaderButton;

  @NonNull
  public final AppCompatImageView tableHeaderLogo;

  @NonNull
  public final LinearLayout tablePointsContainer;

  private AvTableHeaderFullBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton tableHeaderButton, @NonNull AppCompatImageView tableHeaderLogo,
      @NonNull LinearLayout tablePointsContainer) {
    this.rootView = rootView;
    this.tableHeaderButton = tableHeaderButton;
    this.tableHeaderLogo = tableHeaderLogo;
    this.tablePointsContainer = tablePointsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvTableHeaderFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvTableHeaderFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_table_header_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvTableHeaderFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If table_header_button cannot be found, the break leaves id at R.id.table_header_button
      // and the exception below names it; the logo and points container lookups are then skipped.
      id = R.id.table_header_button;
      AppCompatImageButton tableHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderButton == null) {
        break missingId;
      }

      id = R.id.table_header_logo;
      AppCompatImageView tableHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderLogo == null) {
        break missingId;
      }

      id = R.id.table_points_container;
      LinearLayout tablePointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tablePointsContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another view class passes
      // every child lookup and only then fails with a ClassCastException.
      return new AvTableHeaderFullBinding((LinearLayout) rootView, tableHeaderButton,
          tableHeaderLogo, tablePointsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
