/*
 * Wraps one inflated squad_item layout, a MaterialCardView that holds a player's image plus first
 * name, surname, number and tag texts. The inflate overloads create the card and pass it to bind,
 * and bind can also wrap a card inflated elsewhere. bind resolves the five children by id and
 * returns an instance only when every one is present. Otherwise it throws with the name of the
 * first missing id, so every public field is non-null once the object exists.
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

public final class SquadItemBinding implements ViewBinding {
  /**
   * The card returned by getRoot; the five child fields are found beneath it, not the card itself.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView playerItemFirstname;

  @NonNull
  public final AppCompatImageView playerItemImage;

  @NonNull
  public final AppCompatTextView playerItemNumber;

  @NonNull
  public final AppCompatTextView playerItemSurname;

  @NonNull
  public final AppCompatTextView playerItemTag;

  private SquadItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView playerItemFirstname, @NonNull AppCompatImageView playerItemImage,
      @NonNull AppCompatTextView playerItemNumber, @NonNull AppCompatTextView playerItemSurname,
      @NonNull AppCompatTextView playerItemTag) {
    this.rootView = rootView;
    this.playerItemFirstname = playerItemFirstname;
    this.playerItemImage = playerItemImage;
    this.playerItemNumber = playerItemNumber;
    this.playerItemSurname = playerItemSurname;
    this.playerItemTag = playerItemTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent's layout parameters without adding the view. The
    // optional attach happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.squad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadItemBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found when the block is left early.
    int id;
    // Children are checked in the order firstname, image, number, surname, tag. If, for example,
    // both image and tag are missing, the message names player_item_image.
    missingId: {
      id = R.id.player_item_firstname;
      AppCompatTextView playerItemFirstname = ViewBindings.findChildViewById(rootView, id);
      if (playerItemFirstname == null) {
        break missingId;
      }

      id = R.id.player_item_image;
      // The looked-up view is assigned to AppCompatImageView, so a layout using a different image
      // class fails with a ClassCastException, not the missing-id error.
      AppCompatImageView playerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (playerItemImage == null) {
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

      id = R.id.player_item_tag;
      AppCompatTextView playerItemTag = ViewBindings.findChildViewById(rootView, id);
      if (playerItemTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView.
      return new SquadItemBinding((MaterialCardView) rootView, playerItemFirstname, playerItemImage,
          playerItemNumber, playerItemSurname, playerItemTag);
    }
    // getResourceName turns the id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
