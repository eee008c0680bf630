/*
 * Binds the player_stat_simple layout, a LinearLayout with an image view and two text views, to
 * typed public fields. inflate creates the layout and hands the root to bind. bind treats the root
 * itself as the container field, then looks up the icon, title and value by id. It builds the
 * binding only when all three are present and otherwise throws a NullPointerException that names
 * the missing id.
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

import io.velbetia.gamechanger.R;

public final class PlayerStatSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, so changes made through it, such as padding or
   * visibility, apply to the whole item.
   */
  @NonNull
  public final LinearLayout playerStatContainer;

  @NonNull
  public final AppCompatImageView playerStatIcon;

  @NonNull
  public final AppCompatTextView playerStatTitle;

  @NonNull
  public final AppCompatTextView playerStatValue;

  private PlayerStatSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout playerStatContainer, @NonNull AppCompatImageView playerStatIcon,
      @NonNull AppCompatTextView playerStatTitle, @NonNull AppCompatTextView playerStatValue) {
    this.rootView = rootView;
    this.playerStatContainer = playerStatContainer;
    this.playerStatIcon = playerStatIcon;
    this.playerStatTitle = playerStatTitle;
    this.playerStatValue = playerStatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerStatSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_stat_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerStatSimpleBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id left in 'id' for the error message.
    int id;
    missingId: {
      // The container is the root, not a child, so it needs no lookup and cannot be missing; the
      // cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout playerStatContainer = (LinearLayout) rootView;

      id = R.id.player_stat_icon;
      AppCompatImageView playerStatIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerStatIcon == null) {
        break missingId;
      }

      id = R.id.player_stat_title;
      AppCompatTextView playerStatTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerStatTitle == null) {
        break missingId;
      }

      id = R.id.player_stat_value;
      AppCompatTextView playerStatValue = ViewBindings.findChildViewById(rootView, id);
      if (playerStatValue == null) {
        break missingId;
      }

      return new PlayerStatSimpleBinding((LinearLayout) rootView, playerStatContainer,
          playerStatIcon, playerStatTitle, playerStatValue);
    }
    // For example, with playerStatTitle missing, id was last set to player_stat_title, so that
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
