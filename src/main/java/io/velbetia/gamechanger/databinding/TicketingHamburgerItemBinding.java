/*
 * Binds one hamburger-menu ticket category row, made up of a dot text view, an image and a name
 * text, to typed fields. inflate loads R.layout.ticketing_hamburger_item and defers to bind, which
 * needs all three views present and otherwise throws a NullPointerException naming the first one
 * missing.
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

import io.velbetia.gamechanger.R;

public final class TicketingHamburgerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ticketCategoryDot;

  @NonNull
  public final AppCompatImageView ticketCategoryImage;

  @NonNull
  public final AppCompatTextView ticketCategoryName;

  private TicketingHamburgerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ticketCategoryDot,
      @NonNull AppCompatImageView ticketCategoryImage,
      @NonNull AppCompatTextView ticketCategoryName) {
    this.rootView = rootView;
    this.ticketCategoryDot = ticketCategoryDot;
    this.ticketCategoryImage = ticketCategoryImage;
    this.ticketCategoryName = ticketCategoryName;
  }

  /**
   * Returns the row's root, typed as LinearLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingHamburgerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached, with no parent LayoutParams applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingHamburgerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams and is never asked to attach, so root is
    // always the row itself. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.ticketing_hamburger_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingHamburgerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order dot, image, then name, so only the first absent view is reported,
    // even if several are missing.
    missingId: {
      id = R.id.ticket_category_dot;
      AppCompatTextView ticketCategoryDot = ViewBindings.findChildViewById(rootView, id);
      if (ticketCategoryDot == null) {
        break missingId;
      }

      id = R.id.ticket_category_image;
      AppCompatImageView ticketCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketCategoryImage == null) {
        break missingId;
      }

      id = R.id.ticket_category_name;
      AppCompatTextView ticketCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (ticketCategoryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new TicketingHamburgerItemBinding((LinearLayout) rootView, ticketCategoryDot,
          ticketCategoryImage, ticketCategoryName);
    }
    // For example, if ticket_category_dot is found but ticket_category_image is not, id still
    // holds R.id.ticket_category_image here, and the exception message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
