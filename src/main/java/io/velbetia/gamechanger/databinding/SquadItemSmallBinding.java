/*
 * Wraps the inflated squad_item_small layout, a CardView containing a background image, a player
 * info LinearLayout, a player image, four player text views and an inner LinearLayout with id
 * root. It has the same fields and checks as SquadItemLargeBinding and differs only in the layout
 * resource inflated. Both inflate overloads end in bind, which finds all eight children by id and
 * builds the object only when every lookup succeeds. Otherwise it throws with the first missing
 * id, so each public field is non-null on a built instance.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class SquadItemSmallBinding implements ViewBinding {
  /**
   * The CardView that getRoot returns. It is not the same view as the public root field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout playerInfo;

  @NonNull
  public final TextView playerItemFirstname;

  @NonNull
  public final AppCompatImageView playerItemImage;

  @NonNull
  public final TextView playerItemNumber;

  @NonNull
  public final TextView playerItemSurname;

  @NonNull
  public final TextView playerItemTag;

  /**
   * The child LinearLayout with id root, found beneath rootView.
   */
  @NonNull
  public final LinearLayout root;

  private SquadItemSmallBinding(@NonNull CardView rootView, @NonNull ImageView backgroundImage,
      @NonNull LinearLayout playerInfo, @NonNull TextView playerItemFirstname,
      @NonNull AppCompatImageView playerItemImage, @NonNull TextView playerItemNumber,
      @NonNull TextView playerItemSurname, @NonNull TextView playerItemTag,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.playerInfo = playerInfo;
    this.playerItemFirstname = playerItemFirstname;
    this.playerItemImage = playerItemImage;
    this.playerItemNumber = playerItemNumber;
    this.playerItemSurname = playerItemSurname;
    this.playerItemTag = playerItemTag;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so parent only shapes layout parameters. The
    // separate addView attach requires a non-null parent.
    View root = inflater.inflate(R.layout.squad_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadItemSmallBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found when the block is left early.
    int id;
    // Checks go background_image, player_info, player_item_firstname, player_item_image,
    // player_item_number, player_item_surname, player_item_tag, root. When several are missing,
    // the exception names the earliest of these.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.player_info;
      LinearLayout playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.player_item_firstname;
      TextView playerItemFirstname = ViewBindings.findChildViewById(rootView, id);
      if (playerItemFirstname == null) {
        break missingId;
      }

      id = R.id.player_item_image;
      // The declared AppCompatImageView type means a different image class in the layout fails
      // with a ClassCastException instead of the missing-id error.
      AppCompatImageView playerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (playerItemImage == null) {
        break missingId;
      }

      id = R.id.player_item_number;
      TextView playerItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerItemNumber == null) {
        break missingId;
      }

      id = R.id.player_item_surname;
      TextView playerItemSurname = ViewBindings.findChildViewById(rootView, id);
      if (playerItemSurname == null) {
        break missingId;
      }

      id = R.id.player_item_tag;
      TextView playerItemTag = ViewBindings.findChildViewById(rootView, id);
      if (playerItemTag == null) {
        break missingId;
      }

      // The lookup covers only rootView's children, so id root resolves to a descendant, never the
      // card itself.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; another root type fails with a
      // ClassCastException.
      return new SquadItemSmallBinding((CardView) rootView, backgroundImage, playerInfo,
          playerItemFirstname, playerItemImage, playerItemNumber, playerItemSurname,
          playerItemTag, root);
    }
    // The id's resource name is used so the exception identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
