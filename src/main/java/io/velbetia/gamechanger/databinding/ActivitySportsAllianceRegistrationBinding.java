/*
 * Gives final, typed references to the five views that the registration layout must contain, under
 * a RelativeLayout root. An instance comes either from inflate, which inflates the layout and
 * passes the result to bind, or from bind on a view that is already inflated. bind looks up each
 * id in a fixed order and throws on the first one missing, so a returned binding never holds a
 * null view. All references are set once in the private constructor and never change afterwards.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * View binding for R.layout.activity_sports_alliance_registration.
 */
public final class ActivitySportsAllianceRegistrationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final LinearLayout formErrorsContainer;

  @NonNull
  public final AppCompatButton formSubmit;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  private ActivitySportsAllianceRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout formContainer, @NonNull LinearLayout formErrorsContainer,
      @NonNull AppCompatButton formSubmit, @NonNull RelativeLayout progressContainer,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.formErrorsContainer = formErrorsContainer;
    this.formSubmit = formSubmit;
    this.progressContainer = progressContainer;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportsAllianceRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsAllianceRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root rather than
    // the parent, which bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_sports_alliance_registration, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument inflate passes
      // null together with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsAllianceRegistrationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed. For example, a missing form_submit leaves id equal to R.id.form_submit for
    // the message below.
    int id;
    missingId: {
      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.form_errors_container;
      LinearLayout formErrorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (formErrorsContainer == null) {
        break missingId;
      }

      id = R.id.form_submit;
      AppCompatButton formSubmit = ViewBindings.findChildViewById(rootView, id);
      if (formSubmit == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here rather than NullPointerException.
      return new ActivitySportsAllianceRegistrationBinding((RelativeLayout) rootView, formContainer,
          formErrorsContainer, formSubmit, progressContainer, toolbarBack);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
