/*
 * Wraps the inflated squad_item_grid_cards layout, a CardView holding a background image, a player
 * image, four player text views and an inner LinearLayout with id root. The inflate overloads
 * build the card and hand it to bind, which can also wrap a card inflated elsewhere. bind looks up
 * all seven children by id and constructs the object only when every lookup succeeds. Otherwise it
 * throws and names the first id that was absent, so every public field is non-null on a built
 * instance.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class SquadItemGridCardsBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot. It is distinct from the public field root, which is a child
   * LinearLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView playerItemFirstname;

  @NonNull
  public final ImageView playerItemImage;

  @NonNull
  public final TextView playerItemNumber;

  @NonNull
  public final TextView playerItemSurname;

  @NonNull
  public final TextView playerItemTag;

  /**
   * The inner LinearLayout found under id root. Despite the name, it is not the view returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout root;

  private SquadItemGridCardsBinding(@NonNull CardView rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView playerItemFirstname,
      @NonNull ImageView playerItemImage, @NonNull TextView playerItemNumber,
      @NonNull TextView playerItemSurname, @NonNull TextView playerItemTag,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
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
  public static SquadItemGridCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadItemGridCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated CardView, not the root field, which is resolved later inside
    // bind.
    View root = inflater.inflate(R.layout.squad_item_grid_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadItemGridCardsBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found when the block is left early.
    int id;
    // Seven children are checked in this order: background_image, player_item_firstname,
    // player_item_image, player_item_number, player_item_surname, player_item_tag, root. The
    // exception reports the first failure in that order.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.player_item_firstname;
      TextView playerItemFirstname = ViewBindings.findChildViewById(rootView, id);
      if (playerItemFirstname == null) {
        break missingId;
      }

      id = R.id.player_item_image;
      ImageView playerItemImage = ViewBindings.findChildViewById(rootView, id);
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

      // The lookup runs through rootView's children, so id root must match a descendant of the
      // card, not the card itself.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type fails with a
      // ClassCastException.
      return new SquadItemGridCardsBinding((CardView) rootView, backgroundImage,
          playerItemFirstname, playerItemImage, playerItemNumber, playerItemSurname, playerItemTag,
          root);
    }
    // The numeric id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
