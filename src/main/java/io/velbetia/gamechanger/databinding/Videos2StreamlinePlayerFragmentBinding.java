/*
 * Binds the player fragment layout: a media3 PlayerView, a progress bar, and an error container
 * with its text and button, all under a RelativeLayout root. inflate creates the tree and then
 * calls bind. bind looks up the five children in a fixed order, stops at the first one that is
 * missing, and throws with that view's resource name.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class Videos2StreamlinePlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat playerErrorButton;

  @NonNull
  public final RelativeLayout playerErrorContainer;

  @NonNull
  public final AppCompatTextView playerErrorText;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progress;

  private Videos2StreamlinePlayerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat playerErrorButton,
      @NonNull RelativeLayout playerErrorContainer, @NonNull AppCompatTextView playerErrorText,
      @NonNull PlayerView playerView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.playerErrorButton = playerErrorButton;
    this.playerErrorContainer = playerErrorContainer;
    this.playerErrorText = playerErrorText;
    this.playerView = playerView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2StreamlinePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2StreamlinePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. It is added below
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.videos2_streamline_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2StreamlinePlayerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: error button, error container, error text, player view, progress.
    // If both the error text and the progress view are missing, only the error text's id is
    // reported, because the search stops there.
    missingId: {
      id = R.id.player_error_button;
      // findChildViewById searches the root's descendants, so the error button may sit inside the
      // error container and still be found.
      LinearLayoutCompat playerErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (playerErrorButton == null) {
        break missingId;
      }

      id = R.id.player_error_container;
      RelativeLayout playerErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerErrorContainer == null) {
        break missingId;
      }

      id = R.id.player_error_text;
      AppCompatTextView playerErrorText = ViewBindings.findChildViewById(rootView, id);
      if (playerErrorText == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast assumes a RelativeLayout, and a
      // different root fails with ClassCastException rather than the missing-view error.
      return new Videos2StreamlinePlayerFragmentBinding((RelativeLayout) rootView,
          playerErrorButton, playerErrorContainer, playerErrorText, playerView, progress);
    }
    // id still holds the id whose lookup failed, and it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
