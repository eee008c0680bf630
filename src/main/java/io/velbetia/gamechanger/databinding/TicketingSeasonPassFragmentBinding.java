/*
 * Binds the ticketing_season_pass_fragment layout, rooted in a RelativeLayout, to thirteen typed
 * child fields: the pass card, its name, card, customer and product-code texts, section, row and
 * seat, a QR code image, artwork and their containers. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each child in turn and, only once all are present,
 * casts the root and builds the binding. Its fields are final, so a binding stays tied to one view
 * tree; another tree needs its own bind call.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;

public final class TicketingSeasonPassFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardNumberContainer;

  @NonNull
  public final LinearLayout productCodeContainer;

  /**
   * Found by id beneath the root, so the layout must nest a card with the season_pass id; the root
   * itself is not accepted for it.
   */
  @NonNull
  public final MaterialCardView seasonPass;

  @NonNull
  public final AppCompatTextView seasonPassCardNumber;

  @NonNull
  public final AppCompatTextView seasonPassCustomerNumber;

  @NonNull
  public final AppCompatTextView seasonPassName;

  @NonNull
  public final AppCompatTextView seasonPassProductCode;

  /**
   * Only an image view is bound here; nothing in this class draws into it.
   */
  @NonNull
  public final AppCompatImageView seasonPassQrCode;

  @NonNull
  public final AppCompatTextView seasonPassRow;

  @NonNull
  public final AppCompatTextView seasonPassSeat;

  @NonNull
  public final AppCompatTextView seasonPassSection;

  @NonNull
  public final AppCompatImageView seasonTicketArtwork;

  @NonNull
  public final LinearLayout seasonTicketArtworkContainer;

  /**
   * Private, so bindings are made only by bind, after all thirteen children are known to exist.
   */
  private TicketingSeasonPassFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardNumberContainer, @NonNull LinearLayout productCodeContainer,
      @NonNull MaterialCardView seasonPass,
      @NonNull AppCompatTextView seasonPassCardNumber,
      @NonNull AppCompatTextView seasonPassCustomerNumber,
      @NonNull AppCompatTextView seasonPassName,
      @NonNull AppCompatTextView seasonPassProductCode,
      @NonNull AppCompatImageView seasonPassQrCode,
      @NonNull AppCompatTextView seasonPassRow, @NonNull AppCompatTextView seasonPassSeat,
      @NonNull AppCompatTextView seasonPassSection,
      @NonNull AppCompatImageView seasonTicketArtwork,
      @NonNull LinearLayout seasonTicketArtworkContainer) {
    this.rootView = rootView;
    this.cardNumberContainer = cardNumberContainer;
    this.productCodeContainer = productCodeContainer;
    this.seasonPass = seasonPass;
    this.seasonPassCardNumber = seasonPassCardNumber;
    this.seasonPassCustomerNumber = seasonPassCustomerNumber;
    this.seasonPassName = seasonPassName;
    this.seasonPassProductCode = seasonPassProductCode;
    this.seasonPassQrCode = seasonPassQrCode;
    this.seasonPassRow = seasonPassRow;
    this.seasonPassSeat = seasonPassSeat;
    this.seasonPassSection = seasonPassSection;
    this.seasonTicketArtwork = seasonTicketArtwork;
    this.seasonTicketArtworkContainer = seasonTicketArtworkContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingSeasonPassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingSeasonPassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; when attachToParent is true the root is added to the parent
    // after inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ticketing_season_pass_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is attached, if asked, before bind runs; a missing child then throws with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static TicketingSeasonPassFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break from any of the thirteen checks leaves id on the
    // child that was absent.
    missingId: {
      id = R.id.card_number_container;
      LinearLayout cardNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberContainer == null) {
        break missingId;
      }

      id = R.id.product_code_container;
      LinearLayout productCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (productCodeContainer == null) {
        break missingId;
      }

      // The expected type comes from the variable; a view with this id but of another type throws
      // ClassCastException at this assignment, not the missing-id error.
      id = R.id.season_pass;
      MaterialCardView seasonPass = ViewBindings.findChildViewById(rootView, id);
      if (seasonPass == null) {
        break missingId;
      }

      id = R.id.season_pass_card_number;
      AppCompatTextView seasonPassCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (seasonPassCardNumber == null) {
        break missingId;
      }

      id = R.id.season_pass_customer_number;
      AppCompatTextView seasonPassCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (seasonPassCustomerNumber == null) {
        break missingId;
      }

      id = R.id.season_pass_name;
      AppCompatTextView seasonPassName = ViewBindings.findChildViewById(rootView, id);
      if (seasonPassName == null) {
        break missingId;
      }

      id = R.id.season_pass_product_code;
      AppCompatTextView seasonPassProductCode = ViewBindings.findChildViewById(rootView, id);
      if (seasonPassProductCode == null) {
        break missingId;
      }

      id = R.id.season_pass_qr_code;
      AppCompatImageView seasonPassQrCode = ViewBindings.findChildViewById(rootView, id);
      if (seasonPassQrCode == null) {
        break missingId;
      }

      id = R.id.season_pass_row;
      AppCompatTextView seasonPassRow = ViewBindings.findChildViewById(rootView, id);
      if (seasonPassRow == null) {
        break missingId;
      }

      id = R.id.season_pass_seat;
      AppCompatTextView seasonPassSeat = ViewBindings.findChildViewById(rootView, id);
      if (seasonPassSeat == null) {
        break missingId;
      }

      id = R.id.season_pass_section;
      AppCompatTextView seasonPassSection = ViewBindings.findChildViewById(rootView, id);
      if (seasonPassSection == null) {
        break missingId;
      }

      id = R.id.season_ticket_artwork;
      AppCompatImageView seasonTicketArtwork = ViewBindings.findChildViewById(rootView, id);
      if (seasonTicketArtwork == null) {
        break missingId;
      }

      // The last check; passing it means every field of the binding will be non-null.
      id = R.id.season_ticket_artwork_container;
      LinearLayout seasonTicketArtworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonTicketArtworkContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is reported only when no child is
      // missing.
      return new TicketingSeasonPassFragmentBinding((RelativeLayout) rootView,
          cardNumberContainer, productCodeContainer, seasonPass, seasonPassCardNumber,
          seasonPassCustomerNumber, seasonPassName, seasonPassProductCode, seasonPassQrCode,
          seasonPassRow, seasonPassSeat, seasonPassSection, seasonTicketArtwork,
          seasonTicketArtworkContainer);
    }
    // If the QR code is the first child absent, id holds R.id.season_pass_qr_code and the message
    // names season_pass_qr_code; children after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
