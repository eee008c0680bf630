/*
 * Wraps the casting-controls layout, a LinearLayout root holding duration, media-info and position
 * labels, a seek bar, and play, pause and stop buttons, in one object whose public fields give
 * typed access to each view. Callers can use either inflate overload, both of which end in bind,
 * or they can pass an already inflated root to bind directly. bind looks up all seven children by
 * id and builds an instance only when every one is found. Otherwise it throws before any object
 * exists, so a constructed binding never holds a missing view.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class AvCastingControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView castingControlsDuration;

  @NonNull
  public final AppCompatTextView castingControlsMediaInfo;

  @NonNull
  public final AppCompatImageButton castingControlsPause;

  @NonNull
  public final AppCompatImageButton castingControlsPlay;

  @NonNull
  public final AppCompatTextView castingControlsPosition;

  @NonNull
  public final AppCompatSeekBar castingControlsSeek;

  @NonNull
  public final AppCompatImageButton castingControlsStop;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked every view; the final fields keep the binding tied to those exact views.
   */
  private AvCastingControlsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView castingControlsDuration,
      @NonNull AppCompatTextView castingControlsMediaInfo,
      @NonNull AppCompatImageButton castingControlsPause,
      @NonNull AppCompatImageButton castingControlsPlay,
      @NonNull AppCompatTextView castingControlsPosition,
      @NonNull AppCompatSeekBar castingControlsSeek,
      @NonNull AppCompatImageButton castingControlsStop) {
    this.rootView = rootView;
    this.castingControlsDuration = castingControlsDuration;
    this.castingControlsMediaInfo = castingControlsMediaInfo;
    this.castingControlsPause = castingControlsPause;
    this.castingControlsPlay = castingControlsPlay;
    this.castingControlsPosition = castingControlsPosition;
    this.castingControlsSeek = castingControlsSeek;
    this.castingControlsStop = castingControlsStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvCastingControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvCastingControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root instead of the
    // parent; a non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.av_casting_controls, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvCastingControlsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    // id is assigned before every lookup, so after a break it still names the view that failed.
    // Lookups run in the order listed: if both duration and stop are missing, only duration is
    // reported.
    missingId: {
      id = R.id.casting_controls_duration;
      AppCompatTextView castingControlsDuration = ViewBindings.findChildViewById(rootView, id);
      if (castingControlsDuration == null) {
        break missingId;
      }

      id = R.id.casting_controls_media_info;
      AppCompatTextView castingControlsMediaInfo = ViewBindings.findChildViewById(rootView, id);
      if (castingControlsMediaInfo == null) {
        break missingId;
      }

      id = R.id.casting_controls_pause;
      AppCompatImageButton castingControlsPause = ViewBindings.findChildViewById(rootView, id);
      if (castingControlsPause == null) {
        break missingId;
      }

      id = R.id.casting_controls_play;
      AppCompatImageButton castingControlsPlay = ViewBindings.findChildViewById(rootView, id);
      if (castingControlsPlay == null) {
        break missingId;
      }

      id = R.id.casting_controls_position;
      AppCompatTextView castingControlsPosition = ViewBindings.findChildViewById(rootView, id);
      if (castingControlsPosition == null) {
        break missingId;
      }

      id = R.id.casting_controls_seek;
      AppCompatSeekBar castingControlsSeek = ViewBindings.findChildViewById(rootView, id);
      if (castingControlsSeek == null) {
        break missingId;
      }

      id = R.id.casting_controls_stop;
      AppCompatImageButton castingControlsStop = ViewBindings.findChildViewById(rootView, id);
      if (castingControlsStop == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded. The cast requires the root to
      // be a LinearLayout; any other root type throws ClassCastException here.
      return new AvCastingControlsBinding((LinearLayout) rootView, castingControlsDuration,
          castingControlsMediaInfo, castingControlsPause, castingControlsPlay,
          castingControlsPosition, castingControlsSeek, castingControlsStop);
    }
    // This turns the numeric id into its full resource name, in the form
    // package:id/casting_controls_seek, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
