/*
 * Wraps the view tree of R.layout.av_table_header_mini so callers reach its background image, logo
 * image and two LinearLayout containers through typed fields instead of repeated ID lookups. Both
 * inflate overloads build the tree and hand it to bind. bind finds each required child by ID,
 * casts the root to RelativeLayout and only then calls the private constructor. An instance
 * therefore never holds a null field, and a missing child ends binding with a NullPointerException
 * that names the first absent ID.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvTableHeaderMiniBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the interface's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tableFormContainer;

  @NonNull
  public final AppCompatImageView tableHeaderBackground;

  @NonNull
  public final AppCompatImageView tableHeaderLogo;

  @NonNull
  public final LinearLayout tablePointsContainer;

  private AvTableHeaderMiniBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tableFormContainer, @NonNull AppCompatImageView tableHeaderBackground,
      @NonNull AppCompatImageView tableHeaderLogo,
      @NonNull LinearLayout tablePointsContainer) {
    this.rootView = rootView;
    this.tableFormContainer = tableFormContainer;
    this.tableHeaderBackground = tableHeaderBackground;
    this.tableHeaderLogo = tableHeaderLogo;
    this.tablePointsContainer = tablePointsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvTableHeaderMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvTableHeaderMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed while attachToRoot stays false, so the inflater can build the root's layout
    // parameters from parent without attaching it; with true it would return parent instead of the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.av_table_header_mini, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvTableHeaderMiniBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.table_form_container;
      LinearLayout tableFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableFormContainer == null) {
        break missingId;
      }

      id = R.id.table_header_background;
      AppCompatImageView tableHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderBackground == null) {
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

      // This cast throws ClassCastException if bind receives a root that is not a RelativeLayout,
      // even when all four children were found.
      return new AvTableHeaderMiniBinding((RelativeLayout) rootView, tableFormContainer,
          tableHeaderBackground, tableHeaderLogo, tablePointsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
