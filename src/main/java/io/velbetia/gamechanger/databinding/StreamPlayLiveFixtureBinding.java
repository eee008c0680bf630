/*
 * Binds the stream_play_live_fixture layout: a RelativeLayout root with a title, an image, a
 * spacer view and three container-and-text pairs named watch, listen and locked. inflate inflates
 * without attaching, attaches when asked, then hands off to bind. bind looks up nine children in a
 * fixed order and builds the instance only when all exist. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class StreamPlayLiveFixtureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View with no more specific type in this binding.
   */
  @NonNull
  public final View streamPlayButtonSpace;

  @NonNull
  public final AppCompatImageView streamPlayImage;

  /**
   * Each container field has a matching text field; the two are looked up separately, so either
   * can be missing on its own.
   */
  @NonNull
  public final RelativeLayout streamPlayListenContainer;

  @NonNull
  public final AppCompatTextView streamPlayListenText;

  @NonNull
  public final RelativeLayout streamPlayLockedContainer;

  @NonNull
  public final AppCompatTextView streamPlayLockedText;

  @NonNull
  public final AppCompatTextView streamPlayTitle;

  @NonNull
  public final RelativeLayout streamPlayWatchContainer;

  @NonNull
  public final AppCompatTextView streamPlayWatchText;

  /**
   * Private and called only from bind after every lookup succeeded, so no field is null.
   */
  private StreamPlayLiveFixtureBinding(@NonNull RelativeLayout rootView,
      @NonNull View streamPlayButtonSpace, @NonNull AppCompatImageView streamPlayImage,
      @NonNull RelativeLayout streamPlayListenContainer,
      @NonNull AppCompatTextView streamPlayListenText,
      @NonNull RelativeLayout streamPlayLockedContainer,
      @NonNull AppCompatTextView streamPlayLockedText, @NonNull AppCompatTextView streamPlayTitle,
      @NonNull RelativeLayout streamPlayWatchContainer,
      @NonNull AppCompatTextView streamPlayWatchText) {
    this.rootView = rootView;
    this.streamPlayButtonSpace = streamPlayButtonSpace;
    this.streamPlayImage = streamPlayImage;
    this.streamPlayListenContainer = streamPlayListenContainer;
    this.streamPlayListenText = streamPlayListenText;
    this.streamPlayLockedContainer = streamPlayLockedContainer;
    this.streamPlayLockedText = streamPlayLockedText;
    this.streamPlayTitle = streamPlayTitle;
    this.streamPlayWatchContainer = streamPlayWatchContainer;
    this.streamPlayWatchText = streamPlayWatchText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamPlayLiveFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamPlayLiveFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_play_live_fixture, parent, false);
    // A true flag with no parent cannot be honoured. The view is added after inflation, so bind
    // sees the layout's own root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamPlayLiveFixtureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // id always holds the last id tried; on break, control skips the return and reaches the throw
    // below with that id. Example: if the image is absent, the button space check has passed, id
    // is stream_play_image, and the exception names it.
    missingId: {
      id = R.id.stream_play_button_space;
      // findChildViewById searches only below the root, and its generic result is cast to the
      // declared type. A view of another class therefore throws ClassCastException rather than the
      // missing-view error.
      View streamPlayButtonSpace = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayButtonSpace == null) {
        break missingId;
      }

      id = R.id.stream_play_image;
      AppCompatImageView streamPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayImage == null) {
        break missingId;
      }

      id = R.id.stream_play_listen_container;
      RelativeLayout streamPlayListenContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayListenContainer == null) {
        break missingId;
      }

      id = R.id.stream_play_listen_text;
      AppCompatTextView streamPlayListenText = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayListenText == null) {
        break missingId;
      }

      id = R.id.stream_play_locked_container;
      RelativeLayout streamPlayLockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayLockedContainer == null) {
        break missingId;
      }

      id = R.id.stream_play_locked_text;
      AppCompatTextView streamPlayLockedText = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayLockedText == null) {
        break missingId;
      }

      id = R.id.stream_play_title;
      AppCompatTextView streamPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayTitle == null) {
        break missingId;
      }

      id = R.id.stream_play_watch_container;
      RelativeLayout streamPlayWatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayWatchContainer == null) {
        break missingId;
      }

      id = R.id.stream_play_watch_text;
      AppCompatTextView streamPlayWatchText = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayWatchText == null) {
        break missingId;
      }

      // The root cast happens only here, after all children were found, so a root of the wrong
      // type is reported after the child checks.
      return new StreamPlayLiveFixtureBinding((RelativeLayout) rootView, streamPlayButtonSpace,
          streamPlayImage, streamPlayListenContainer, streamPlayListenText,
          streamPlayLockedContainer, streamPlayLockedText, streamPlayTitle, streamPlayWatchContainer,
          streamPlayWatchText);
    }
    // Runs only after a break; getResourceName gives the full package:type/entry form of the id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
