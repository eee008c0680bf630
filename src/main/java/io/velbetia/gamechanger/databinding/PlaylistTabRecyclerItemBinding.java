/*
 * Binds the playlist_tab_recycler_item layout, whose root is a ConstraintLayout, to typed public
 * fields: two image views, a text view, and the root again as a container. inflate builds the
 * layout and passes the root to bind. bind looks up gradient, playlist_image and playlist_title by
 * id and builds the binding only when all three are found. The first missing one is named in a
 * NullPointerException.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class PlaylistTabRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView gradient;

  /**
   * Same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout playerFrameContainer;

  @NonNull
  public final AppCompatImageView playlistImage;

  @NonNull
  public final AppCompatTextView playlistTitle;

  private PlaylistTabRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView gradient, @NonNull ConstraintLayout playerFrameContainer,
      @NonNull AppCompatImageView playlistImage, @NonNull AppCompatTextView playlistTitle) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.playerFrameContainer = playerFrameContainer;
    this.playlistImage = playlistImage;
    this.playlistTitle = playlistTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistTabRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistTabRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but no attachment gives the item parent-derived layout params while
    // leaving it detached unless addView is called below.
    View root = inflater.inflate(R.layout.playlist_tab_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistTabRecyclerItemBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id left in 'id' for the error message.
    int id;
    missingId: {
      // gradient is checked before the root is cast, so a layout missing it reports the missing id
      // even if the root is not a ConstraintLayout.
      id = R.id.gradient;
      AppCompatImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      // The root doubles as the container; casting here throws ClassCastException for any other
      // root type.
      ConstraintLayout playerFrameContainer = (ConstraintLayout) rootView;

      id = R.id.playlist_image;
      AppCompatImageView playlistImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistImage == null) {
        break missingId;
      }

      id = R.id.playlist_title;
      AppCompatTextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      return new PlaylistTabRecyclerItemBinding((ConstraintLayout) rootView, gradient,
          playerFrameContainer, playlistImage, playlistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
