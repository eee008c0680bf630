/*
 * Holds typed references to the views of the efc_fragment_account layout, so callers reach them
 * without their own id lookups. There are two ways in: inflate builds the layout and hands its
 * root to bind, or bind wraps a root that was inflated elsewhere. bind looks up each of the
 * twenty-six child views by id in a fixed order and passes them all to the private constructor, so
 * every public field is set exactly once. If any lookup comes back null, bind throws an exception
 * naming that id, and no partly filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.velbetia.gamechanger.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root. The private constructor
 * leaves bind as the only way to build an instance; inflate reaches it through bind.
 */
public final class EfcFragmentAccountBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout. bind casts the root to this type, so a layout whose root
   * is some other class fails at that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds a child view that bind has already checked for null, so callers can
   * use the fields without null checks. Being final, a field always points at the same view for
   * the life of the binding.
   */
  @NonNull
  public final LinearLayout accountButtonsContainer;

  @NonNull
  public final AppCompatButton accountColourMode;

  @NonNull
  public final AppCompatTextView accountCustomerNumber;

  @NonNull
  public final AppCompatButton accountDeleteButton;

  /**
   * Typed as a LinearLayout rather than a button widget despite its name, so any click handling
   * has to be attached to the layout itself.
   */
  @NonNull
  public final LinearLayout accountFavPlayersButton;

  /**
   * The binding only holds this reference. It sets no adapter or layout manager on the
   * RecyclerView; that is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView accountFavPlayersButtonRecycler;

  @NonNull
  public final AppCompatTextView accountFavPlayersButtonText;

  @NonNull
  public final LinearLayout accountHeaderContainer;

  @NonNull
  public final AppCompatImageView accountImage;

  @NonNull
  public final LinearLayout accountLoginButtonsContainer;

  @NonNull
  public final AppCompatButton accountLogoutButton;

  @NonNull
  public final AppCompatTextView accountMembership;

  @NonNull
  public final LinearLayout accountMembershipContainer;

  @NonNull
  public final LinearLayout accountNotificationCentreButton;

  @NonNull
  public final AppCompatImageView accountNotificationCentreButtonIcon;

  @NonNull
  public final AppCompatButton accountNotificationsButton;

  @NonNull
  public final AppCompatTextView accountRewardBalance;

  @NonNull
  public final AppCompatTextView accountRewardLabel;

  @NonNull
  public final AppCompatTextView accountRewardValue;

  @NonNull
  public final LinearLayout accountRewardsBalanceContainer;

  @NonNull
  public final LinearLayout accountRewardsContainer;

  @NonNull
  public final AppCompatTextView accountUsername;

  /**
   * Typed MaterialButton here, while the explore binding holds an AppCompatButton under an id of
   * the same name. Each binding follows the class declared in its own layout.
   */
  @NonNull
  public final MaterialButton exploreAccountAuthButton;

  @NonNull
  public final AppCompatImageView roverUnreadMessageIndicator;

  /**
   * R.id.toolbar is a single id shared by every layout that uses it, so this field holds whichever
   * Toolbar this layout places under that id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * All arguments have already been checked non-null by bind. The compiler cannot catch a swap
   * between two arguments of the same type, such as two AppCompatButtons, so the argument order
   * must match the field order.
   */
  private EfcFragmentAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountButtonsContainer, @NonNull AppCompatButton accountColourMode,
      @NonNull AppCompatTextView accountCustomerNumber, @NonNull AppCompatButton accountDeleteButton,
      @NonNull LinearLayout accountFavPlayersButton,
      @NonNull RecyclerView accountFavPlayersButtonRecycler,
      @NonNull AppCompatTextView accountFavPlayersButtonText,
      @NonNull LinearLayout accountHeaderContainer, @NonNull AppCompatImageView accountImage,
      @NonNull LinearLayout accountLoginButtonsContainer,
      @NonNull AppCompatButton accountLogoutButton, @NonNull AppCompatTextView accountMembership,
      @NonNull LinearLayout accountMembershipContainer,
      @NonNull LinearLayout accountNotificationCentreButton,
      @NonNull AppCompatImageView accountNotificationCentreButtonIcon,
      @NonNull AppCompatButton accountNotificationsButton,
      @NonNull AppCompatTextView accountRewardBalance,
      @NonNull AppCompatTextView accountRewardLabel, @NonNull AppCompatTextView accountRewardValue,
      @NonNull LinearLayout accountRewardsBalanceContainer,
      @NonNull LinearLayout accountRewardsContainer, @NonNull AppCompatTextView accountUsername,
      @NonNull MaterialButton exploreAccountAuthButton,
      @NonNull AppCompatImageView roverUnreadMessageIndicator, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.accountButtonsContainer = accountButtonsContainer;
    this.accountColourMode = accountColourMode;
    this.accountCustomerNumber = accountCustomerNumber;
    this.accountDeleteButton = accountDeleteButton;
    this.accountFavPlayersButton = accountFavPlayersButton;
    this.accountFavPlayersButtonRecycler = accountFavPlayersButtonRecycler;
    this.accountFavPlayersButtonText = accountFavPlayersButtonText;
    this.accountHeaderContainer = accountHeaderContainer;
    this.accountImage = accountImage;
    this.accountLoginButtonsContainer = accountLoginButtonsContainer;
    this.accountLogoutButton = accountLogoutButton;
    this.accountMembership = accountMembership;
    this.accountMembershipContainer = accountMembershipContainer;
    this.accountNotificationCentreButton = accountNotificationCentreButton;
    this.accountNotificationCentreButtonIcon = accountNotificationCentreButtonIcon;
    this.accountNotificationsButton = accountNotificationsButton;
    this.accountRewardBalance = accountRewardBalance;
    this.accountRewardLabel = accountRewardLabel;
    this.accountRewardValue = accountRewardValue;
    this.accountRewardsBalanceContainer = accountRewardsBalanceContainer;
    this.accountRewardsContainer = accountRewardsContainer;
    this.accountUsername = accountUsername;
    this.exploreAccountAuthButton = exploreAccountAuthButton;
    this.roverUnreadMessageIndicator = roverUnreadMessageIndicator;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  /**
   * Returns the same view bind received. The RelativeLayout return type narrows the interface's
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static EfcFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root. Attaching is never
   * delegated to the inflater, because with attach set the inflater returns the parent, and bind
   * would then receive the wrong view.
   */
  @NonNull
  public static EfcFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.efc_fragment_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never inflates anything. It only searches below rootView, so the view passed in must already
   * contain every id listed here.
   */
  @NonNull
  public static EfcFragmentAccountBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id.
    int id;
    // The labeled block turns each failed lookup into a jump past the return statement. Only a run
    // in which every lookup succeeds reaches the constructor call.
    missingId: {
      // Each step stores the id before the lookup, so when the block is left, id still names the
      // view that failed. Lookups run in field order, so the first absent view is the one
      // reported: if both toolbar and toolbar_back were absent, only toolbar would be named.
      id = R.id.account_buttons_container;
      // findChildViewById is generic, so the result is cast to LinearLayout at this assignment. A
      // view that has this id but a different class throws ClassCastException here instead of
      // yielding null.
      LinearLayout accountButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountButtonsContainer == null) {
        break missingId;
      }

      id = R.id.account_colour_mode;
      AppCompatButton accountColourMode = ViewBindings.findChildViewById(rootView, id);
      if (accountColourMode == null) {
        break missingId;
      }

      id = R.id.account_customer_number;
      AppCompatTextView accountCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountCustomerNumber == null) {
        break missingId;
      }

      id = R.id.account_delete_button;
      AppCompatButton accountDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteButton == null) {
        break missingId;
      }

      id = R.id.account_fav_players_button;
      LinearLayout accountFavPlayersButton = ViewBindings.findChildViewById(rootView, id);
      if (accountFavPlayersButton == null) {
        break missingId;
      }

      id = R.id.account_fav_players_button_recycler;
      RecyclerView accountFavPlayersButtonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accountFavPlayersButtonRecycler == null) {
        break missingId;
      }

      id = R.id.account_fav_players_button_text;
      AppCompatTextView accountFavPlayersButtonText = ViewBindings.findChildViewById(rootView, id);
      if (accountFavPlayersButtonText == null) {
        break missingId;
      }

      id = R.id.account_header_container;
      LinearLayout accountHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderContainer == null) {
        break missingId;
      }

      id = R.id.account_image;
      AppCompatImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.account_login_buttons_container;
      LinearLayout accountLoginButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginButtonsContainer == null) {
        break missingId;
      }

      id = R.id.account_logout_button;
      AppCompatButton accountLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutButton == null) {
        break missingId;
      }

      id = R.id.account_membership;
      AppCompatTextView accountMembership = ViewBindings.findChildViewById(rootView, id);
      if (accountMembership == null) {
        break missingId;
      }

      id = R.id.account_membership_container;
      LinearLayout accountMembershipContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountMembershipContainer == null) {
        break missingId;
      }

      id = R.id.account_notification_centre_button;
      LinearLayout accountNotificationCentreButton = ViewBindings.findChildViewById(rootView, id);
      if (accountNotificationCentreButton == null) {
        break missingId;
      }

      id = R.id.account_notification_centre_button_icon;
      AppCompatImageView accountNotificationCentreButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountNotificationCentreButtonIcon == null) {
        break missingId;
      }

      id = R.id.account_notifications_button;
      AppCompatButton accountNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (accountNotificationsButton == null) {
        break missingId;
      }

      id = R.id.account_reward_balance;
      AppCompatTextView accountRewardBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardBalance == null) {
        break missingId;
      }

      id = R.id.account_reward_label;
      AppCompatTextView accountRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardLabel == null) {
        break missingId;
      }

      id = R.id.account_reward_value;
      AppCompatTextView accountRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardValue == null) {
        break missingId;
      }

      id = R.id.account_rewards_balance_container;
      LinearLayout accountRewardsBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardsBalanceContainer == null) {
        break missingId;
      }

      id = R.id.account_rewards_container;
      LinearLayout accountRewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountRewardsContainer == null) {
        break missingId;
      }

      id = R.id.account_username;
      AppCompatTextView accountUsername = ViewBindings.findChildViewById(rootView, id);
      if (accountUsername == null) {
        break missingId;
      }

      id = R.id.explore_account_auth_button;
      MaterialButton exploreAccountAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreAccountAuthButton == null) {
        break missingId;
      }

      id = R.id.rover_unread_message_indicator;
      AppCompatImageView roverUnreadMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (roverUnreadMessageIndicator == null) {
        break missingId;
      }

      // This is the id shared across layouts. The lookup is limited to views below this rootView,
      // so a toolbar in some other hierarchy is never picked up.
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

      // Reached only when all twenty-six lookups succeed. The cast requires rootView itself to be
      // a RelativeLayout, matching the field it fills.
      return new EfcFragmentAccountBinding((RelativeLayout) rootView, accountButtonsContainer,
          accountColourMode, accountCustomerNumber, accountDeleteButton, accountFavPlayersButton,
          accountFavPlayersButtonRecycler, accountFavPlayersButtonText, accountHeaderContainer,
          accountImage, accountLoginButtonsContainer, accountLogoutButton, accountMembership,
          accountMembershipContainer, accountNotificationCentreButton,
          accountNotificationCentreButtonIcon, accountNotificationsButton, accountRewardBalance,
          accountRewardLabel, accountRewardValue, accountRewardsBalanceContainer,
          accountRewardsContainer, accountUsername, exploreAccountAuthButton,
          roverUnreadMessageIndicator, toolbar, toolbarBack);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, when toolbar_back is the missing view, the message ends in id/toolbar_back.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, at bind time, instead of as a null dereference later when some
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
