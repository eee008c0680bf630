/*
 * Holds direct references to the views of one efc_latest_fav_players_item layout: a card, a name
 * text and a picture. inflate builds the view tree and hands it to bind, which looks each required
 * child up by id and throws if one is absent, so a binding that is returned always has all three
 * views.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;

@SuppressWarnings("unused")
public final class EfcLatestFavPlayersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView favPlayerItemName;

  @NonNull
  public final AppCompatImageView favPlayerItemPic;

  private EfcLatestFavPlayersItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatTextView favPlayerItemName,
      @NonNull AppCompatImageView favPlayerItemPic) {
    this.rootView = rootView;
    this.card = card;
    this.favPlayerItemName = favPlayerItemName;
    this.favPlayerItemPic = favPlayerItemPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcLatestFavPlayersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcLatestFavPlayersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach off so the parent's layout params apply, then adds the
    // view only when asked; parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.efc_latest_fav_players_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcLatestFavPlayersItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message
    int id;
    // Lookups run in field order and break out at the first null, leaving id on that view so the
    // message below names it.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fav_player_item_name;
      AppCompatTextView favPlayerItemName = ViewBindings.findChildViewById(rootView, id);
      if (favPlayerItemName == null) {
        break missingId;
      }

      id = R.id.fav_player_item_pic;
      AppCompatImageView favPlayerItemPic = ViewBindings.findChildViewById(rootView, id);
      if (favPlayerItemPic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails here.
      return new EfcLatestFavPlayersItemBinding((LinearLayout) rootView, card, favPlayerItemName,
          favPlayerItemPic);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
