/*
 * Holds typed references to the views of the av_player_profile_header layout: a RelativeLayout
 * root and ten required children, seven of them AppCompatTextView, two AppCompatImageView and one
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated view to bind. Both paths end in bind, which looks up every child by id and
 * hands them to the private constructor. The finished instance keeps those same view objects, and
 * getRoot returns the RelativeLayout that contains them.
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

import io.velbetia.gamechanger.R;

public final class AvPlayerProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView playerDetailAge;

  @NonNull
  public final AppCompatTextView playerDetailCaptainTag;

  @NonNull
  public final AppCompatImageView playerDetailFavouriteStar;

  @NonNull
  public final AppCompatTextView playerDetailFirstname;

  @NonNull
  public final AppCompatTextView playerDetailLoanedInTag;

  @NonNull
  public final LinearLayout playerDetailNameContainer;

  @NonNull
  public final AppCompatTextView playerDetailNumber;

  @NonNull
  public final AppCompatTextView playerDetailPosition;

  @NonNull
  public final AppCompatTextView playerDetailSurname;

  @NonNull
  public final AppCompatImageView playerProfileImage;

  /**
   * Private, so bind is the only way to build an instance, and every field is therefore a view
   * that bind actually found.
   */
  private AvPlayerProfileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView playerDetailAge,
      @NonNull AppCompatTextView playerDetailCaptainTag,
      @NonNull AppCompatImageView playerDetailFavouriteStar,
      @NonNull AppCompatTextView playerDetailFirstname,
      @NonNull AppCompatTextView playerDetailLoanedInTag,
      @NonNull LinearLayout playerDetailNameContainer, @NonNull AppCompatTextView playerDetailNumber,
      @NonNull AppCompatTextView playerDetailPosition, @NonNull AppCompatTextView playerDetailSurname,
      @NonNull AppCompatImageView playerProfileImage) {
    this.rootView = rootView;
    this.playerDetailAge = playerDetailAge;
    this.playerDetailCaptainTag = playerDetailCaptainTag;
    this.playerDetailFavouriteStar = playerDetailFavouriteStar;
    this.playerDetailFirstname = playerDetailFirstname;
    this.playerDetailLoanedInTag = playerDetailLoanedInTag;
    this.playerDetailNameContainer = playerDetailNameContainer;
    this.playerDetailNumber = playerDetailNumber;
    this.playerDetailPosition = playerDetailPosition;
    this.playerDetailSurname = playerDetailSurname;
    this.playerProfileImage = playerProfileImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvPlayerProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvPlayerProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true keeps inflate returning the new root rather
    // than parent, which bind needs; parent is still used to build the root's LayoutParams, which
    // addView below keeps.
    View root = inflater.inflate(R.layout.av_player_profile_header, parent, false);
    if (attachToParent) {
      // addView with no index places the header after any children the parent already has.
      parent.addView(root);
    }
    // Both inflate overloads finish here, so they share the same lookup and failure rules as a
    // direct call to bind.
    return bind(root);
  }

  @NonNull
  public static AvPlayerProfileHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching, so if the search returns null, id still names
      // that child for the error after the block.
      id = R.id.player_detail_age;
      AppCompatTextView playerDetailAge = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailAge == null) {
        break missingId;
      }

      id = R.id.player_detail_captain_tag;
      AppCompatTextView playerDetailCaptainTag = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailCaptainTag == null) {
        break missingId;
      }

      id = R.id.player_detail_favourite_star;
      AppCompatImageView playerDetailFavouriteStar = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailFavouriteStar == null) {
        break missingId;
      }

      id = R.id.player_detail_firstname;
      AppCompatTextView playerDetailFirstname = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailFirstname == null) {
        break missingId;
      }

      id = R.id.player_detail_loaned_in_tag;
      AppCompatTextView playerDetailLoanedInTag = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailLoanedInTag == null) {
        break missingId;
      }

      id = R.id.player_detail_name_container;
      LinearLayout playerDetailNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailNameContainer == null) {
        break missingId;
      }

      id = R.id.player_detail_number;
      AppCompatTextView playerDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailNumber == null) {
        break missingId;
      }

      id = R.id.player_detail_position;
      AppCompatTextView playerDetailPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailPosition == null) {
        break missingId;
      }

      id = R.id.player_detail_surname;
      AppCompatTextView playerDetailSurname = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailSurname == null) {
        break missingId;
      }

      id = R.id.player_profile_image;
      AppCompatImageView playerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (playerProfileImage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast runs only at this point, so a root
      // of another type fails with ClassCastException after the children were found.
      return new AvPlayerProfileHeaderBinding((RelativeLayout) rootView, playerDetailAge,
          playerDetailCaptainTag, playerDetailFavouriteStar, playerDetailFirstname,
          playerDetailLoanedInTag, playerDetailNameContainer, playerDetailNumber,
          playerDetailPosition, playerDetailSurname, playerProfileImage);
    }
    // Resolves the int id to its resource name so the message is readable. For example,
    // "io.velbetia.gamechanger:id/player_detail_age" is clearer than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first eight lookups succeed and the surname view is absent, id holds
    // R.id.player_detail_surname, that name ends the message, and player_profile_image is never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
