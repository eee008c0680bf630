/*
 * Binds a ticket category item layout, made up of a gradient image, a category image, a name text
 * and an inner container, to typed fields. inflate loads R.layout.ticketing_item and returns
 * bind's result. bind checks the four views in order and throws a NullPointerException naming the
 * first missing one, so a returned instance always has every field set.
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

import io.velbetia.gamechanger.R;

public final class TicketingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ticketCategoryGradient;

  @NonNull
  public final AppCompatImageView ticketCategoryImage;

  @NonNull
  public final AppCompatTextView ticketCategoryName;

  /**
   * A RelativeLayout found by id under the root and held separately from rootView, although both
   * share the same type.
   */
  @NonNull
  public final RelativeLayout ticketItemContainer;

  private TicketingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ticketCategoryGradient,
      @NonNull AppCompatImageView ticketCategoryImage,
      @NonNull AppCompatTextView ticketCategoryName,
      @NonNull RelativeLayout ticketItemContainer) {
    this.rootView = rootView;
    this.ticketCategoryGradient = ticketCategoryGradient;
    this.ticketCategoryImage = ticketCategoryImage;
    this.ticketCategoryName = ticketCategoryName;
    this.ticketItemContainer = ticketItemContainer;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout because bind casts it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the item's own root for bind, while a non-null
    // parent still supplies LayoutParams. Attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.ticketing_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is gradient, image, name, then container. Only the first missing view reaches the
    // error message.
    missingId: {
      id = R.id.ticket_category_gradient;
      AppCompatImageView ticketCategoryGradient = ViewBindings.findChildViewById(rootView, id);
      if (ticketCategoryGradient == null) {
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

      id = R.id.ticket_item_container;
      RelativeLayout ticketItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketItemContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the item's root is a RelativeLayout.
      return new TicketingItemBinding((RelativeLayout) rootView, ticketCategoryGradient,
          ticketCategoryImage, ticketCategoryName, ticketItemContainer);
    }
    // This is reached only by break. For example, with the first three views found and
    // ticket_item_container absent, id is R.id.ticket_item_container, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
