/*
 * Binds the form_field_input layout, holding its root LinearLayout, an AppCompatEditText and an
 * AppCompatTextView label. Every inflate call ends in bind, which resolves the two children by id,
 * edit before label. It either returns a complete binding or throws naming the first id it could
 * not find, so a binding never holds a null child.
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

public final class FormFieldInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText formFieldEdit;

  @NonNull
  public final AppCompatTextView formFieldLabel;

  private FormFieldInputBinding(@NonNull LinearLayout rootView,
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
  public static FormFieldInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The view is added to it by addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.form_field_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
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

      // The cast to LinearLayout throws if the layout's root is some other view type.
      return new FormFieldInputBinding((LinearLayout) rootView, formFieldEdit, formFieldLabel);
    }
    // Turns the id left by the break into its resource name for the message. For example, when
    // only the label lookup failed, this is the form_field_label id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
