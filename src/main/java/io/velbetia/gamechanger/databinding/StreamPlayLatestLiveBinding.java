/*
 * Binds the stream_play_latest_live layout, a LinearLayout root holding a button, a text, three
 * images and a plain view, to typed fields. inflate creates the view tree, attaches it if asked,
 * then calls bind. bind finds every child by id and either returns a fully filled instance or
 * throws, naming the first id it could not find. The root is exposed twice, through getRoot and
 * through the container field.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class StreamPlayLatestLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, stored under a second name; bind casts the root rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatButton latestLiveStreamButton;

  @NonNull
  public final AppCompatTextView latestLiveStreamText;

  @NonNull
  public final AppCompatImageView latestLiveStreamTvLogo;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shine;

  @NonNull
  public final AppCompatImageView streamPlayAwayCrest;

  @NonNull
  public final AppCompatImageView streamPlayHomeCrest;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private StreamPlayLatestLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatButton latestLiveStreamButton,
      @NonNull AppCompatTextView latestLiveStreamText,
      @NonNull AppCompatImageView latestLiveStreamTvLogo, @NonNull View shine,
      @NonNull AppCompatImageView streamPlayAwayCrest,
      @NonNull AppCompatImageView streamPlayHomeCrest) {
    this.rootView = rootView;
    this.container = container;
    this.latestLiveStreamButton = latestLiveStreamButton;
    this.latestLiveStreamText = latestLiveStreamText;
    this.latestLiveStreamTvLogo = latestLiveStreamTvLogo;
    this.shine = shine;
    this.streamPlayAwayCrest = streamPlayAwayCrest;
    this.streamPlayHomeCrest = streamPlayHomeCrest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamPlayLatestLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamPlayLatestLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_play_latest_live, parent, false);
    // Attaching after inflation keeps the root's layout parameters from the parent; with the flag
    // true, a null parent cannot be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamPlayLatestLiveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves id pointing at the missing view.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // The cast fails with ClassCastException if the root is not a LinearLayout, before any child
      // is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.latest_live_stream_button;
      // Searches the root's descendants, not the root itself; a found view of the wrong class
      // fails on the assignment's cast.
      AppCompatButton latestLiveStreamButton = ViewBindings.findChildViewById(rootView, id);
      if (latestLiveStreamButton == null) {
        break missingId;
      }

      id = R.id.latest_live_stream_text;
      AppCompatTextView latestLiveStreamText = ViewBindings.findChildViewById(rootView, id);
      if (latestLiveStreamText == null) {
        break missingId;
      }

      id = R.id.latest_live_stream_tv_logo;
      AppCompatImageView latestLiveStreamTvLogo = ViewBindings.findChildViewById(rootView, id);
      if (latestLiveStreamTvLogo == null) {
        break missingId;
      }

      id = R.id.shine;
      View shine = ViewBindings.findChildViewById(rootView, id);
      if (shine == null) {
        break missingId;
      }

      id = R.id.stream_play_away_crest;
      AppCompatImageView streamPlayAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayAwayCrest == null) {
        break missingId;
      }

      id = R.id.stream_play_home_crest;
      AppCompatImageView streamPlayHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayHomeCrest == null) {
        break missingId;
      }

      return new StreamPlayLatestLiveBinding((LinearLayout) rootView, container,
          latestLiveStreamButton, latestLiveStreamText, latestLiveStreamTvLogo, shine,
          streamPlayAwayCrest, streamPlayHomeCrest);
    }
    // getResourceName turns the int id back into its package:type/entry name, so a missing home
    // crest is reported by a name ending in id/stream_play_home_crest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
