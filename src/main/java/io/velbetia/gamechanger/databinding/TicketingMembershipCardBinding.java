/*
 * Binds the views of the ticketing_membership_card layout, whose root is itself the card. The root
 * is taken as the card directly, and then bind looks up five descendants in a fixed order. It
 * builds the object only if all five are found, and otherwise throws naming the first missing id.
 * inflate creates the layout, optionally attaches it to a parent, then calls bind.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;

public final class TicketingMembershipCardBinding implements ViewBinding {
  /**
   * Layout root, a MaterialCardView; bind casts its argument to this type.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, not a separate nested view.
   */
  @NonNull
  public final MaterialCardView membershipCard;

  @NonNull
  public final LinearLayout membershipCardDetailsContainer;

  @NonNull
  public final AppCompatImageView membershipCardLogo;

  @NonNull
  public final AppCompatTextView membershipCardName;

  @NonNull
  public final AppCompatTextView membershipCardNumber;

  @NonNull
  public final LinearLayout membershipDetailsContainer;

  /**
   * Receives the root twice, once as rootView and once as membershipCard, so the two fields refer
   * to the same view.
   */
  private TicketingMembershipCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView membershipCard,
      @NonNull LinearLayout membershipCardDetailsContainer,
      @NonNull AppCompatImageView membershipCardLogo, @NonNull AppCompatTextView membershipCardName,
      @NonNull AppCompatTextView membershipCardNumber,
      @NonNull LinearLayout membershipDetailsContainer) {
    this.rootView = rootView;
    this.membershipCard = membershipCard;
    this.membershipCardDetailsContainer = membershipCardDetailsContainer;
    this.membershipCardLogo = membershipCardLogo;
    this.membershipCardName = membershipCardName;
    this.membershipCardNumber = membershipCardNumber;
    this.membershipDetailsContainer = membershipDetailsContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingMembershipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingMembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the card root; if attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.ticketing_membership_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingMembershipCardBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is then reported.
    int id;
    missingId: {
      // Taken from the root with no lookup and no null check. If the root is not a
      // MaterialCardView, this cast throws ClassCastException before any child is searched.
      MaterialCardView membershipCard = (MaterialCardView) rootView;

      id = R.id.membership_card_details_container;
      // Searches only below the root. Each failed lookup leaves id set to the id that was missing,
      // for the message after the block.
      LinearLayout membershipCardDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (membershipCardDetailsContainer == null) {
        break missingId;
      }

      id = R.id.membership_card_logo;
      AppCompatImageView membershipCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (membershipCardLogo == null) {
        break missingId;
      }

      id = R.id.membership_card_name;
      AppCompatTextView membershipCardName = ViewBindings.findChildViewById(rootView, id);
      if (membershipCardName == null) {
        break missingId;
      }

      id = R.id.membership_card_number;
      AppCompatTextView membershipCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (membershipCardNumber == null) {
        break missingId;
      }

      id = R.id.membership_details_container;
      LinearLayout membershipDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (membershipDetailsContainer == null) {
        break missingId;
      }

      // The root is cast again here and passed both as the root and as membershipCard.
      return new TicketingMembershipCardBinding((MaterialCardView) rootView, membershipCard,
          membershipCardDetailsContainer, membershipCardLogo, membershipCardName,
          membershipCardNumber, membershipDetailsContainer);
    }
    // Reached only by a break. The message names the full resource name of the first child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
