/*
 * Wraps the inflated squad_item_large layout, a CardView holding a background image, a player info
 * LinearLayout, a player image, four player text views and an inner LinearLayout with id root. It
 * has the same field set and lookup order as SquadItemSmallBinding and differs only in the layout
 * resource it inflates. Both inflate overloads end in bind, which resolves all eight children by
 * id and returns an instance only when every one exists. Otherwise it throws naming the first
 * missing id, so no public field is ever null on an instance.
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

public final class SquadItemLargeBinding implements ViewBinding {
  /**
   * The CardView handed back by getRoot. The separate root field is a LinearLayout below it.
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
   * The child LinearLayout with id root. It is a different view from rootView.
   */
  @NonNull
  public final LinearLayout root;

  private SquadItemLargeBinding(@NonNull CardView rootView, @NonNull ImageView backgroundImage,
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
  public static SquadItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches directly; parent only contributes layout parameters. When
    // attachToParent is true, addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.squad_item_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadItemLargeBinding bind(@NonNull View rootView) {
    // id holds the first child that could not be found when the block is left early.
    int id;
    // The eight lookups run from background_image through player_info, the four player item views
    // and player_item_tag, to root. If, for example, both player_info and root are absent, only
    // player_info is reported.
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
      // The result is typed as AppCompatImageView while backgroundImage is a plain ImageView. A
      // layout whose player image is a different class fails with a ClassCastException here.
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

      // Only rootView's children are searched, so this match must be a descendant view, not the
      // card.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new SquadItemLargeBinding((CardView) rootView, backgroundImage, playerInfo,
          playerItemFirstname, playerItemImage, playerItemNumber, playerItemSurname,
          playerItemTag, root);
    }
    // getResourceName gives the id's resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
