/*
 * Binds the form_field_email_address layout and exposes its edit field and label as typed fields
 * beside the root LinearLayout. inflate creates the views and hands them to bind. bind looks up
 * each required child by id in turn and builds the binding only when both are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class FormFieldEmailAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText formFieldEdit;

  @NonNull
  public final AppCompatTextView formFieldLabel;

  private FormFieldEmailAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText formFieldEdit, @NonNull AppCompatTextView formFieldLabel) {
    this.rootView = rootView;
    this.formFieldEdit = formFieldEdit;
    this.formFieldLabel = formFieldLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field_email_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldEmailAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The edit field is checked first, so if both views are missing the error names
      // form_field_edit rather than the label.
      id = R.id.form_field_edit;
      AppCompatEditText formFieldEdit = ViewBindings.findChildViewById(rootView, id);
      if (formFieldEdit == null) {
        break missingId;
      }

      id = R.id.form_field_label;
      AppCompatTextView formFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (formFieldLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must still be a LinearLayout or the
      // cast throws.
      return new FormFieldEmailAddressBinding((LinearLayout) rootView, formFieldEdit,
          formFieldLabel);
    }
    // getResourceName turns the numeric id left by the break into its full name, of the form
    // package:id/name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
