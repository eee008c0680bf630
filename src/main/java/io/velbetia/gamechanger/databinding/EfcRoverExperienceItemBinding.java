/*
 * Binds the efc_rover_experience_item layout. inflate builds the view tree and hands its root to
 * bind, which looks up five child views by id. It wraps them with the root in an immutable holder.
 * Callers reach the views through the public final fields and attach getRoot() where needed. A
 * layout that lacks any of the ids fails at bind time instead of leaving null fields.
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

public final class EfcRoverExperienceItemBinding implements ViewBinding {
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
   * Private, so every instance comes from bind, which passes only views it has already found; that
   * is what makes the non-null field annotations hold.
   */
  private EfcRoverExperienceItemBinding(@NonNull CardView rootView,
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
  public static EfcRoverExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root's layout attributes; the
    // caller's container supplies them when it adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcRoverExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params matching the parent
    // without adding it; the explicit addView below does the attaching, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.efc_rover_experience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcRoverExperienceItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new EfcRoverExperienceItemBinding((CardView) rootView, roverItemCategory, roverItemDate,
          roverItemGradient, roverItemImage, roverItemTitle);
    }
    // A missing date view, for example, is reported by its full resource name in package:id/name
    // form, such as io.velbetia.gamechanger:id/rover_item_date, rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
