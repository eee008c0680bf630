/*
 * Binds the av_player_stat_simple layout. Its root LinearLayout doubles as playerStatContainer, so
 * those two fields refer to one view. bind therefore needs only three id lookups: one image child
 * and two text children. Both inflate overloads pass through bind, just like a direct call.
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

public final class AvPlayerStatSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * any change to it changes the root.
   */
  @NonNull
  public final LinearLayout playerStatContainer;

  @NonNull
  public final AppCompatImageView playerStatIcon;

  @NonNull
  public final AppCompatTextView playerStatTitle;

  @NonNull
  public final AppCompatTextView playerStatValue;

  private AvPlayerStatSimpleBinding(@NonNull LinearLayout rootView,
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
  public static AvPlayerStatSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvPlayerStatSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching happens separately below.
    View root = inflater.inflate(R.layout.av_player_stat_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvPlayerStatSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The container gets no lookup and no id assignment. A root that is not a LinearLayout
      // throws ClassCastException here, before any child is searched.
      LinearLayout playerStatContainer = (LinearLayout) rootView;

      // The icon is searched first, so it is the id reported when every child is absent.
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

      // The root goes into the constructor twice, once as rootView and once through
      // playerStatContainer.
      return new AvPlayerStatSimpleBinding((LinearLayout) rootView, playerStatContainer,
          playerStatIcon, playerStatTitle, playerStatValue);
    }
    // Reached only through a failed lookup, so id always holds one of the three child ids set
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
