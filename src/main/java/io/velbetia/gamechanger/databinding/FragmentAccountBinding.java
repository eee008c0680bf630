/*
 * Binds the views of the fragment_account layout into one object with a typed final field per
 * view, so callers reach each view without repeated lookups. inflate builds the view tree and
 * hands its root to bind; bind can also be called directly on a root that is already inflated.
 * bind checks every required id under the root in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find, so a returned binding never holds a null view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.utils.CropImageView;

/**
 * Instances are made only by bind through the private constructor, so each public field refers to
 * a view found under the root. Because the fields are final, those references never change; new
 * views need a fresh inflate or bind.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The top-level layout, kept private and exposed through getRoot; it is the same object that was
   * passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view bound to the id paired with it in bind, and none can be
   * null once the binding exists.
   */
  @NonNull
  public final LinearLayout accountButtonsContainer;

  @NonNull
  public final AppCompatImageView accountCrest;

  @NonNull
  public final AppCompatImageView accountCrestLoggedOut;

  @NonNull
  public final AppCompatButton accountEditProfile;

  @NonNull
  public final AppCompatTextView accountFanId;

  @NonNull
  public final AppCompatTextView accountFanIdLabel;

  @NonNull
  public final AppCompatButton accountFcmButton;

  @NonNull
  public final LinearLayout accountHeaderContainer;

  @NonNull
  public final LinearLayout accountIdsContainer;

  @NonNull
  public final LinearLayout accountLoggedInContainer;

  @NonNull
  public final LinearLayout accountLoggedOutContainer;

  @NonNull
  public final MaterialButton accountLoginButton;

  @NonNull
  public final AppCompatButton accountLogoutButton;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout containers around it, so the layout must
   * declare that class, or a subclass, under this id.
   */
  @NonNull
  public final RelativeLayout accountMenuBottomSheet;

  @NonNull
  public final AppCompatButton accountNotificationsButton;

  @NonNull
  public final MaterialButton accountRegisterButton;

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
  public final AppCompatButton accountTutorialButton;

  @NonNull
  public final AppCompatTextView accountUserId;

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
   * Typed as the app's CropImageView rather than a framework widget, so bind succeeds only if the
   * layout uses that class or a subclass under this id.
   */
  @NonNull
  public final CropImageView backgroundImage;

  /**
   * Typed as plain View, so any widget class under this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View loginFormSplitter;

  @NonNull
  public final LinearLayout noRegistrationContainer;

  @NonNull
  public final LinearLayout registerContainer;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must declare
   * the appcompat class or a subclass for the lookup to pass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, and it just stores the
   * references. All parameters are positional and many share a type, so the argument order in bind
   * must match this list; swapping two of the same type would compile without error.
   */
  private FragmentAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountButtonsContainer, @NonNull AppCompatImageView accountCrest,
      @NonNull AppCompatImageView accountCrestLoggedOut, @NonNull AppCompatButton accountEditProfile,
      @NonNull AppCompatTextView accountFanId, @NonNull AppCompatTextView accountFanIdLabel,
      @NonNull AppCompatButton accountFcmButton, @NonNull LinearLayout accountHeaderContainer,
      @NonNull LinearLayout accountIdsContainer, @NonNull LinearLayout accountLoggedInContainer,
      @NonNull LinearLayout accountLoggedOutContainer, @NonNull MaterialButton accountLoginButton,
      @NonNull AppCompatButton accountLogoutButton,
      @NonNull RelativeLayout accountMenuBottomSheet,
      @NonNull AppCompatButton accountNotificationsButton,
      @NonNull MaterialButton accountRegisterButton,
      @NonNull LinearLayout accountRewardsBalanceContainer,
      @NonNull AppCompatTextView accountRewardsBalanceTag,
      @NonNull AppCompatTextView accountRewardsBalanceValue,
      @NonNull AppCompatButton accountRewardsButton, @NonNull AppCompatTextView accountSubscriber,
      @NonNull AppCompatButton accountTutorialButton, @NonNull AppCompatTextView accountUserId,
      @NonNull AppCompatTextView accountUsername, @NonNull AppCompatTextView accountWelcome,
      @NonNull AppCompatTextView accountWelcomeInstruction,
      @NonNull AppCompatTextView accountWelcomeNew, @NonNull AppCompatTextView accountWelcomeTag,
      @NonNull CropImageView backgroundImage, @NonNull View divider,
      @NonNull View loginFormSplitter, @NonNull LinearLayout noRegistrationContainer,
      @NonNull LinearLayout registerContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.accountButtonsContainer = accountButtonsContainer;
    this.accountCrest = accountCrest;
    this.accountCrestLoggedOut = accountCrestLoggedOut;
    this.accountEditProfile = accountEditProfile;
    this.accountFanId = accountFanId;
    this.accountFanIdLabel = accountFanIdLabel;
    this.accountFcmButton = accountFcmButton;
    this.accountHeaderContainer = accountHeaderContainer;
    this.accountIdsContainer = accountIdsContainer;
    this.accountLoggedInContainer = accountLoggedInContainer;
    this.accountLoggedOutContainer = accountLoggedOutContainer;
    this.accountLoginButton = accountLoginButton;
    this.accountLogoutButton = accountLogoutButton;
    this.accountMenuBottomSheet = accountMenuBottomSheet;
    this.accountNotificationsButton = accountNotificationsButton;
    this.accountRegisterButton = accountRegisterButton;
    this.accountRewardsBalanceContainer = accountRewardsBalanceContainer;
    this.accountRewardsBalanceTag = accountRewardsBalanceTag;
    this.accountRewardsBalanceValue = accountRewardsBalanceValue;
    this.accountRewardsButton = accountRewardsButton;
    this.accountSubscriber = accountSubscriber;
    this.accountTutorialButton = accountTutorialButton;
    this.accountUserId = accountUserId;
    this.accountUsername = accountUsername;
    this.accountWelcome = accountWelcome;
    this.accountWelcomeInstruction = accountWelcomeInstruction;
    this.accountWelcomeNew = accountWelcomeNew;
    this.accountWelcomeTag = accountWelcomeTag;
    this.backgroundImage = backgroundImage;
    this.divider = divider;
    this.loginFormSplitter = loginFormSplitter;
    this.noRegistrationContainer = noRegistrationContainer;
    this.registerContainer = registerContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the root gets no layout params from a parent and is left
   * detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always binds and returns the freshly inflated root, whether or not it was attached.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from the parent
    // without adding it, which leaves attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // Attaching happens before bind, but bind searches only below root, so the attach does not
    // change which views it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast when building the binding throws
   * ClassCastException. If a view is missing, the message names its resource. For example, when
   * only account_crest is absent, the NullPointerException reads 'Missing required view with ID:
   * <package>:id/account_crest'.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup assigns id before searching and breaks on null, so reaching the return means
    // every view was found. Java keeps labels apart from variables, so this label and the later
    // missingId string do not clash.
    missingId: {
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when no view has the id. Its generic result is cast to the variable's type,
      // so a view of the wrong class throws ClassCastException here instead of breaking out.
      id = R.id.account_buttons_container;
      LinearLayout accountButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountButtonsContainer == null) {
        break missingId;
      }

      id = R.id.account_crest;
      AppCompatImageView accountCrest = ViewBindings.findChildViewById(rootView, id);
      if (accountCrest == null) {
        break missingId;
      }

      id = R.id.account_crest_logged_out;
      AppCompatImageView accountCrestLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (accountCrestLoggedOut == null) {
        break missingId;
      }

      id = R.id.account_edit_profile;
      AppCompatButton accountEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (accountEditProfile == null) {
        break missingId;
      }

      id = R.id.account_fan_id;
      AppCompatTextView accountFanId = ViewBindings.findChildViewById(rootView, id);
      if (accountFanId == null) {
        break missingId;
      }

      id = R.id.account_fan_id_label;
      AppCompatTextView accountFanIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountFanIdLabel == null) {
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

      id = R.id.account_ids_container;
      LinearLayout accountIdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountIdsContainer == null) {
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

      // MaterialButton extends AppCompatButton, so a MaterialButton in the layout would still bind
      // to an AppCompatButton field. A plain AppCompatButton under this id, however, fails the
      // cast.
      id = R.id.account_login_button;
      MaterialButton accountLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginButton == null) {
        break missingId;
      }

      id = R.id.account_logout_button;
      AppCompatButton accountLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutButton == null) {
        break missingId;
      }

      id = R.id.account_menu_bottom_sheet;
      RelativeLayout accountMenuBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (accountMenuBottomSheet == null) {
        break missingId;
      }

      id = R.id.account_notifications_button;
      AppCompatButton accountNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountNotificationsButton == null) {
        break missingId;
      }

      id = R.id.account_register_button;
      MaterialButton accountRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (accountRegisterButton == null) {
        break missingId;
      }

      id = R.id.account_rewards_balance_container;
      LinearLayout accountRewardsBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardsBalanceContainer == null) {
        break missingId;
      }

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

      id = R.id.account_tutorial_button;
      AppCompatButton accountTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (accountTutorialButton == null) {
        break missingId;
      }

      id = R.id.account_user_id;
      AppCompatTextView accountUserId = ViewBindings.findChildViewById(rootView, id);
      if (accountUserId == null) {
        break missingId;
      }

      id = R.id.account_username;
      AppCompatTextView accountUsername = ViewBindings.findChildViewById(rootView, id);
      if (accountUsername == null) {
        break missingId;
      }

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

      id = R.id.backgroundImage;
      CropImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.divider;
      // A View variable accepts any found widget, so for this id and login_form_splitter only a
      // missing view can break out.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.login_form_splitter;
      View loginFormSplitter = ViewBindings.findChildViewById(rootView, id);
      if (loginFormSplitter == null) {
        break missingId;
      }

      id = R.id.no_registration_container;
      LinearLayout noRegistrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (noRegistrationContainer == null) {
        break missingId;
      }

      id = R.id.register_container;
      LinearLayout registerContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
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

      // Last required lookup. Adding a view means adding a field, a lookup block before this
      // return, a constructor parameter and an argument in the matching position.
      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast relies on the layout's top element being a
      // RelativeLayout.
      return new FragmentAccountBinding((RelativeLayout) rootView, accountButtonsContainer,
          accountCrest, accountCrestLoggedOut, accountEditProfile, accountFanId, accountFanIdLabel,
          accountFcmButton, accountHeaderContainer, accountIdsContainer, accountLoggedInContainer,
          accountLoggedOutContainer, accountLoginButton, accountLogoutButton,
          accountMenuBottomSheet, accountNotificationsButton, accountRegisterButton,
          accountRewardsBalanceContainer, accountRewardsBalanceTag, accountRewardsBalanceValue,
          accountRewardsButton, accountSubscriber, accountTutorialButton, accountUserId,
          accountUsername, accountWelcome, accountWelcomeInstruction, accountWelcomeNew,
          accountWelcomeTag, backgroundImage, divider, loginFormSplitter, noRegistrationContainer,
          registerContainer, toolbar, toolbarBack, toolbarTitle);
    }
    // Runs only after a break, so id still holds the first missing view's id. getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException rather than a dedicated type, so a caller
    // handling this case must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
