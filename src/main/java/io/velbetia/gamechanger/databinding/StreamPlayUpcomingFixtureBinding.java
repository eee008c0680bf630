/*
 * Binds the stream_play_upcoming_fixture layout: a RelativeLayout root with title, date,
 * availability, image, a tags container, and audio and video tag texts. inflate builds the view
 * tree, attaches it if asked and calls bind. bind finds all seven children by id, in alphabetical
 * order of their names. It either returns a filled binding or throws NullPointerException naming
 * the first one missing.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class StreamPlayUpcomingFixtureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The audio and video tag texts are looked up from the root, not from the tags container, so
   * they are found wherever they sit below the root.
   */
  @NonNull
  public final AppCompatTextView streamPlayAudioTag;

  @NonNull
  public final AppCompatTextView streamPlayAvailability;

  @NonNull
  public final AppCompatTextView streamPlayDate;

  @NonNull
  public final AppCompatImageView streamPlayImage;

  /**
   * Typed as LinearLayoutCompat; a plain LinearLayout with this id would fail the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat streamPlayTagsContainer;

  @NonNull
  public final AppCompatTextView streamPlayTitle;

  @NonNull
  public final AppCompatTextView streamPlayVideoTag;

  /**
   * Private; called only from bind once all seven lookups succeeded.
   */
  private StreamPlayUpcomingFixtureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView streamPlayAudioTag,
      @NonNull AppCompatTextView streamPlayAvailability, @NonNull AppCompatTextView streamPlayDate,
      @NonNull AppCompatImageView streamPlayImage,
      @NonNull LinearLayoutCompat streamPlayTagsContainer,
      @NonNull AppCompatTextView streamPlayTitle, @NonNull AppCompatTextView streamPlayVideoTag) {
    this.rootView = rootView;
    this.streamPlayAudioTag = streamPlayAudioTag;
    this.streamPlayAvailability = streamPlayAvailability;
    this.streamPlayDate = streamPlayDate;
    this.streamPlayImage = streamPlayImage;
    this.streamPlayTagsContainer = streamPlayTagsContainer;
    this.streamPlayTitle = streamPlayTitle;
    this.streamPlayVideoTag = streamPlayVideoTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamPlayUpcomingFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from the layout's root element are not applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamPlayUpcomingFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_play_upcoming_fixture, parent, false);
    // Adding happens after inflation, so bind receives the layout's own root rather than the
    // parent; a true flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamPlayUpcomingFixtureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each step records its id before the lookup. A break carries that id to the throw below, and
    // a successful pass returns from inside the block.
    missingId: {
      id = R.id.stream_play_audio_tag;
      AppCompatTextView streamPlayAudioTag = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayAudioTag == null) {
        break missingId;
      }

      id = R.id.stream_play_availability;
      AppCompatTextView streamPlayAvailability = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayAvailability == null) {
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

      id = R.id.stream_play_tags_container;
      // The generic result is cast to LinearLayoutCompat on assignment, so a view of a different
      // class throws ClassCastException, not the missing-view error.
      LinearLayoutCompat streamPlayTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayTagsContainer == null) {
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

      return new StreamPlayUpcomingFixtureBinding((RelativeLayout) rootView, streamPlayAudioTag,
          streamPlayAvailability, streamPlayDate, streamPlayImage, streamPlayTagsContainer,
          streamPlayTitle, streamPlayVideoTag);
    }
    // Reached only after a break; the full resource name of the last id tried becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
