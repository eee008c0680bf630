/*
 * Binds the ticketing_membership_fragment layout to typed fields for its card logo, details
 * container, name and number texts and season pass card, so callers reach them without repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * required child in a fixed order, casts the root to RelativeLayout and builds an instance whose
 * fields never change afterwards. A missing child ends in a NullPointerException that names its
 * resource.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;

public final class TicketingMembershipFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView membershipCardLogo;

  @NonNull
  public final RelativeLayout membershipDetailsContainer;

  @NonNull
  public final AppCompatTextView membershipFragmentName;

  @NonNull
  public final AppCompatTextView membershipFragmentNumber;

  @NonNull
  public final MaterialCardView seasonPass;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private TicketingMembershipFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView membershipCardLogo,
      @NonNull RelativeLayout membershipDetailsContainer,
      @NonNull AppCompatTextView membershipFragmentName,
      @NonNull AppCompatTextView membershipFragmentNumber, @NonNull MaterialCardView seasonPass) {
    this.rootView = rootView;
    this.membershipCardLogo = membershipCardLogo;
    this.membershipDetailsContainer = membershipDetailsContainer;
    this.membershipFragmentName = membershipFragmentName;
    this.membershipFragmentNumber = membershipFragmentNumber;
    this.seasonPass = seasonPass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingMembershipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without a parent's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingMembershipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so a given parent only supplies layout params; attaching is done
    // by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ticketing_membership_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingMembershipFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and breaks out, id
    // still holds the missing one for the message below.
    missingId: {
      id = R.id.membership_card_logo;
      AppCompatImageView membershipCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (membershipCardLogo == null) {
        break missingId;
      }

      id = R.id.membership_details_container;
      RelativeLayout membershipDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (membershipDetailsContainer == null) {
        break missingId;
      }

      id = R.id.membership_fragment_name;
      AppCompatTextView membershipFragmentName = ViewBindings.findChildViewById(rootView, id);
      if (membershipFragmentName == null) {
        break missingId;
      }

      id = R.id.membership_fragment_number;
      AppCompatTextView membershipFragmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (membershipFragmentNumber == null) {
        break missingId;
      }

      id = R.id.season_pass;
      MaterialCardView seasonPass = ViewBindings.findChildViewById(rootView, id);
      if (seasonPass == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that holds them all but is
      // not a RelativeLayout fails here with a ClassCastException, not the missing-id error.
      return new TicketingMembershipFragmentBinding((RelativeLayout) rootView, membershipCardLogo,
          membershipDetailsContainer, membershipFragmentName, membershipFragmentNumber,
          seasonPass);
    }
    // getResourceName gives the full name, e.g. package:id/membership_details_container when the
    // logo exists but the details container does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
