/*
 * Holds typed references to the views of the login layout so callers can reach them without
 * repeated lookups. A caller gets an instance from inflate, which builds
 * R.layout.activity_brivolix_login and hands its root to bind, or from bind directly with a root
 * inflated elsewhere. bind resolves twelve child views by id in a fixed order and builds the
 * object only when all are present; otherwise it throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor, so an instance does not change
 * after creation.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class ActivityBrivolixLoginBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; it is private and reached only through getRoot.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final AppCompatTextView loginEmailLabel;

  @NonNull public final AppCompatEditText loginEmailValue;

  @NonNull public final AppCompatButton loginFormForgottenPasswordButton;

  @NonNull public final AppCompatButton loginFormLoginButton;

  @NonNull public final AppCompatButton loginFormRegisterButton;

  /**
   * Typed as plain View, so the lookup accepts whatever kind of view carries this id.
   */
  @NonNull public final View loginFormSplitter;

  @NonNull public final AppCompatTextView loginPasswordLabel;

  @NonNull public final AppCompatEditText loginPasswordValue;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RelativeLayout progressContainer;

  @NonNull public final Toolbar toolbar;

  @NonNull public final AppCompatImageButton toolbarBack;

  private ActivityBrivolixLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView loginEmailLabel, @NonNull AppCompatEditText loginEmailValue,
      @NonNull AppCompatButton loginFormForgottenPasswordButton,
      @NonNull AppCompatButton loginFormLoginButton,
      @NonNull AppCompatButton loginFormRegisterButton, @NonNull View loginFormSplitter,
      @NonNull AppCompatTextView loginPasswordLabel, @NonNull AppCompatEditText loginPasswordValue,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressContainer,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.loginEmailLabel = loginEmailLabel;
    this.loginEmailValue = loginEmailValue;
    this.loginFormForgottenPasswordButton = loginFormForgottenPasswordButton;
    this.loginFormLoginButton = loginFormLoginButton;
    this.loginFormRegisterButton = loginFormRegisterButton;
    this.loginFormSplitter = loginFormSplitter;
    this.loginPasswordLabel = loginPasswordLabel;
    this.loginPasswordValue = loginPasswordValue;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrivolixLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrivolixLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it derive layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_brivolix_login, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrivolixLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the failing view's id; success returns from inside. For example, if
    // login_form_splitter is absent, the first five lookups succeed, id becomes
    // R.id.login_form_splitter, and the exception names that resource.
    missingId: {
      id = R.id.login_email_label;
      AppCompatTextView loginEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailLabel == null) {
        break missingId;
      }

      id = R.id.login_email_value;
      AppCompatEditText loginEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailValue == null) {
        break missingId;
      }

      id = R.id.login_form_forgotten_password_button;
      AppCompatButton loginFormForgottenPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFormForgottenPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_form_login_button;
      AppCompatButton loginFormLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFormLoginButton == null) {
        break missingId;
      }

      id = R.id.login_form_register_button;
      AppCompatButton loginFormRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginFormRegisterButton == null) {
        break missingId;
      }

      id = R.id.login_form_splitter;
      View loginFormSplitter = ViewBindings.findChildViewById(rootView, id);
      if (loginFormSplitter == null) {
        break missingId;
      }

      id = R.id.login_password_label;
      AppCompatTextView loginPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLabel == null) {
        break missingId;
      }

      id = R.id.login_password_value;
      AppCompatEditText loginPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type makes it
      // throw ClassCastException.
      return new ActivityBrivolixLoginBinding((RelativeLayout) rootView, loginEmailLabel,
          loginEmailValue, loginFormForgottenPasswordButton, loginFormLoginButton,
          loginFormRegisterButton, loginFormSplitter, loginPasswordLabel, loginPasswordValue,
          progressBar, progressContainer, toolbar, toolbarBack);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
