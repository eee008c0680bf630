/*
 * Binds the av_streaming_upcoming_fixture layout: audio and video tag texts, a date, an image and
 * a title. The inflate overloads inflate the layout and pass its root to bind. bind resolves the
 * five ids in order, casts the root to RelativeLayout and returns the binding; if a lookup comes
 * back null it throws instead. The image and title ids are the same as in the live-fixture
 * binding, so code can set them the same way on either kind of row.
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

public final class AvStreamingUpcomingFixtureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView streamPlayAudioTag;

  @NonNull
  public final AppCompatTextView streamPlayDate;

  @NonNull
  public final AppCompatImageView streamPlayImage;

  @NonNull
  public final AppCompatTextView streamPlayTitle;

  @NonNull
  public final AppCompatTextView streamPlayVideoTag;

  /**
   * Private and reached only from bind after all five lookups succeeded, so none of the fields
   * assigned here is ever null.
   */
  private AvStreamingUpcomingFixtureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView streamPlayAudioTag, @NonNull AppCompatTextView streamPlayDate,
      @NonNull AppCompatImageView streamPlayImage, @NonNull AppCompatTextView streamPlayTitle,
      @NonNull AppCompatTextView streamPlayVideoTag) {
    this.rootView = rootView;
    this.streamPlayAudioTag = streamPlayAudioTag;
    this.streamPlayDate = streamPlayDate;
    this.streamPlayImage = streamPlayImage;
    this.streamPlayTitle = streamPlayTitle;
    this.streamPlayVideoTag = streamPlayVideoTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvStreamingUpcomingFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvStreamingUpcomingFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built for it. The root is added by hand
    // below instead, which returns the root rather than the parent and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.av_streaming_upcoming_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvStreamingUpcomingFixtureBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding the view just tried. If stream_play_audio_tag
    // and stream_play_date are found but stream_play_image is absent, the third lookup breaks, and
    // the error names stream_play_image; later lookups are not tried.
    missingId: {
      id = R.id.stream_play_audio_tag;
      AppCompatTextView streamPlayAudioTag = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayAudioTag == null) {
        break missingId;
      }

      id = R.id.stream_play_date;
      AppCompatTextView streamPlayDate = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayDate == null) {
        break missingId;
      }

      id = R.id.stream_play_image;
      AppCompatImageView streamPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayImage == null) {
        break missingId;
      }

      id = R.id.stream_play_title;
      AppCompatTextView streamPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayTitle == null) {
        break missingId;
      }

      id = R.id.stream_play_video_tag;
      AppCompatTextView streamPlayVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayVideoTag == null) {
        break missingId;
      }

      return new AvStreamingUpcomingFixtureBinding((RelativeLayout) rootView, streamPlayAudioTag,
          streamPlayDate, streamPlayImage, streamPlayTitle, streamPlayVideoTag);
    }
    // getResourceName maps the failing int id to its package:id/entry name for the message, so the
    // report shows which child the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
