/*
 * Binds the views of the av_squad_item_loaned_out layout into one object with a typed, non-null
 * field per child view. Callers either inflate the layout through one of the two inflate
 * overloads, which both finish in bind, or call bind directly on a root view they already have.
 * bind looks up seven child ids one after another and only builds the binding once every one was
 * found. If one is missing it throws, so a caller never holds a binding with a missing child.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;

public final class AvSquadItemLoanedOutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as RelativeLayout because bind casts the incoming view to it,
   * so a layout whose root is of another type fails with a ClassCastException in bind rather than
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView playerItemFirstname;

  @NonNull
  public final CircleImageView playerItemImage;

  @NonNull
  public final AppCompatTextView playerItemNumber;

  @NonNull
  public final AppCompatTextView playerItemSurname;

  @NonNull
  public final AppCompatTextView playerLoanedOutClub;

  @NonNull
  public final AppCompatTextView playerLoanedOutEnds;

  @NonNull
  public final AppCompatTextView playerLoanedOutPosition;

  private AvSquadItemLoanedOutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView playerItemFirstname, @NonNull CircleImageView playerItemImage,
      @NonNull AppCompatTextView playerItemNumber, @NonNull AppCompatTextView playerItemSurname,
      @NonNull AppCompatTextView playerLoanedOutClub, @NonNull AppCompatTextView playerLoanedOutEnds,
      @NonNull AppCompatTextView playerLoanedOutPosition) {
    this.rootView = rootView;
    this.playerItemFirstname = playerItemFirstname;
    this.playerItemImage = playerItemImage;
    this.playerItemNumber = playerItemNumber;
    this.playerItemSurname = playerItemSurname;
    this.playerLoanedOutClub = playerLoanedOutClub;
    this.playerLoanedOutEnds = playerLoanedOutEnds;
    this.playerLoanedOutPosition = playerLoanedOutPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
   * no parent to build layout params from, so the root's own layout_ attributes are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static AvSquadItemLoanedOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvSquadItemLoanedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params of the
    // parent's type while still returning the inflated root, not the parent. Attaching is done by
    // hand below, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.av_squad_item_loaned_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvSquadItemLoanedOutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the id just tried. For example, if player_item_firstname is found but
    // player_item_image is not, the break happens with id equal to R.id.player_item_image, and
    // that is the name reported below.
    missingId: {
      id = R.id.player_item_firstname;
      AppCompatTextView playerItemFirstname = ViewBindings.findChildViewById(rootView, id);
      if (playerItemFirstname == null) {
        break missingId;
      }

      id = R.id.player_item_image;
      CircleImageView playerItemImage = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.player_loaned_out_club;
      AppCompatTextView playerLoanedOutClub = ViewBindings.findChildViewById(rootView, id);
      if (playerLoanedOutClub == null) {
        break missingId;
      }

      id = R.id.player_loaned_out_ends;
      AppCompatTextView playerLoanedOutEnds = ViewBindings.findChildViewById(rootView, id);
      if (playerLoanedOutEnds == null) {
        break missingId;
      }

      id = R.id.player_loaned_out_position;
      AppCompatTextView playerLoanedOutPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerLoanedOutPosition == null) {
        break missingId;
      }

      return new AvSquadItemLoanedOutBinding((RelativeLayout) rootView, playerItemFirstname,
          playerItemImage, playerItemNumber, playerItemSurname, playerLoanedOutClub,
          playerLoanedOutEnds, playerLoanedOutPosition);
    }
    // Turns the numeric id into its resource name, which has the form package:id/entry, so the
    // message reads like "Missing required view with ID: …:id/player_loaned_out_club".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
