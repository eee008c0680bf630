/*
 * Binds the views of the ticketing_match_ticket_fragment layout into one object of typed final
 * references. inflate builds the layout with attachToRoot false, optionally adds the root to a
 * parent itself, and passes that root to bind. bind looks up twelve descendants in a fixed order
 * and returns the object only when all are found; otherwise it throws, naming the first missing
 * id. The fields never change after construction.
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

public final class TicketingMatchTicketFragmentBinding implements ViewBinding {
  /**
   * Layout root, held privately and returned by getRoot; bind casts its argument to RelativeLayout
   * after the lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the root, the card is found by searching below the root, so it is a separate view
   * nested inside it.
   */
  @NonNull
  public final MaterialCardView matchTicket;

  @NonNull
  public final AppCompatTextView matchTicketBlock;

  @NonNull
  public final AppCompatTextView matchTicketCustomerNumber;

  @NonNull
  public final AppCompatTextView matchTicketKickoff;

  @NonNull
  public final AppCompatTextView matchTicketName;

  @NonNull
  public final AppCompatTextView matchTicketOpponent;

  @NonNull
  public final AppCompatTextView matchTicketPriceBand;

  @NonNull
  public final AppCompatTextView matchTicketProductCode;

  /**
   * The only image view here; every other text field below is an AppCompatTextView.
   */
  @NonNull
  public final AppCompatImageView matchTicketQrCode;

  @NonNull
  public final AppCompatTextView matchTicketRow;

  @NonNull
  public final AppCompatTextView matchTicketSeat;

  @NonNull
  public final AppCompatTextView matchTicketTurnstiles;

  /**
   * Only bind calls this. Eleven parameters are AppCompatTextView, so a reordered argument list
   * would compile and silently bind, say, the row text to the seat field.
   */
  private TicketingMatchTicketFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView matchTicket, @NonNull AppCompatTextView matchTicketBlock,
      @NonNull AppCompatTextView matchTicketCustomerNumber,
      @NonNull AppCompatTextView matchTicketKickoff, @NonNull AppCompatTextView matchTicketName,
      @NonNull AppCompatTextView matchTicketOpponent,
      @NonNull AppCompatTextView matchTicketPriceBand,
      @NonNull AppCompatTextView matchTicketProductCode,
      @NonNull AppCompatImageView matchTicketQrCode, @NonNull AppCompatTextView matchTicketRow,
      @NonNull AppCompatTextView matchTicketSeat,
      @NonNull AppCompatTextView matchTicketTurnstiles) {
    this.rootView = rootView;
    this.matchTicket = matchTicket;
    this.matchTicketBlock = matchTicketBlock;
    this.matchTicketCustomerNumber = matchTicketCustomerNumber;
    this.matchTicketKickoff = matchTicketKickoff;
    this.matchTicketName = matchTicketName;
    this.matchTicketOpponent = matchTicketOpponent;
    this.matchTicketPriceBand = matchTicketPriceBand;
    this.matchTicketProductCode = matchTicketProductCode;
    this.matchTicketQrCode = matchTicketQrCode;
    this.matchTicketRow = matchTicketRow;
    this.matchTicketSeat = matchTicketSeat;
    this.matchTicketTurnstiles = matchTicketTurnstiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingMatchTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingMatchTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. If
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ticketing_match_ticket_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingMatchTicketFragmentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is then reported.
    int id;
    // id always holds the id of the most recent lookup. If match_ticket and match_ticket_block
    // resolve but match_ticket_customer_number does not, the break leaves id equal to
    // R.id.match_ticket_customer_number.
    missingId: {
      id = R.id.match_ticket;
      // Searches only descendants of rootView. A view found under the id but of another class
      // throws ClassCastException on assignment rather than yielding null.
      MaterialCardView matchTicket = ViewBindings.findChildViewById(rootView, id);
      if (matchTicket == null) {
        break missingId;
      }

      id = R.id.match_ticket_block;
      AppCompatTextView matchTicketBlock = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketBlock == null) {
        break missingId;
      }

      id = R.id.match_ticket_customer_number;
      AppCompatTextView matchTicketCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketCustomerNumber == null) {
        break missingId;
      }

      id = R.id.match_ticket_kickoff;
      AppCompatTextView matchTicketKickoff = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketKickoff == null) {
        break missingId;
      }

      id = R.id.match_ticket_name;
      AppCompatTextView matchTicketName = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketName == null) {
        break missingId;
      }

      id = R.id.match_ticket_opponent;
      AppCompatTextView matchTicketOpponent = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketOpponent == null) {
        break missingId;
      }

      id = R.id.match_ticket_price_band;
      AppCompatTextView matchTicketPriceBand = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketPriceBand == null) {
        break missingId;
      }

      id = R.id.match_ticket_product_code;
      AppCompatTextView matchTicketProductCode = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketProductCode == null) {
        break missingId;
      }

      id = R.id.match_ticket_qr_code;
      AppCompatImageView matchTicketQrCode = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketQrCode == null) {
        break missingId;
      }

      id = R.id.match_ticket_row;
      AppCompatTextView matchTicketRow = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketRow == null) {
        break missingId;
      }

      id = R.id.match_ticket_seat;
      AppCompatTextView matchTicketSeat = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketSeat == null) {
        break missingId;
      }

      id = R.id.match_ticket_turnstiles;
      AppCompatTextView matchTicketTurnstiles = ViewBindings.findChildViewById(rootView, id);
      if (matchTicketTurnstiles == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast to RelativeLayout can still fail
      // with ClassCastException if the root has another type.
      return new TicketingMatchTicketFragmentBinding((RelativeLayout) rootView, matchTicket,
          matchTicketBlock, matchTicketCustomerNumber, matchTicketKickoff, matchTicketName,
          matchTicketOpponent, matchTicketPriceBand, matchTicketProductCode, matchTicketQrCode,
          matchTicketRow, matchTicketSeat, matchTicketTurnstiles);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
