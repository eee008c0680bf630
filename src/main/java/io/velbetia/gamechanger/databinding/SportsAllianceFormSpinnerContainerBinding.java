/*
 * Wraps an inflated form row whose root is a LinearLayout and exposes a DropDownList, an error
 * text and a label as final fields. Both inflate overloads funnel into bind, which can also be
 * called on a view inflated elsewhere. bind resolves every child by id and constructs the object
 * only if all three are found. Otherwise it throws and names the first id that was absent, so no
 * field is ever null on a built instance.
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
import io.velbetia.gamechanger.widgets.DropDownList;

public final class SportsAllianceFormSpinnerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownList dropdown;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView label;

  private SportsAllianceFormSpinnerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownList dropdown, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.errorText = errorText;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsAllianceFormSpinnerContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportsAllianceFormSpinnerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent is used only for layout parameters. The optional
    // attach is a separate addView call, which needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.sports_alliance_form_spinner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsAllianceFormSpinnerContainerBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found when the block is left early.
    int id;
    // Order of checks is dropdown, errorText, then label. When more than one child is missing,
    // only the first in that order is reported.
    missingId: {
      id = R.id.dropdown;
      DropDownList dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout fails at this cast with a ClassCastException.
      return new SportsAllianceFormSpinnerContainerBinding((LinearLayout) rootView, dropdown,
          errorText, label);
    }
    // The numeric id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
