/*
 * Wraps an inflated form row whose root is a LinearLayout and exposes its label, edit text and
 * error text as final fields. Both inflate overloads end in bind, and a caller holding an already
 * inflated view can call bind directly. bind finds each child by id and builds the object only
 * when all three exist; otherwise it throws and names the first missing id. As a result, the
 * fields are never null on any instance.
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

public final class SportsAllianceFormEditTextContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView label;

  private SportsAllianceFormEditTextContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorText = errorText;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsAllianceFormEditTextContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportsAllianceFormEditTextContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching is done below with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sports_alliance_form_edit_text_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsAllianceFormEditTextContainerBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found when the block is left early.
    int id;
    // Lookups run in the order editText, errorText, label. If several are missing, the message
    // names the earliest one in that order.
    missingId: {
      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with a
      // ClassCastException rather than the missing-id error.
      return new SportsAllianceFormEditTextContainerBinding((LinearLayout) rootView, editText,
          errorText, label);
    }
    // getResourceName turns the numeric id into its package:type/name resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
