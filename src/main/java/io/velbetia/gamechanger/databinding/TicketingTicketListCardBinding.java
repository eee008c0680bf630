/*
 * Binds the ticketing_ticket_list_card layout, whose root is a MaterialCardView, to typed fields
 * for the ticket count, date and time, title, team logo and two further views. inflate builds the
 * view tree and hands it to bind. bind checks the children in a fixed order, uses the root itself
 * as the ticketListCard field, and builds a binding whose fields never change. A missing child
 * ends in a NullPointerException that names its resource.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;

public final class TicketingTicketListCardBinding implements ViewBinding {
  /**
   * Same object as ticketListCard; both come from casting the view given to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView ticketCount;

  @NonNull
  public final AppCompatTextView ticketDateTime;

  @NonNull
  public final AppCompatImageView ticketDlCheck;

  /**
   * Taken from the root rather than looked up, so a missing-id error can never name it.
   */
  @NonNull
  public final MaterialCardView ticketListCard;

  @NonNull
  public final AppCompatTextView ticketOpenToDl;

  @NonNull
  public final AppCompatImageView ticketTeamLogo;

  @NonNull
  public final AppCompatTextView ticketTitle;

  /**
   * Private; bind passes the root in twice, as rootView and as ticketListCard.
   */
  private TicketingTicketListCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView ticketCount, @NonNull AppCompatTextView ticketDateTime,
      @NonNull AppCompatImageView ticketDlCheck, @NonNull MaterialCardView ticketListCard,
      @NonNull AppCompatTextView ticketOpenToDl, @NonNull AppCompatImageView ticketTeamLogo,
      @NonNull AppCompatTextView ticketTitle) {
    this.rootView = rootView;
    this.ticketCount = ticketCount;
    this.ticketDateTime = ticketDateTime;
    this.ticketDlCheck = ticketDlCheck;
    this.ticketListCard = ticketListCard;
    this.ticketOpenToDl = ticketOpenToDl;
    this.ticketTeamLogo = ticketTeamLogo;
    this.ticketTitle = ticketTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingTicketListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is built without parent layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingTicketListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by hand below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ticketing_ticket_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingTicketListCardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block with id still set to the failed id,
    // skipping the constructor call.
    missingId: {
      id = R.id.ticket_count;
      AppCompatTextView ticketCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketCount == null) {
        break missingId;
      }

      id = R.id.ticket_date_time;
      AppCompatTextView ticketDateTime = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateTime == null) {
        break missingId;
      }

      id = R.id.ticket_dl_check;
      AppCompatImageView ticketDlCheck = ViewBindings.findChildViewById(rootView, id);
      if (ticketDlCheck == null) {
        break missingId;
      }

      // The root view itself is the ticket list card
      MaterialCardView ticketListCard = (MaterialCardView) rootView;

      // Reached only if the root cast above succeeded; a root of another type throws
      // ClassCastException before the last three children are checked. findChildViewById skips the
      // view it is given, so the card could not be found among its own children.
      id = R.id.ticket_open_to_dl;
      AppCompatTextView ticketOpenToDl = ViewBindings.findChildViewById(rootView, id);
      if (ticketOpenToDl == null) {
        break missingId;
      }

      id = R.id.ticket_team_logo;
      AppCompatImageView ticketTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ticketTeamLogo == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      AppCompatTextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      // Casts the root again to the same type, so both card fields hold one object.
      return new TicketingTicketListCardBinding((MaterialCardView) rootView, ticketCount,
          ticketDateTime, ticketDlCheck, ticketListCard, ticketOpenToDl, ticketTeamLogo,
          ticketTitle);
    }
    // The message names the failed child in full, e.g. one ending in id/ticket_title when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
