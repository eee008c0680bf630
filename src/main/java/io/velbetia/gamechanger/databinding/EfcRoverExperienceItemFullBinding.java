/*
 * Wraps the efc_rover_experience_item_full layout in a holder with the same five view fields as
 * the shorter rover item binding, so code can fill either layout the same way, field by field.
 * inflate creates the tree and delegates to bind. bind resolves each id under the root and stops
 * at the first absent one; otherwise it builds the holder with the root cast to CardView.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class EfcRoverExperienceItemFullBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView roverItemCategory;

  @NonNull
  public final AppCompatTextView roverItemDate;

  @NonNull
  public final AppCompatImageView roverItemGradient;

  @NonNull
  public final AppCompatImageView roverItemImage;

  @NonNull
  public final AppCompatTextView roverItemTitle;

  /**
   * Reachable only from bind, after every lookup has returned a view, so no field is ever null.
   */
  private EfcRoverExperienceItemFullBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView roverItemCategory, @NonNull AppCompatTextView roverItemDate,
      @NonNull AppCompatImageView roverItemGradient, @NonNull AppCompatImageView roverItemImage,
      @NonNull AppCompatTextView roverItemTitle) {
    this.rootView = rootView;
    this.roverItemCategory = roverItemCategory;
    this.roverItemDate = roverItemDate;
    this.roverItemGradient = roverItemGradient;
    this.roverItemImage = roverItemImage;
    this.roverItemTitle = roverItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcRoverExperienceItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the result is detached, and its root carries
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcRoverExperienceItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, so the inflater only reads layout params from
    // parent; adding happens separately below, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.efc_rover_experience_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcRoverExperienceItemFullBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the one reported is the
      // earliest, rover_item_category before rover_item_date and so on.
      id = R.id.rover_item_category;
      AppCompatTextView roverItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (roverItemCategory == null) {
        break missingId;
      }

      id = R.id.rover_item_date;
      AppCompatTextView roverItemDate = ViewBindings.findChildViewById(rootView, id);
      if (roverItemDate == null) {
        break missingId;
      }

      id = R.id.rover_item_gradient;
      AppCompatImageView roverItemGradient = ViewBindings.findChildViewById(rootView, id);
      if (roverItemGradient == null) {
        break missingId;
      }

      id = R.id.rover_item_image;
      AppCompatImageView roverItemImage = ViewBindings.findChildViewById(rootView, id);
      if (roverItemImage == null) {
        break missingId;
      }

      id = R.id.rover_item_title;
      AppCompatTextView roverItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (roverItemTitle == null) {
        break missingId;
      }

      // A layout whose root is not a CardView fails this cast with ClassCastException.
      return new EfcRoverExperienceItemFullBinding((CardView) rootView, roverItemCategory,
          roverItemDate, roverItemGradient, roverItemImage, roverItemTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
