/*
 * Binds the av_streaming_login_box layout: a locked container, its text and a title. These ids and
 * types are the same as three of the children in the live-fixture binding. bind looks them up in
 * order under the given root and returns the binding once all three are found; otherwise it throws
 * a NullPointerException naming the first id that was missing. Both inflate overloads end in bind.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvStreamingLoginBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout streamPlayLockedContainer;

  @NonNull
  public final AppCompatTextView streamPlayLockedText;

  @NonNull
  public final AppCompatTextView streamPlayTitle;

  private AvStreamingLoginBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout streamPlayLockedContainer,
      @NonNull AppCompatTextView streamPlayLockedText, @NonNull AppCompatTextView streamPlayTitle) {
    this.rootView = rootView;
    this.streamPlayLockedContainer = streamPlayLockedContainer;
    this.streamPlayLockedText = streamPlayLockedText;
    this.streamPlayTitle = streamPlayTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvStreamingLoginBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvStreamingLoginBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_streaming_login_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvStreamingLoginBoxBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block past the return. For instance, a missing
    // stream_play_locked_text leaves id at R.id.stream_play_locked_text, and that is reported
    // below.
    missingId: {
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

      return new AvStreamingLoginBoxBinding((RelativeLayout) rootView, streamPlayLockedContainer,
          streamPlayLockedText, streamPlayTitle);
    }
    // Reached only through a break, so id is the single view that could not be found, written out
    // by name as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
