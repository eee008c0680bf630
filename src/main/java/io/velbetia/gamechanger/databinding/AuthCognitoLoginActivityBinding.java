/*
 * Binds the login layout to typed references to its views, so callers reach each widget through a
 * field instead of a lookup. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds every required child by id in a fixed order and throws, naming the first one that is
 * absent; otherwise it hands all eleven, with the root, to the private constructor. The object
 * keeps no other state, and its fields never change after construction.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AuthCognitoLoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText emailValue;

  @NonNull
  public final AppCompatButton forgottenPasswordButton;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayoutCompat loginButton;

  @NonNull
  public final AppCompatEditText passwordValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final LinearLayoutCompat registerButton;

  /**
   * Holds the nested binding of the included layout rather than a View; its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutSocialLoginButtonsBinding socialButtons;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AuthCognitoLoginActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText emailValue, @NonNull AppCompatButton forgottenPasswordButton,
      @NonNull RelativeLayout header, @NonNull LinearLayoutCompat loginButton,
      @NonNull AppCompatEditText passwordValue, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressContainer, @NonNull LinearLayoutCompat registerButton,
      @NonNull LayoutSocialLoginButtonsBinding socialButtons, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.emailValue = emailValue;
    this.forgottenPasswordButton = forgottenPasswordButton;
    this.header = header;
    this.loginButton = loginButton;
    this.passwordValue = passwordValue;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.registerButton = registerButton;
    this.socialButtons = socialButtons;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthCognitoLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent's layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCognitoLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters while the call still
    // returns the layout's own root rather than the parent, which is what bind needs; any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.auth_cognito_login_activity, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCognitoLoginActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed;
      // views after that one are never searched.
      id = R.id.email_value;
      // findChildViewById searches only the root's descendants and returns null when none has the
      // id; for a root that is not a ViewGroup it returns null at once, so this first step fails
      // naming email_value.
      AppCompatEditText emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.forgotten_password_button;
      AppCompatButton forgottenPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordButton == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.login_button;
      LinearLayoutCompat loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_value;
      AppCompatEditText passwordValue = ViewBindings.findChildViewById(rootView, id);
      if (passwordValue == null) {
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

      id = R.id.register_button;
      LinearLayoutCompat registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.social_buttons;
      View socialButtons = ViewBindings.findChildViewById(rootView, id);
      if (socialButtons == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and passed to its own binding's bind;
      // the result, not the view, goes to the constructor.
      LayoutSocialLoginButtonsBinding binding_socialButtons = LayoutSocialLoginButtonsBinding.bind(socialButtons);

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

      // Reached only when all eleven lookups succeed; the cast then requires the root to be a
      // RelativeLayout, or ClassCastException is thrown.
      return new AuthCognitoLoginActivityBinding((RelativeLayout) rootView, emailValue,
          forgottenPasswordButton, header, loginButton, passwordValue, progressBar,
          progressContainer, registerButton, binding_socialButtons, toolbar, toolbarBack);
    }
    // getResourceName turns the numeric id into a readable name, so a missing password field
    // yields a message ending in ':id/password_value' after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
