/*
 * Binds the av_streaming_live_fixture layout: an image, a title, and three RelativeLayout
 * containers with a text view each, whose names read listen, watch and locked. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up eight child ids in a fixed
 * order and builds the binding only if all are found. On the first missing one it throws a
 * NullPointerException whose message names that id, so every public field of a returned binding is
 * non-null.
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

public final class AvStreamingLiveFixtureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView streamPlayImage;

  /**
   * The three containers are typed RelativeLayout because bind asks findChildViewById for that
   * type; if the layout declares a different view class for one of these ids, the assignment in
   * bind fails with a ClassCastException.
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

  private AvStreamingLiveFixtureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView streamPlayImage,
      @NonNull RelativeLayout streamPlayListenContainer,
      @NonNull AppCompatTextView streamPlayListenText,
      @NonNull RelativeLayout streamPlayLockedContainer,
      @NonNull AppCompatTextView streamPlayLockedText, @NonNull AppCompatTextView streamPlayTitle,
      @NonNull RelativeLayout streamPlayWatchContainer,
      @NonNull AppCompatTextView streamPlayWatchText) {
    this.rootView = rootView;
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
  public static AvStreamingLiveFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvStreamingLiveFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that parent
    // while returning the root itself. Attaching is left to the line below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.av_streaming_live_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvStreamingLiveFixtureBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and each failure breaks out with id left at the view
    // just tried. For example, if the image, listen container and listen text exist but
    // stream_play_locked_container does not, the fourth lookup breaks, and the error names
    // stream_play_locked_container even if later ids are missing too.
    missingId: {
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

      return new AvStreamingLiveFixtureBinding((RelativeLayout) rootView, streamPlayImage,
          streamPlayListenContainer, streamPlayListenText, streamPlayLockedContainer,
          streamPlayLockedText, streamPlayTitle, streamPlayWatchContainer, streamPlayWatchText);
    }
    // getResourceName gives the package:id/entry form of the id that failed, which is added to the
    // exception text so the missing child can be read off the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
