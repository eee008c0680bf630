/*
 * Binds the ticketing_season_pass_card layout, whose root is a MaterialCardView, to typed fields
 * for its background image, containers, and name and number texts. inflate builds the view tree
 * and calls bind, which checks the children in a fixed order and returns a binding whose fields
 * are set once. The seasonPassCard field and getRoot both return the root object itself, not a
 * child. A missing child ends in a NullPointerException that names its resource.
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

public final class TicketingSeasonPassCardBinding implements ViewBinding {
  /**
   * Same object as seasonPassCard; both come from casting the view passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView seasonCardBackgroundImage;

  @NonNull
  public final LinearLayout seasonCardContainer;

  /**
   * Filled from the root rather than by a child lookup, so it can never be reported as missing.
   */
  @NonNull
  public final MaterialCardView seasonPassCard;

  @NonNull
  public final AppCompatTextView seasonPassCardName;

  @NonNull
  public final AppCompatTextView seasonPassCardNumber;

  @NonNull
  public final LinearLayout seasonPassDetailsContainer;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as seasonPassCard.
   */
  private TicketingSeasonPassCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView seasonCardBackgroundImage,
      @NonNull LinearLayout seasonCardContainer, @NonNull MaterialCardView seasonPassCard,
      @NonNull AppCompatTextView seasonPassCardName,
      @NonNull AppCompatTextView seasonPassCardNumber,
      @NonNull LinearLayout seasonPassDetailsContainer) {
    this.rootView = rootView;
    this.seasonCardBackgroundImage = seasonCardBackgroundImage;
    this.seasonCardContainer = seasonCardContainer;
    this.seasonPassCard = seasonPassCard;
    this.seasonPassCardName = seasonPassCardName;
    this.seasonPassCardNumber = seasonPassCardNumber;
    this.seasonPassDetailsContainer = seasonPassDetailsContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingSeasonPassCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingSeasonPassCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a true attachToParent needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.ticketing_season_pass_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingSeasonPassCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id then holds the last id assigned, which
    // is the one whose lookup failed.
    missingId: {
      id = R.id.season_card_background_image;
      AppCompatImageView seasonCardBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (seasonCardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.season_card_container;
      LinearLayout seasonCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonCardContainer == null) {
        break missingId;
      }

      // The root view itself is the season pass card
      MaterialCardView seasonPassCard = (MaterialCardView) rootView;

      // Reached only after the root cast above succeeds, so a root of another type throws
      // ClassCastException before these last three children are checked. The root cannot be found
      // by id instead, since findChildViewById skips the view it is given and searches only
      // beneath it.
      id = R.id.season_pass_card_name;
      AppCompatTextView seasonPassCardName = ViewBindings.findChildViewById(rootView, id);
      if (seasonPassCardName == null) {
        break missingId;
      }

      id = R.id.season_pass_card_number;
      AppCompatTextView seasonPassCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (seasonPassCardNumber == null) {
        break missingId;
      }

      id = R.id.season_pass_details_container;
      LinearLayout seasonPassDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonPassDetailsContainer == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so rootView and seasonPassCard hold
      // the identical card.
      return new TicketingSeasonPassCardBinding((MaterialCardView) rootView,
          seasonCardBackgroundImage, seasonCardContainer, seasonPassCard, seasonPassCardName,
          seasonPassCardNumber, seasonPassDetailsContainer);
    }
    // Turns the failing int id into its full resource name for the message, e.g. one ending in
    // id/season_pass_card_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
