/*
 * Gives typed access to the av_latest_streaming_link layout, a RelativeLayout root with one text
 * view and one image view. Both inflate overloads inflate that layout and pass its root to bind,
 * which is the only caller of the private constructor. bind looks up each child by id, so an
 * instance exists only when every child was found. Otherwise it throws a NullPointerException
 * naming the missing id.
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

public final class AvLatestStreamingLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView latestStreamText;

  @NonNull
  public final AppCompatImageView latestStreamTvLogo;

  private AvLatestStreamingLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView latestStreamText, @NonNull AppCompatImageView latestStreamTvLogo) {
    this.rootView = rootView;
    this.latestStreamText = latestStreamText;
    this.latestStreamTvLogo = latestStreamTvLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLatestStreamingLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLatestStreamingLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.av_latest_streaming_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLatestStreamingLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id at the first child not found.
    // For example, if only latest_stream_tv_logo is absent, that id is the one the exception
    // reports.
    missingId: {
      id = R.id.latest_stream_text;
      AppCompatTextView latestStreamText = ViewBindings.findChildViewById(rootView, id);
      if (latestStreamText == null) {
        break missingId;
      }

      id = R.id.latest_stream_tv_logo;
      AppCompatImageView latestStreamTvLogo = ViewBindings.findChildViewById(rootView, id);
      if (latestStreamTvLogo == null) {
        break missingId;
      }

      return new AvLatestStreamingLinkBinding((RelativeLayout) rootView, latestStreamText,
          latestStreamTvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
