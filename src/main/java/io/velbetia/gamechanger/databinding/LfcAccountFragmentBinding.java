/*
 * Gives typed access to the account screen layout: a RelativeLayout root holding a toolbar, a
 * username text view, and LinearLayoutCompat containers and buttons for login, registration,
 * subscription, billing and logout. inflate creates the tree detached and passes its root to bind,
 * which resolves eleven child IDs one after another. bind constructs the binding only when all
 * eleven are present. Every field is final and non-null, so once a binding exists a caller can
 * read any field without checks; a layout lacking any of the IDs cannot produce a binding at all.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class LfcAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat accountBillingButton;

  @NonNull
  public final LinearLayoutCompat accountLogoutButton;

  @NonNull
  public final AppCompatTextView accountUsername;

  /**
   * This container and loggedOutContainer are both looked up unconditionally, so the layout must
   * define both IDs.
   */
  @NonNull
  public final LinearLayoutCompat loggedInContainer;

  @NonNull
  public final LinearLayoutCompat loggedOutContainer;

  @NonNull
  public final LinearLayoutCompat loginButton;

  @NonNull
  public final LinearLayoutCompat menuOptions;

  @NonNull
  public final LinearLayoutCompat registerButton;

  @NonNull
  public final LinearLayoutCompat subscribeButton;

  @NonNull
  public final LinearLayoutCompat subscribeContainer;

  @NonNull
  public final Toolbar toolbar;

  private LfcAccountFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat accountBillingButton,
      @NonNull LinearLayoutCompat accountLogoutButton,
      @NonNull AppCompatTextView accountUsername,
      @NonNull LinearLayoutCompat loggedInContainer,
      @NonNull LinearLayoutCompat loggedOutContainer,
      @NonNull LinearLayoutCompat loginButton,
      @NonNull LinearLayoutCompat menuOptions,
      @NonNull LinearLayoutCompat registerButton,
      @NonNull LinearLayoutCompat subscribeButton,
      @NonNull LinearLayoutCompat subscribeContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountBillingButton = accountBillingButton;
    this.accountLogoutButton = accountLogoutButton;
    this.accountUsername = accountUsername;
    this.loggedInContainer = loggedInContainer;
    this.loggedOutContainer = loggedOutContainer;
    this.loginButton = loginButton;
    this.menuOptions = menuOptions;
    this.registerButton = registerButton;
    this.subscribeButton = subscribeButton;
    this.subscribeContainer = subscribeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfcAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so layout params from a container are not applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfcAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view equal to the layout root, which bind casts to
    // RelativeLayout. With attachToParent true, parent must be non-null because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.lfc_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfcAccountFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving that ID in id. For example,
    // if both login_button and toolbar were missing, only login_button is reported.
    missingId: {
      id = R.id.account_billing_button;
      LinearLayoutCompat accountBillingButton = ViewBindings.findChildViewById(rootView, id);
      if (accountBillingButton == null) {
        break missingId;
      }

      id = R.id.account_logout_button;
      LinearLayoutCompat accountLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutButton == null) {
        break missingId;
      }

      id = R.id.account_username;
      AppCompatTextView accountUsername = ViewBindings.findChildViewById(rootView, id);
      if (accountUsername == null) {
        break missingId;
      }

      id = R.id.logged_in_container;
      LinearLayoutCompat loggedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggedInContainer == null) {
        break missingId;
      }

      id = R.id.logged_out_container;
      LinearLayoutCompat loggedOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutContainer == null) {
        break missingId;
      }

      id = R.id.login_button;
      LinearLayoutCompat loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.menu_options;
      LinearLayoutCompat menuOptions = ViewBindings.findChildViewById(rootView, id);
      if (menuOptions == null) {
        break missingId;
      }

      id = R.id.register_button;
      LinearLayoutCompat registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      LinearLayoutCompat subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_container;
      LinearLayoutCompat subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      // R.id.toolbar is a single app-wide ID that the onboarding binding also uses.
      // findChildViewById searches only beneath this root, so the two layouts do not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed, so a wrong root type surfaces
      // as ClassCastException, not as a missing-view error.
      return new LfcAccountFragmentBinding((RelativeLayout) rootView, accountBillingButton,
          accountLogoutButton, accountUsername, loggedInContainer, loggedOutContainer, loginButton,
          menuOptions, registerButton, subscribeButton, subscribeContainer, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
