/*
 * Holds typed references to the views of the activity_rewards_four layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind resolves eighteen child views by id and hands them, with the root, to the private
 * constructor. If any lookup returns null, bind throws before an instance exists, so a returned
 * binding always has every field set.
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
 * Instances can only come from the static inflate and bind factories, because the constructor is
 * private; getRoot satisfies the ViewBinding interface for code that knows only that type.
 */
public final class ActivityRewardsFourBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is exposed through getRoot, which narrows
   * the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are final and assigned once in the constructor; the NonNull markings
   * hold because bind passes only references it has already checked against null.
   */
  @NonNull
  public final AppCompatButton rewardsAccountAccountButton;

  @NonNull
  public final AppCompatTextView rewardsAccountBalance;

  @NonNull
  public final LinearLayout rewardsAccountBalanceContainer;

  @NonNull
  public final AppCompatTextView rewardsAccountBalanceLabel;

  @NonNull
  public final LinearLayout rewardsAccountLinkedContainer;

  @NonNull
  public final AppCompatTextView rewardsAccountPoints;

  @NonNull
  public final LinearLayout rewardsAccountPointsContainer;

  @NonNull
  public final AppCompatTextView rewardsAccountPointsLabel;

  @NonNull
  public final AppCompatButton rewardsAccountSpendPointsButton;

  @NonNull
  public final LinearLayout rewardsCollectPointsContainer;

  @NonNull
  public final LinearLayout rewardsFeaturedContainer;

  @NonNull
  public final LinearLayout rewardsHeader;

  @NonNull
  public final LinearLayout rewardsHowItWorksContainer;

  @NonNull
  public final AppCompatButton rewardsNotLinkedButton;

  @NonNull
  public final LinearLayout rewardsNotLinkedContainer;

  @NonNull
  public final AppCompatTextView rewardsNotLinkedMessage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Stores each reference as given with no checks of its own, so it relies on bind having rejected
   * nulls; parameter order must match the argument list at the bind call site.
   */
  private ActivityRewardsFourBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton rewardsAccountAccountButton,
      @NonNull AppCompatTextView rewardsAccountBalance,
      @NonNull LinearLayout rewardsAccountBalanceContainer,
      @NonNull AppCompatTextView rewardsAccountBalanceLabel,
      @NonNull LinearLayout rewardsAccountLinkedContainer,
      @NonNull AppCompatTextView rewardsAccountPoints,
      @NonNull LinearLayout rewardsAccountPointsContainer,
      @NonNull AppCompatTextView rewardsAccountPointsLabel,
      @NonNull AppCompatButton rewardsAccountSpendPointsButton,
      @NonNull LinearLayout rewardsCollectPointsContainer,
      @NonNull LinearLayout rewardsFeaturedContainer, @NonNull LinearLayout rewardsHeader,
      @NonNull LinearLayout rewardsHowItWorksContainer, @NonNull AppCompatButton rewardsNotLinkedButton,
      @NonNull LinearLayout rewardsNotLinkedContainer,
      @NonNull AppCompatTextView rewardsNotLinkedMessage, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.rewardsAccountAccountButton = rewardsAccountAccountButton;
    this.rewardsAccountBalance = rewardsAccountBalance;
    this.rewardsAccountBalanceContainer = rewardsAccountBalanceContainer;
    this.rewardsAccountBalanceLabel = rewardsAccountBalanceLabel;
    this.rewardsAccountLinkedContainer = rewardsAccountLinkedContainer;
    this.rewardsAccountPoints = rewardsAccountPoints;
    this.rewardsAccountPointsContainer = rewardsAccountPointsContainer;
    this.rewardsAccountPointsLabel = rewardsAccountPointsLabel;
    this.rewardsAccountSpendPointsButton = rewardsAccountSpendPointsButton;
    this.rewardsCollectPointsContainer = rewardsCollectPointsContainer;
    this.rewardsFeaturedContainer = rewardsFeaturedContainer;
    this.rewardsHeader = rewardsHeader;
    this.rewardsHowItWorksContainer = rewardsHowItWorksContainer;
    this.rewardsNotLinkedButton = rewardsNotLinkedButton;
    this.rewardsNotLinkedContainer = rewardsNotLinkedContainer;
    this.rewardsNotLinkedMessage = rewardsNotLinkedMessage;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a binding with no parent: it passes null and false, so the root gets no
   * parent-derived layout params and stays detached until the caller places it.
   */
  @NonNull
  public static ActivityRewardsFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed at false even when the caller asked to attach, so the returned
    // View is the layout's own root and not parent; parent only supplies layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_rewards_four, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree; rootView must be a RelativeLayout, because it is cast to
   * one when the binding is built, and the other views are searched among its descendants.
   */
  @NonNull
  public static ActivityRewardsFourBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block turns each null check into a jump to the throw below; control can leave
    // the block only through a break, because its last statement returns.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      // Example: if rewards_account_balance is absent, id holds R.id.rewards_account_balance when
      // control leaves the block, and the later lookups are skipped.
      id = R.id.rewards_account_account_button;
      AppCompatButton rewardsAccountAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountAccountButton == null) {
        break missingId;
      }

      id = R.id.rewards_account_balance;
      AppCompatTextView rewardsAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountBalance == null) {
        break missingId;
      }

      id = R.id.rewards_account_balance_container;
      LinearLayout rewardsAccountBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountBalanceContainer == null) {
        break missingId;
      }

      id = R.id.rewards_account_balance_label;
      AppCompatTextView rewardsAccountBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountBalanceLabel == null) {
        break missingId;
      }

      id = R.id.rewards_account_linked_container;
      LinearLayout rewardsAccountLinkedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountLinkedContainer == null) {
        break missingId;
      }

      id = R.id.rewards_account_points;
      AppCompatTextView rewardsAccountPoints = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountPoints == null) {
        break missingId;
      }

      id = R.id.rewards_account_points_container;
      LinearLayout rewardsAccountPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountPointsContainer == null) {
        break missingId;
      }

      id = R.id.rewards_account_points_label;
      AppCompatTextView rewardsAccountPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountPointsLabel == null) {
        break missingId;
      }

      id = R.id.rewards_account_spend_points_button;
      AppCompatButton rewardsAccountSpendPointsButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAccountSpendPointsButton == null) {
        break missingId;
      }

      id = R.id.rewards_collect_points_container;
      LinearLayout rewardsCollectPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsCollectPointsContainer == null) {
        break missingId;
      }

      id = R.id.rewards_featured_container;
      LinearLayout rewardsFeaturedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsFeaturedContainer == null) {
        break missingId;
      }

      id = R.id.rewards_header;
      LinearLayout rewardsHeader = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHeader == null) {
        break missingId;
      }

      id = R.id.rewards_how_it_works_container;
      LinearLayout rewardsHowItWorksContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHowItWorksContainer == null) {
        break missingId;
      }

      id = R.id.rewards_not_linked_button;
      AppCompatButton rewardsNotLinkedButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardsNotLinkedButton == null) {
        break missingId;
      }

      id = R.id.rewards_not_linked_container;
      LinearLayout rewardsNotLinkedContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsNotLinkedContainer == null) {
        break missingId;
      }

      id = R.id.rewards_not_linked_message;
      AppCompatTextView rewardsNotLinkedMessage = ViewBindings.findChildViewById(rootView, id);
      if (rewardsNotLinkedMessage == null) {
        break missingId;
      }

      // toolbar and toolbar_back are checked last, so if one of them and an earlier view are both
      // missing, the earlier id is the one reported.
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

      // Reached only after all eighteen lookups succeed; the cast happens here, so a root of the
      // wrong type throws ClassCastException only when every child was found.
      return new ActivityRewardsFourBinding((RelativeLayout) rootView,
          rewardsAccountAccountButton, rewardsAccountBalance, rewardsAccountBalanceContainer,
          rewardsAccountBalanceLabel, rewardsAccountLinkedContainer, rewardsAccountPoints,
          rewardsAccountPointsContainer, rewardsAccountPointsLabel, rewardsAccountSpendPointsButton,
          rewardsCollectPointsContainer, rewardsFeaturedContainer, rewardsHeader,
          rewardsHowItWorksContainer, rewardsNotLinkedButton, rewardsNotLinkedContainer,
          rewardsNotLinkedMessage, toolbar, toolbarBack);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id and not a raw integer; the String may reuse the name missingId because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at binding time, not later on first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
