/*
 * Binds the view tree of the activity_form layout to typed fields for the form title, description,
 * field and error containers, submit button, status texts, progress overlay and toolbar. The two
 * inflate overloads build the tree, attach it to a parent when asked, and pass it to bind. bind
 * resolves eleven children in a fixed order and creates the object only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

/**
 * Binding for XML file: res/layout/activity_form.xml
 */
@SuppressWarnings("FieldCanBeLocal")
public final class ActivityFormBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the RelativeLayout roots of the other bindings, and getRoot
   * is the only way to reach it.
   */
  private final @NonNull LinearLayout rootView;

  public final @NonNull AppCompatTextView formDescription;

  public final @NonNull LinearLayout formErrorsContainer;

  public final @NonNull LinearLayout formFieldsContainer;

  public final @NonNull AppCompatTextView formMissingFields;

  public final @NonNull AppCompatButton formSubmit;

  public final @NonNull AppCompatTextView formSuccess;

  public final @NonNull AppCompatTextView formTitle;

  public final @NonNull RelativeLayout progressContainer;

  public final @NonNull Toolbar toolbar;

  public final @NonNull AppCompatImageButton toolbarClose;

  public final @NonNull AppCompatTextView toolbarTitle;

  /**
   * Callers get instances only through bind, which guarantees that none of these arguments is
   * null.
   */
  private ActivityFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView formDescription, @NonNull LinearLayout formErrorsContainer,
      @NonNull LinearLayout formFieldsContainer, @NonNull AppCompatTextView formMissingFields,
      @NonNull AppCompatButton formSubmit, @NonNull AppCompatTextView formSuccess,
      @NonNull AppCompatTextView formTitle, @NonNull RelativeLayout progressContainer,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarClose,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.formDescription = formDescription;
    this.formErrorsContainer = formErrorsContainer;
    this.formFieldsContainer = formFieldsContainer;
    this.formMissingFields = formMissingFields;
    this.formSubmit = formSubmit;
    this.formSuccess = formSuccess;
    this.formTitle = formTitle;
    this.progressContainer = progressContainer;
    this.toolbar = toolbar;
    this.toolbarClose = toolbarClose;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the returned root is detached and its layout
   * attributes are not resolved against any container.
   */
  public static @NonNull ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the addView below, so the same path serves both the attached
    // and the detached case.
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityFormBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that when the block is left early, id names the view
    // that failed; checks follow declaration order, so the first absent view in that order is the
    // one reported.
    missingId: {
      id = R.id.form_description;
      AppCompatTextView formDescription = ViewBindings.findChildViewById(rootView, id);
      if (formDescription == null) {
        break missingId;
      }

      id = R.id.form_errors_container;
      LinearLayout formErrorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (formErrorsContainer == null) {
        break missingId;
      }

      id = R.id.form_fields_container;
      LinearLayout formFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (formFieldsContainer == null) {
        break missingId;
      }

      id = R.id.form_missing_fields;
      AppCompatTextView formMissingFields = ViewBindings.findChildViewById(rootView, id);
      if (formMissingFields == null) {
        break missingId;
      }

      id = R.id.form_submit;
      AppCompatButton formSubmit = ViewBindings.findChildViewById(rootView, id);
      if (formSubmit == null) {
        break missingId;
      }

      id = R.id.form_success;
      AppCompatTextView formSuccess = ViewBindings.findChildViewById(rootView, id);
      if (formSuccess == null) {
        break missingId;
      }

      id = R.id.form_title;
      AppCompatTextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      AppCompatImageButton toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast requires the inflated root
      // to be a LinearLayout and throws a ClassCastException otherwise.
      return new ActivityFormBinding((LinearLayout) rootView, formDescription,
          formErrorsContainer, formFieldsContainer, formMissingFields, formSubmit, formSuccess,
          formTitle, progressContainer, toolbar, toolbarClose, toolbarTitle);
    }
    // Resolves the numeric id to its resource name so that the exception message identifies the
    // missing layout entry, for example form_submit when the button lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
