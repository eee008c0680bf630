/*
 * Binds the views of the fragment_audio_controls layout, where the root LinearLayout is also the
 * control bar and four children are found by id: close and play/pause buttons, plus status and
 * title text. inflate builds the tree and hands its root to bind, which either returns an object
 * holding every view or throws naming the first missing id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.gamechanger.R;

public final class FragmentAudioControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast instead of by lookup.
   */
  @NonNull
  public final LinearLayout audioControlBar;

  @NonNull
  public final AppCompatImageButton audioControlBarClose;

  @NonNull
  public final AppCompatImageButton audioControlBarPlayPause;

  @NonNull
  public final AppCompatTextView audioControlBarStatus;

  @NonNull
  public final AppCompatTextView audioControlBarTitle;

  private FragmentAudioControlsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioControlBar,
      @NonNull AppCompatImageButton audioControlBarClose,
      @NonNull AppCompatImageButton audioControlBarPlayPause,
      @NonNull AppCompatTextView audioControlBarStatus,
      @NonNull AppCompatTextView audioControlBarTitle) {
    this.rootView = rootView;
    this.audioControlBar = audioControlBar;
    this.audioControlBarClose = audioControlBarClose;
    this.audioControlBarPlayPause = audioControlBarPlayPause;
    this.audioControlBarStatus = audioControlBarStatus;
    this.audioControlBarTitle = audioControlBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root comes back. A given parent only lends layout
    // params here, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_audio_controls, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioControlsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block; its id is then reported in the exception.
    int id;
    missingId: {
      // No lookup here, so this step can't trigger the break. A root of another type fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayout audioControlBar = (LinearLayout) rootView;

      // Lookups run close, play/pause, status, then title, so if close and title are both absent,
      // the message names audio_control_bar_close.
      id = R.id.audio_control_bar_close;
      AppCompatImageButton audioControlBarClose = ViewBindings.findChildViewById(rootView, id);
      if (audioControlBarClose == null) {
        break missingId;
      }

      id = R.id.audio_control_bar_play_pause;
      AppCompatImageButton audioControlBarPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (audioControlBarPlayPause == null) {
        break missingId;
      }

      id = R.id.audio_control_bar_status;
      AppCompatTextView audioControlBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (audioControlBarStatus == null) {
        break missingId;
      }

      id = R.id.audio_control_bar_title;
      AppCompatTextView audioControlBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioControlBarTitle == null) {
        break missingId;
      }

      return new FragmentAudioControlsBinding((LinearLayout) rootView, audioControlBar,
          audioControlBarClose, audioControlBarPlayPause, audioControlBarStatus,
          audioControlBarTitle);
    }
    // id still holds the first id whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
