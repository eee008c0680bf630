/*
 * Wraps the live-streaming layout and exposes its button, message text and channel logo as typed
 * fields. An inflate overload builds the tree and calls bind, which fetches the three children in
 * a fixed order. bind aborts with an exception on the first one that is absent, and otherwise
 * returns a binding holding all three alongside the root.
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

public final class AvLatestLiveStreamingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton latestLiveStreamButton;

  @NonNull
  public final AppCompatTextView latestLiveStreamText;

  @NonNull
  public final AppCompatImageView latestLiveStreamTvLogo;

  private AvLatestLiveStreamingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton latestLiveStreamButton,
      @NonNull AppCompatTextView latestLiveStreamText,
      @NonNull AppCompatImageView latestLiveStreamTvLogo) {
    this.rootView = rootView;
    this.latestLiveStreamButton = latestLiveStreamButton;
    this.latestLiveStreamText = latestLiveStreamText;
    this.latestLiveStreamTvLogo = latestLiveStreamTvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLatestLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the view gets no layout parameters from a container
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLatestLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but a fixed false keeps the inflated root as the return value while still
    // letting the parent shape its layout parameters. The explicit addView that follows does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.av_latest_live_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLatestLiveStreamingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for diagnosis: button, then text, then logo. If the button is missing, id
      // keeps its value and the other two are never looked up, even if they are missing too.
      id = R.id.latest_live_stream_button;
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

      // The root cast assumes the layout's top view is a plain LinearLayout; any other root type
      // ends in a ClassCastException rather than the missing-view error.
      return new AvLatestLiveStreamingBinding((LinearLayout) rootView, latestLiveStreamButton,
          latestLiveStreamText, latestLiveStreamTvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
