package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivolix.amg_playkit.AMGPlayKit;

import io.velbetia.gamechanger.R;

@SuppressWarnings("unused")
// Binding class for the full-screen video player activity layout
public final class ActivityFullScreenVideoPlayerBinding implements ViewBinding {
  @NonNull
  // The root view of this binding class, never null.
  private final RelativeLayout rootView;

  @NonNull
  // The AMGPlayKit view for video playback.
  public final AMGPlayKit playkit;

  @NonNull
  // The button for casting video.
  public final AppCompatImageButton videoCastButton;

  @NonNull
  // The text showing video duration during casting.
  public final AppCompatTextView videoCastingDuration;

  @NonNull
  // The overlay for video casting.
  public final RelativeLayout videoCastingOverlay;

  @NonNull
  // The message displayed in the casting overlay.
  public final AppCompatTextView videoCastingOverlayMessage;

  @NonNull
  // The play/pause button during casting.
  public final AppCompatImageButton videoCastingPlayPauseButton;

  @NonNull
  // The text showing the current position during casting.
  public final AppCompatTextView videoCastingPosition;

  @NonNull
  // The seek bar for video casting.
  public final AppCompatSeekBar videoCastingSeekBar;

  @NonNull
  // The container holding the video player and related views.
  public final RelativeLayout videoPlayerContainer;

  // Private constructor to set up the binding with the rootView and views
  private ActivityFullScreenVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AMGPlayKit playkit, @NonNull AppCompatImageButton videoCastButton,
      @NonNull AppCompatTextView videoCastingDuration,
      @NonNull RelativeLayout videoCastingOverlay,
      @NonNull AppCompatTextView videoCastingOverlayMessage,
      @NonNull AppCompatImageButton videoCastingPlayPauseButton,
      @NonNull AppCompatTextView videoCastingPosition,
      @NonNull AppCompatSeekBar videoCastingSeekBar,
      @NonNull RelativeLayout videoPlayerContainer) {
    this.rootView = rootView;
    this.playkit = playkit;
    this.videoCastButton = videoCastButton;
    this.videoCastingDuration = videoCastingDuration;
    this.videoCastingOverlay = videoCastingOverlay;
    this.videoCastingOverlayMessage = videoCastingOverlayMessage;
    this.videoCastingPlayPauseButton = videoCastingPlayPauseButton;
    this.videoCastingPosition = videoCastingPosition;
    this.videoCastingSeekBar = videoCastingSeekBar;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView; // Return the root view for this binding.
  }

  @NonNull
  // Inflate the layout and return an instance of this binding.
  public static ActivityFullScreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  // Inflate the layout, attach it to a parent view, and return an instance of
  // this binding.
  public static ActivityFullScreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_full_screen_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  // Bind the views in the provided layout to this binding class.
  public static ActivityFullScreenVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    // Eight children are looked up in this order. A null from any lookup leaves id at that view's
    // ID and jumps past the return to the throw.
    missingId:
    {
      id = R.id.playkit;
      AMGPlayKit playkit = ViewBindings.findChildViewById(rootView, id);
      if (playkit == null) {
        break missingId;
      }

      id = R.id.video_cast_button;
      AppCompatImageButton videoCastButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCastButton == null) {
        break missingId;
      }

      id = R.id.video_casting_duration;
      AppCompatTextView videoCastingDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingDuration == null) {
        break missingId;
      }

      id = R.id.video_casting_overlay;
      RelativeLayout videoCastingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingOverlay == null) {
        break missingId;
      }

      id = R.id.video_casting_overlay_message;
      AppCompatTextView videoCastingOverlayMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingOverlayMessage == null) {
        break missingId;
      }

      id = R.id.video_casting_play_pause_button;
      AppCompatImageButton videoCastingPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.video_casting_position;
      AppCompatTextView videoCastingPosition = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingPosition == null) {
        break missingId;
      }

      id = R.id.video_casting_seek_bar;
      AppCompatSeekBar videoCastingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingSeekBar == null) {
        break missingId;
      }

      // This field is not a separate child. It is the root view itself, so videoPlayerContainer
      // and getRoot() return the same object.
      RelativeLayout videoPlayerContainer = (RelativeLayout) rootView;

      // Both casts fail with ClassCastException if the inflated root is not a RelativeLayout. That
      // failure comes only after every child lookup has succeeded.
      return new ActivityFullScreenVideoPlayerBinding((RelativeLayout) rootView, playkit,
          videoCastButton, videoCastingDuration, videoCastingOverlay, videoCastingOverlayMessage,
          videoCastingPlayPauseButton, videoCastingPosition, videoCastingSeekBar,
          videoPlayerContainer);
    }
    // Only the first missing ID in lookup order reaches the message. A layout missing several
    // views shows one ID per run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
