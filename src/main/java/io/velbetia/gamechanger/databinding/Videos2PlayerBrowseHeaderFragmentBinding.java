/*
 * Wraps the videos2_player_browse_header_fragment layout, whose root is an AppBarLayout, in typed
 * view references. inflate always inflates detached, attaches by hand when asked and then calls
 * bind. bind takes the root itself by cast and finds four descendants by id, throwing a
 * NullPointerException that names the first id it cannot find.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;

public final class Videos2PlayerBrowseHeaderFragmentBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView playerImage;

  @NonNull
  public final RelativeLayout playerImageContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapse;

  /**
   * Only bind calls this, after every lookup has passed.
   */
  private Videos2PlayerBrowseHeaderFragmentBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView playerImage,
      @NonNull RelativeLayout playerImageContainer, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarCollapse) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.playerImage = playerImage;
    this.playerImageContainer = playerImageContainer;
    this.toolbar = toolbar;
    this.toolbarCollapse = toolbarCollapse;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2PlayerBrowseHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2PlayerBrowseHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.videos2_player_browse_header_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2PlayerBrowseHeaderFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of looked up because findChildViewById searches only below the
      // root; a root that is not an AppBarLayout fails here with ClassCastException before any id
      // is checked.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // Lookups run in this order and stop at the first null, so only the earliest missing id is
      // reported.
      id = R.id.player_image;
      AppCompatImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_image_container;
      RelativeLayout playerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerImageContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarCollapse;
      CollapsingToolbarLayout toolbarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCollapse == null) {
        break missingId;
      }

      return new Videos2PlayerBrowseHeaderFragmentBinding((AppBarLayout) rootView, appBarLayout,
          playerImage, playerImageContainer, toolbar, toolbarCollapse);
    }
    // id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
