/*
 * Holds direct references to the views of the efc_latest_membership_card layout, whose root is a
 * MaterialCardView. The children are three button containers, a customer number label and value,
 * membership and name texts, and a rewards container with its label and value. inflate creates the
 * layout without attaching it, adds it to the parent only when asked, and then hands the root to
 * bind. bind looks up each child by ID and builds the holder only when all ten are found. Callers
 * then read the public fields instead of searching the tree themselves.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;

public final class EfcLatestMembershipCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout buttonMessages;

  @NonNull
  public final LinearLayout buttonRewards;

  @NonNull
  public final LinearLayout buttonTickets;

  @NonNull
  public final AppCompatTextView customerNumberLabel;

  @NonNull
  public final AppCompatTextView customerNumberValue;

  @NonNull
  public final AppCompatTextView membership;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearLayout rewardsContainer;

  @NonNull
  public final AppCompatTextView rewardsLabel;

  @NonNull
  public final AppCompatTextView rewardsValue;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every child argument is non-null.
   */
  private EfcLatestMembershipCardBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout buttonMessages, @NonNull LinearLayout buttonRewards,
      @NonNull LinearLayout buttonTickets, @NonNull AppCompatTextView customerNumberLabel,
      @NonNull AppCompatTextView customerNumberValue, @NonNull AppCompatTextView membership,
      @NonNull AppCompatTextView name, @NonNull LinearLayout rewardsContainer,
      @NonNull AppCompatTextView rewardsLabel, @NonNull AppCompatTextView rewardsValue) {
    this.rootView = rootView;
    this.buttonMessages = buttonMessages;
    this.buttonRewards = buttonRewards;
    this.buttonTickets = buttonTickets;
    this.customerNumberLabel = customerNumberLabel;
    this.customerNumberValue = customerNumberValue;
    this.membership = membership;
    this.name = name;
    this.rewardsContainer = rewardsContainer;
    this.rewardsLabel = rewardsLabel;
    this.rewardsValue = rewardsValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestMembershipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestMembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so inflate returns the layout's own root
    // rather than parent, and that root is what bind needs. Layout params still come from parent
    // when one is given.
    View root = inflater.inflate(R.layout.efc_latest_membership_card, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcLatestMembershipCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves the labelled block with id still holding the ID it searched for.
    // For example, if name is missing, the seven earlier lookups succeeded and id equals R.id.name
    // when control reaches the message below.
    missingId: {
      id = R.id.button_messages;
      LinearLayout buttonMessages = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessages == null) {
        break missingId;
      }

      id = R.id.button_rewards;
      LinearLayout buttonRewards = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewards == null) {
        break missingId;
      }

      id = R.id.button_tickets;
      LinearLayout buttonTickets = ViewBindings.findChildViewById(rootView, id);
      if (buttonTickets == null) {
        break missingId;
      }

      id = R.id.customer_number_label;
      AppCompatTextView customerNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberLabel == null) {
        break missingId;
      }

      id = R.id.customer_number_value;
      AppCompatTextView customerNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (customerNumberValue == null) {
        break missingId;
      }

      id = R.id.membership;
      AppCompatTextView membership = ViewBindings.findChildViewById(rootView, id);
      if (membership == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rewards_container;
      LinearLayout rewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsContainer == null) {
        break missingId;
      }

      id = R.id.rewards_label;
      AppCompatTextView rewardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardsLabel == null) {
        break missingId;
      }

      id = R.id.rewards_value;
      AppCompatTextView rewardsValue = ViewBindings.findChildViewById(rootView, id);
      if (rewardsValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a MaterialCardView.
      return new EfcLatestMembershipCardBinding((MaterialCardView) rootView, buttonMessages,
          buttonRewards, buttonTickets, customerNumberLabel, customerNumberValue, membership, name,
          rewardsContainer, rewardsLabel, rewardsValue);
    }
    // This is reached only through a break. getResourceName turns the int ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException, never as a null field in the holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
