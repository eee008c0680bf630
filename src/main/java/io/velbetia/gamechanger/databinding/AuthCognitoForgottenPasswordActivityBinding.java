/*
 * Binds the forgotten-password screen layout, whose root must be a RelativeLayout, to 22 typed
 * child views. These are labels, edit fields and error texts for the email, code and new-password
 * entries, two entry containers, two buttons, a progress bar and its container, and a toolbar with
 * its back button. Both inflate overloads end in bind, which looks up every view by id in the
 * order written there. bind throws a NullPointerException naming the first view it cannot find.
 * Unlike the other bindings, no public field refers to the root, so only getRoot exposes it.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AuthCognitoForgottenPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The code, email2, new-password and repeat-new-password entries each have a label, an edit
   * field and an error text bound here.
   */
  @NonNull
  public final AppCompatTextView codeError;

  @NonNull
  public final AppCompatTextView codeLabel;

  @NonNull
  public final AppCompatEditText codeValue;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatTextView email2Error;

  @NonNull
  public final AppCompatTextView email2Label;

  @NonNull
  public final AppCompatEditText email2Value;

  /**
   * The email entry has a label and an edit field, but unlike email2 it has no error text bound.
   */
  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatEditText emailValue;

  /**
   * Typed as LinearLayoutCompat, while enterEmailContainer is a plain LinearLayout. Each declared
   * type must match the view class in the layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat enterCodeContainer;

  @NonNull
  public final LinearLayout enterEmailContainer;

  @NonNull
  public final AppCompatTextView newPasswordError;

  @NonNull
  public final AppCompatTextView newPasswordLabel;

  @NonNull
  public final AppCompatEditText newPasswordValue;

  /**
   * Bound separately from progressContainer. The binding records no link between the two views.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final AppCompatTextView repeatNewPasswordError;

  @NonNull
  public final AppCompatTextView repeatNewPasswordLabel;

  @NonNull
  public final AppCompatEditText repeatNewPasswordValue;

  @NonNull
  public final AppCompatButton setPasswordButton;

  /**
   * This is the appcompat Toolbar, not the platform one, so the layout must use the appcompat
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * The constructor is private, so instances come only from bind after all 22 lookups have
   * succeeded. It stores each argument unchanged in its matching field.
   */
  private AuthCognitoForgottenPasswordActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView codeError, @NonNull AppCompatTextView codeLabel,
      @NonNull AppCompatEditText codeValue, @NonNull AppCompatButton continueButton,
      @NonNull AppCompatTextView email2Error, @NonNull AppCompatTextView email2Label,
      @NonNull AppCompatEditText email2Value, @NonNull AppCompatTextView emailLabel,
      @NonNull AppCompatEditText emailValue, @NonNull LinearLayoutCompat enterCodeContainer,
      @NonNull LinearLayout enterEmailContainer, @NonNull AppCompatTextView newPasswordError,
      @NonNull AppCompatTextView newPasswordLabel, @NonNull AppCompatEditText newPasswordValue,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressContainer,
      @NonNull AppCompatTextView repeatNewPasswordError,
      @NonNull AppCompatTextView repeatNewPasswordLabel,
      @NonNull AppCompatEditText repeatNewPasswordValue, @NonNull AppCompatButton setPasswordButton,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.codeError = codeError;
    this.codeLabel = codeLabel;
    this.codeValue = codeValue;
    this.continueButton = continueButton;
    this.email2Error = email2Error;
    this.email2Label = email2Label;
    this.email2Value = email2Value;
    this.emailLabel = emailLabel;
    this.emailValue = emailValue;
    this.enterCodeContainer = enterCodeContainer;
    this.enterEmailContainer = enterEmailContainer;
    this.newPasswordError = newPasswordError;
    this.newPasswordLabel = newPasswordLabel;
    this.newPasswordValue = newPasswordValue;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.repeatNewPasswordError = repeatNewPasswordError;
    this.repeatNewPasswordLabel = repeatNewPasswordLabel;
    this.repeatNewPasswordValue = repeatNewPasswordValue;
    this.setPasswordButton = setPasswordButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCognitoForgottenPasswordActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets the detached root, ready to be set as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCognitoForgottenPasswordActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned. Attaching only happens through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.auth_cognito_forgotten_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCognitoForgottenPasswordActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it holds the missing view. For
      // example, a layout lacking both code_value and toolbar reports only code_value, because
      // code_value is checked earlier.
      id = R.id.code_error;
      AppCompatTextView codeError = ViewBindings.findChildViewById(rootView, id);
      if (codeError == null) {
        break missingId;
      }

      id = R.id.code_label;
      AppCompatTextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.code_value;
      AppCompatEditText codeValue = ViewBindings.findChildViewById(rootView, id);
      if (codeValue == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email2_error;
      AppCompatTextView email2Error = ViewBindings.findChildViewById(rootView, id);
      if (email2Error == null) {
        break missingId;
      }

      id = R.id.email2_label;
      AppCompatTextView email2Label = ViewBindings.findChildViewById(rootView, id);
      if (email2Label == null) {
        break missingId;
      }

      id = R.id.email2_value;
      AppCompatEditText email2Value = ViewBindings.findChildViewById(rootView, id);
      if (email2Value == null) {
        break missingId;
      }

      id = R.id.email_label;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_value;
      AppCompatEditText emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.enter_code_container;
      // Because the lookup is generic, a view of another class under this id causes
      // ClassCastException here, not a null result.
      LinearLayoutCompat enterCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeContainer == null) {
        break missingId;
      }

      id = R.id.enter_email_container;
      LinearLayout enterEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailContainer == null) {
        break missingId;
      }

      id = R.id.new_password_error;
      AppCompatTextView newPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordError == null) {
        break missingId;
      }

      id = R.id.new_password_label;
      AppCompatTextView newPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLabel == null) {
        break missingId;
      }

      id = R.id.new_password_value;
      AppCompatEditText newPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // This id is written in camel case, unlike its neighbours, and the resource name in any
      // error message keeps that spelling.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.repeat_new_password_error;
      AppCompatTextView repeatNewPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPasswordError == null) {
        break missingId;
      }

      id = R.id.repeat_new_password_label;
      AppCompatTextView repeatNewPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPasswordLabel == null) {
        break missingId;
      }

      id = R.id.repeat_new_password_value;
      AppCompatEditText repeatNewPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPasswordValue == null) {
        break missingId;
      }

      id = R.id.set_password_button;
      AppCompatButton setPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view under this id is a platform Toolbar, this assignment throws ClassCastException
      // instead of the missing-view message.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is some other ViewGroup therefore fails
      // only once every child has been found.
      return new AuthCognitoForgottenPasswordActivityBinding((RelativeLayout) rootView, codeError,
          codeLabel, codeValue, continueButton, email2Error, email2Label, email2Value, emailLabel,
          emailValue, enterCodeContainer, enterEmailContainer, newPasswordError, newPasswordLabel,
          newPasswordValue, progressBar, progressContainer, repeatNewPasswordError,
          repeatNewPasswordLabel, repeatNewPasswordValue, setPasswordButton, toolbar, toolbarBack);
    }
    // Reached only after a break. The missing view is reported as a NullPointerException, so
    // callers handling this case must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
