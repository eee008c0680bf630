/*
 * Binds the ticketing_fortress_info_dialog layout: a MaterialCardView root holding a close button,
 * a message text view and a toolbar. inflate creates the layout and passes the root to bind, which
 * looks up these three children by id in that order. If any child is absent, bind throws and names
 * the first missing id, so all three fields are non-null on any instance.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;

public final class TicketingFortressInfoDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton ticketInfoDialogClose;

  @NonNull
  public final AppCompatTextView ticketInfoDialogMessage;

  @NonNull
  public final Toolbar toolbar;

  private TicketingFortressInfoDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton ticketInfoDialogClose,
      @NonNull AppCompatTextView ticketInfoDialogMessage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ticketInfoDialogClose = ticketInfoDialogClose;
    this.ticketInfoDialogMessage = ticketInfoDialogMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingFortressInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingFortressInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point, because attach is false; the branch below
    // does any attaching. With attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ticketing_fortress_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingFortressInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // If the close button is missing, the lookups for the message and the toolbar never run, and
      // the error names ticket_info_dialog_close.
      id = R.id.ticket_info_dialog_close;
      AppCompatButton ticketInfoDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoDialogClose == null) {
        break missingId;
      }

      id = R.id.ticket_info_dialog_message;
      AppCompatTextView ticketInfoDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoDialogMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, the type getRoot returns. Any other root type throws
      // ClassCastException here.
      return new TicketingFortressInfoDialogBinding((MaterialCardView) rootView,
          ticketInfoDialogClose, ticketInfoDialogMessage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
