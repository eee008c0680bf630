/*
 * Binds the table_header layout: a LinearLayout root holding a fullscreen image button, a
 * competition text view, a logo image and a Material switch. Both inflate overloads end in bind,
 * which finds the four children by id one after another. It returns a binding only when all four
 * are present; otherwise it throws with the name of the first absent id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import io.velbetia.gamechanger.R;

public final class TableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton tableFullscreenButton;

  @NonNull
  public final AppCompatTextView tableHeaderCompetition;

  @NonNull
  public final AppCompatImageView tableHeaderLogo;

  @NonNull
  public final MaterialSwitch tableHeaderSwitch;

  private TableHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton tableFullscreenButton,
      @NonNull AppCompatTextView tableHeaderCompetition,
      @NonNull AppCompatImageView tableHeaderLogo, @NonNull MaterialSwitch tableHeaderSwitch) {
    this.rootView = rootView;
    this.tableFullscreenButton = tableFullscreenButton;
    this.tableHeaderCompetition = tableHeaderCompetition;
    this.tableHeaderLogo = tableHeaderLogo;
    this.tableHeaderSwitch = tableHeaderSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attach is false; attaching is done by the
    // next step. With attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break, with no
    // flag variable. Leaving the block by falling off its end cannot happen, because it ends in a
    // return.
    missingId: {
      id = R.id.table_fullscreen_button;
      AppCompatImageButton tableFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (tableFullscreenButton == null) {
        break missingId;
      }

      id = R.id.table_header_competition;
      AppCompatTextView tableHeaderCompetition = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderCompetition == null) {
        break missingId;
      }

      id = R.id.table_header_logo;
      AppCompatImageView tableHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderLogo == null) {
        break missingId;
      }

      id = R.id.table_header_switch;
      MaterialSwitch tableHeaderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderSwitch == null) {
        break missingId;
      }

      // The button and the switch are stored as found; this code sets no listeners and no checked
      // state on them. The root cast throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new TableHeaderBinding((LinearLayout) rootView, tableFullscreenButton,
          tableHeaderCompetition, tableHeaderLogo, tableHeaderSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
