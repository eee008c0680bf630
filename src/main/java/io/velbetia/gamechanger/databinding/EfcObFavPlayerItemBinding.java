/*
 * Gives typed access to the efc_ob_fav_player_item layout: two text views and a circular image
 * view under a LinearLayout root. inflate builds the tree and hands the root to bind. bind finds
 * all three children by ID and returns a binding, or throws a NullPointerException that names the
 * first one missing.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.velbetia.gamechanger.R;

public final class EfcObFavPlayerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView obFavPlayerItemName;

  @NonNull
  public final AppCompatTextView obFavPlayerItemNumber;

  /**
   * A CircleImageView from the circleimageview library, so the layout must use that class under
   * this ID for the typed lookup to fit.
   */
  @NonNull
  public final CircleImageView obFavPlayerItemPic;

  private EfcObFavPlayerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView obFavPlayerItemName,
      @NonNull AppCompatTextView obFavPlayerItemNumber,
      @NonNull CircleImageView obFavPlayerItemPic) {
    this.rootView = rootView;
    this.obFavPlayerItemName = obFavPlayerItemName;
    this.obFavPlayerItemNumber = obFavPlayerItemNumber;
    this.obFavPlayerItemPic = obFavPlayerItemPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller places the root later.
   */
  @NonNull
  public static EfcObFavPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcObFavPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. When attachToParent is true, addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.efc_ob_fav_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcObFavPlayerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run name, number, then picture. A break on any of them leaves id on that ID for
    // the error path.
    missingId: {
      id = R.id.ob_fav_player_item_name;
      AppCompatTextView obFavPlayerItemName = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemName == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_item_number;
      AppCompatTextView obFavPlayerItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemNumber == null) {
        break missingId;
      }

      id = R.id.ob_fav_player_item_pic;
      CircleImageView obFavPlayerItemPic = ViewBindings.findChildViewById(rootView, id);
      if (obFavPlayerItemPic == null) {
        break missingId;
      }

      // Built only when all three views exist. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new EfcObFavPlayerItemBinding((LinearLayout) rootView, obFavPlayerItemName,
          obFavPlayerItemNumber, obFavPlayerItemPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
