/*
 * Binds the av_squad_item layout, a RelativeLayout root with six required children: five
 * AppCompatTextView instances and one AppCompatImageView. Inflation feeds the root into bind. bind
 * looks up the children by id in the order captain tag, first name, image, loaned-in tag, number
 * and surname, and builds an instance only when all six are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class AvSquadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView playerItemCaptainTag;

  @NonNull
  public final AppCompatTextView playerItemFirstname;

  @NonNull
  public final AppCompatImageView playerItemImage;

  @NonNull
  public final AppCompatTextView playerItemLoanedInTag;

  @NonNull
  public final AppCompatTextView playerItemNumber;

  @NonNull
  public final AppCompatTextView playerItemSurname;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null views.
   */
  private AvSquadItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView playerItemCaptainTag,
      @NonNull AppCompatTextView playerItemFirstname, @NonNull AppCompatImageView playerItemImage,
      @NonNull AppCompatTextView playerItemLoanedInTag,
      @NonNull AppCompatTextView playerItemNumber, @NonNull AppCompatTextView playerItemSurname) {
    this.rootView = rootView;
    this.playerItemCaptainTag = playerItemCaptainTag;
    this.playerItemFirstname = playerItemFirstname;
    this.playerItemImage = playerItemImage;
    this.playerItemLoanedInTag = playerItemLoanedInTag;
    this.playerItemNumber = playerItemNumber;
    this.playerItemSurname = playerItemSurname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvSquadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvSquadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.av_squad_item, parent, false);
    if (attachToParent) {
      // addView with no index puts the item after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvSquadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // id is updated before each search, so it always names the child whose lookup just failed.
      id = R.id.player_item_captain_tag;
      AppCompatTextView playerItemCaptainTag = ViewBindings.findChildViewById(rootView, id);
      if (playerItemCaptainTag == null) {
        break missingId;
      }

      id = R.id.player_item_firstname;
      AppCompatTextView playerItemFirstname = ViewBindings.findChildViewById(rootView, id);
      if (playerItemFirstname == null) {
        break missingId;
      }

      // The image is the only child looked up as AppCompatImageView; a different class under this
      // id fails with ClassCastException at the assignment.
      id = R.id.player_item_image;
      AppCompatImageView playerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (playerItemImage == null) {
        break missingId;
      }

      id = R.id.player_item_loaned_in_tag;
      AppCompatTextView playerItemLoanedInTag = ViewBindings.findChildViewById(rootView, id);
      if (playerItemLoanedInTag == null) {
        break missingId;
      }

      id = R.id.player_item_number;
      AppCompatTextView playerItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerItemNumber == null) {
        break missingId;
      }

      id = R.id.player_item_surname;
      AppCompatTextView playerItemSurname = ViewBindings.findChildViewById(rootView, id);
      if (playerItemSurname == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all six children were found.
      return new AvSquadItemBinding((RelativeLayout) rootView, playerItemCaptainTag,
          playerItemFirstname, playerItemImage, playerItemLoanedInTag, playerItemNumber,
          playerItemSurname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the captain tag and first name are found but player_item_image is absent,
    // the third lookup exits the block and the message names that id; the last three children are
    // not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
