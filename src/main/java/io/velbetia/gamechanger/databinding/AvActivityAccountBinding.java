/*
 * Gives typed access to the account layout's widgets: linear-layout containers, a CardView, an
 * image view, many buttons, several text views, a plain View and a toolbar. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up twenty-eight children in
 * alphabetical order of their ids and throws, naming the first that is absent; otherwise it passes
 * them all, with the root, to the private constructor. Its fields are final public references, and
 * the object keeps no other state.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type must match the element used for its id in the layout: the lookup
   * result is cast on assignment, so a mismatch throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout accountButtonsContainer;

  @NonNull
  public final AppCompatImageView accountCrest;

  @NonNull
  public final AppCompatButton accountEditProfile;

  @NonNull
  public final AppCompatButton accountFcmButton;

  @NonNull
  public final LinearLayout accountHeaderContainer;

  /**
   * The logged-in and logged-out containers are both required, so a binding exists only when the
   * layout holds both at once; nothing here chooses between them.
   */
  @NonNull
  public final LinearLayout accountLoggedInContainer;

  @NonNull
  public final LinearLayout accountLoggedOutContainer;

  @NonNull
  public final AppCompatButton accountLoginButton;

  @NonNull
  public final AppCompatButton accountLogoutButton;

  /**
   * Typed as a plain CardView, so only CardView and View methods are available on it without a
   * further cast.
   */
  @NonNull
  public final CardView accountMenuBottomSheet;

  @NonNull
  public final AppCompatButton accountNotificationsButton;

  @NonNull
  public final AppCompatButton accountPrivacyButton;

  @NonNull
  public final AppCompatButton accountRegisterButton;

  /**
   * The rewards balance container, tag and value are three separate required views, each looked up
   * by its own id.
   */
  @NonNull
  public final LinearLayout accountRewardsBalanceContainer;

  @NonNull
  public final AppCompatTextView accountRewardsBalanceTag;

  @NonNull
  public final AppCompatTextView accountRewardsBalanceValue;

  @NonNull
  public final AppCompatButton accountRewardsButton;

  @NonNull
  public final AppCompatTextView accountSubscriber;

  @NonNull
  public final AppCompatButton accountTermsButton;

  @NonNull
  public final AppCompatButton accountTrackingOptionsButton;

  @NonNull
  public final AppCompatTextView accountUsername;

  @NonNull
  public final AppCompatTextView accountWelcome;

  @NonNull
  public final AppCompatTextView accountWelcomeInstruction;

  @NonNull
  public final AppCompatTextView accountWelcomeNew;

  @NonNull
  public final AppCompatTextView accountWelcomeTag;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup for this id and no
   * narrower type is checked.
   */
  @NonNull
  public final View loginFormSplitter;

  @NonNull
  public final Toolbar toolbar;

  /**
   * toolbar and toolbarBack are required here too, under the same ids and field names as in the
   * login binding.
   */
  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Many parameters share a type, so the argument order in bind must match this list exactly;
   * swapping two AppCompatButton arguments would still compile but bind each field to the wrong
   * view.
   */
  private AvActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountButtonsContainer, @NonNull AppCompatImageView accountCrest,
      @NonNull AppCompatButton accountEditProfile, @NonNull AppCompatButton accountFcmButton,
      @NonNull LinearLayout accountHeaderContainer,
      @NonNull LinearLayout accountLoggedInContainer,
      @NonNull LinearLayout accountLoggedOutContainer, @NonNull AppCompatButton accountLoginButton,
      @NonNull AppCompatButton accountLogoutButton, @NonNull CardView accountMenuBottomSheet,
      @NonNull AppCompatButton accountNotificationsButton,
      @NonNull AppCompatButton accountPrivacyButton,
      @NonNull AppCompatButton accountRegisterButton,
      @NonNull LinearLayout accountRewardsBalanceContainer,
      @NonNull AppCompatTextView accountRewardsBalanceTag,
      @NonNull AppCompatTextView accountRewardsBalanceValue,
      @NonNull AppCompatButton accountRewardsButton,
      @NonNull AppCompatTextView accountSubscriber, @NonNull AppCompatButton accountTermsButton,
      @NonNull AppCompatButton accountTrackingOptionsButton,
      @NonNull AppCompatTextView accountUsername, @NonNull AppCompatTextView accountWelcome,
      @NonNull AppCompatTextView accountWelcomeInstruction,
      @NonNull AppCompatTextView accountWelcomeNew, @NonNull AppCompatTextView accountWelcomeTag,
      @NonNull View loginFormSplitter, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.accountButtonsContainer = accountButtonsContainer;
    this.accountCrest = accountCrest;
    this.accountEditProfile = accountEditProfile;
    this.accountFcmButton = accountFcmButton;
    this.accountHeaderContainer = accountHeaderContainer;
    this.accountLoggedInContainer = accountLoggedInContainer;
    this.accountLoggedOutContainer = accountLoggedOutContainer;
    this.accountLoginButton = accountLoginButton;
    this.accountLogoutButton = accountLogoutButton;
    this.accountMenuBottomSheet = accountMenuBottomSheet;
    this.accountNotificationsButton = accountNotificationsButton;
    this.accountPrivacyButton = accountPrivacyButton;
    this.accountRegisterButton = accountRegisterButton;
    this.accountRewardsBalanceContainer = accountRewardsBalanceContainer;
    this.accountRewardsBalanceTag = accountRewardsBalanceTag;
    this.accountRewardsBalanceValue = accountRewardsBalanceValue;
    this.accountRewardsButton = accountRewardsButton;
    this.accountSubscriber = accountSubscriber;
    this.accountTermsButton = accountTermsButton;
    this.accountTrackingOptionsButton = accountTrackingOptionsButton;
    this.accountUsername = accountUsername;
    this.accountWelcome = accountWelcome;
    this.accountWelcomeInstruction = accountWelcomeInstruction;
    this.accountWelcomeNew = accountWelcomeNew;
    this.accountWelcomeTag = accountWelcomeTag;
    this.loginFormSplitter = loginFormSplitter;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's own root, which bind needs, while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.av_activity_account, parent, false);
    // A true attachToParent requires a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvActivityAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every break skips the return at the end of the block and falls through to the exception
    // below, which is the only failure exit.
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that failed and
      // later ids are never searched. For example, if only account_privacy_button is absent, the
      // first eleven lookups succeed and the message names that id.
      id = R.id.account_buttons_container;
      // findChildViewById searches only the root's descendants and returns null if the root is not
      // a ViewGroup, so a leaf root fails at this first step.
      LinearLayout accountButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountButtonsContainer == null) {
        break missingId;
      }

      id = R.id.account_crest;
      AppCompatImageView accountCrest = ViewBindings.findChildViewById(rootView, id);
      if (accountCrest == null) {
        break missingId;
      }

      id = R.id.account_edit_profile;
      AppCompatButton accountEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (accountEditProfile == null) {
        break missingId;
      }

      id = R.id.account_fcm_button;
      AppCompatButton accountFcmButton = ViewBindings.findChildViewById(rootView, id);
      if (accountFcmButton == null) {
        break missingId;
      }

      id = R.id.account_header_container;
      LinearLayout accountHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderContainer == null) {
        break missingId;
      }

      id = R.id.account_logged_in_container;
      LinearLayout accountLoggedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountLoggedInContainer == null) {
        break missingId;
      }

      id = R.id.account_logged_out_container;
      LinearLayout accountLoggedOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountLoggedOutContainer == null) {
        break missingId;
      }

      id = R.id.account_login_button;
      AppCompatButton accountLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginButton == null) {
        break missingId;
      }

      id = R.id.account_logout_button;
      AppCompatButton accountLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutButton == null) {
        break missingId;
      }

      id = R.id.account_menu_bottom_sheet;
      // Absence of the CardView ends bind here just like any other view; every view in this layout
      // is required.
      CardView accountMenuBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (accountMenuBottomSheet == null) {
        break missingId;
      }

      id = R.id.account_notifications_button;
      AppCompatButton accountNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountNotificationsButton == null) {
        break missingId;
      }

      id = R.id.account_privacy_button;
      AppCompatButton accountPrivacyButton = ViewBindings.findChildViewById(rootView, id);
      if (accountPrivacyButton == null) {
        break missingId;
      }

      id = R.id.account_register_button;
      AppCompatButton accountRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (accountRegisterButton == null) {
        break missingId;
      }

      id = R.id.account_rewards_balance_container;
      LinearLayout accountRewardsBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardsBalanceContainer == null) {
        break missingId;
      }

      // The three rewards balance views are checked one by one, so a layout with the container but
      // without its tag fails here at account_rewards_balance_tag.
      id = R.id.account_rewards_balance_tag;
      AppCompatTextView accountRewardsBalanceTag = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardsBalanceTag == null) {
        break missingId;
      }

      id = R.id.account_rewards_balance_value;
      AppCompatTextView accountRewardsBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardsBalanceValue == null) {
        break missingId;
      }

      id = R.id.account_rewards_button;
      AppCompatButton accountRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardsButton == null) {
        break missingId;
      }

      id = R.id.account_subscriber;
      AppCompatTextView accountSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (accountSubscriber == null) {
        break missingId;
      }

      id = R.id.account_terms_button;
      AppCompatButton accountTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountTermsButton == null) {
        break missingId;
      }

      id = R.id.account_tracking_options_button;
      AppCompatButton accountTrackingOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountTrackingOptionsButton == null) {
        break missingId;
      }

      id = R.id.account_username;
      AppCompatTextView accountUsername = ViewBindings.findChildViewById(rootView, id);
      if (accountUsername == null) {
        break missingId;
      }

      // account_welcome and its instruction, new and tag variants are four distinct ids checked in
      // that order, so the bare account_welcome is reported first if several are absent.
      id = R.id.account_welcome;
      AppCompatTextView accountWelcome = ViewBindings.findChildViewById(rootView, id);
      if (accountWelcome == null) {
        break missingId;
      }

      id = R.id.account_welcome_instruction;
      AppCompatTextView accountWelcomeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (accountWelcomeInstruction == null) {
        break missingId;
      }

      id = R.id.account_welcome_new;
      AppCompatTextView accountWelcomeNew = ViewBindings.findChildViewById(rootView, id);
      if (accountWelcomeNew == null) {
        break missingId;
      }

      id = R.id.account_welcome_tag;
      AppCompatTextView accountWelcomeTag = ViewBindings.findChildViewById(rootView, id);
      if (accountWelcomeTag == null) {
        break missingId;
      }

      id = R.id.login_form_splitter;
      // Looked up as a plain View, so this step can only fail on absence, never on type.
      View loginFormSplitter = ViewBindings.findChildViewById(rootView, id);
      if (loginFormSplitter == null) {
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

      // Reached only when all twenty-eight lookups succeed; the root is cast last, so a root of
      // the wrong type is reported only after every child is found.
      return new AvActivityAccountBinding((LinearLayout) rootView, accountButtonsContainer,
          accountCrest, accountEditProfile, accountFcmButton, accountHeaderContainer,
          accountLoggedInContainer, accountLoggedOutContainer, accountLoginButton,
          accountLogoutButton, accountMenuBottomSheet, accountNotificationsButton,
          accountPrivacyButton, accountRegisterButton, accountRewardsBalanceContainer,
          accountRewardsBalanceTag, accountRewardsBalanceValue, accountRewardsButton,
          accountSubscriber, accountTermsButton, accountTrackingOptionsButton, accountUsername,
          accountWelcome, accountWelcomeInstruction, accountWelcomeNew, accountWelcomeTag,
          loginFormSplitter, toolbar, toolbarBack);
    }
    // getResourceName turns the numeric id into a readable name, so a missing logout button gives
    // a message ending in ':id/account_logout_button' after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
