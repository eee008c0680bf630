/*
 * Binds sports_alliance_form_checkbox_container, a LinearLayout holding a checkbox and a
 * description text. The inflate overloads inflate detached, optionally add the root to a parent,
 * and call bind. bind resolves checkBox and then description by id. It constructs the holder only
 * when both exist, and throws with the missing id's name otherwise.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class SportsAllianceFormCheckboxContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private SportsAllianceFormCheckboxContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsAllianceFormCheckboxContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportsAllianceFormCheckboxContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attachToRoot is always passed, so the returned view is the layout root that bind
    // needs. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.sports_alliance_form_checkbox_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsAllianceFormCheckboxContainerBinding bind(@NonNull View rootView) {
    // id holds the view id that was last looked up, for the error message
    int id;
    // Labeled block: a failed lookup breaks to the throw. If both views are missing, the exception
    // names checkBox, because it is looked up first.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // ClassCastException results if the root view is not a LinearLayout.
      return new SportsAllianceFormCheckboxContainerBinding((LinearLayout) rootView, checkBox,
          description);
    }
    // The error path resolves the id through the root's Resources to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
