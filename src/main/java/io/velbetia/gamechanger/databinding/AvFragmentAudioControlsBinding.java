/*
 * Binds the audio control bar layout to typed fields for its close and play/pause buttons, status
 * and title labels, and a Lottie animation view. The LinearLayout root of this layout is also the
 * bar itself. inflate inflates the layout and hands the root to bind. bind checks each of the five
 * child ids in turn and either returns a filled-in instance or throws naming the first absent id.
 * The main-fragment binding reuses this bind for the included copy of the bar.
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

import com.airbnb.lottie.LottieAnimationView;

import io.velbetia.gamechanger.R;

public final class AvFragmentAudioControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: it is taken from the root by a cast, not looked up, so no
   * id check guards it.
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

  @NonNull
  public final LottieAnimationView audioControlLottie;

  private AvFragmentAudioControlsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioControlBar, @NonNull AppCompatImageButton audioControlBarClose,
      @NonNull AppCompatImageButton audioControlBarPlayPause,
      @NonNull AppCompatTextView audioControlBarStatus,
      @NonNull AppCompatTextView audioControlBarTitle,
      @NonNull LottieAnimationView audioControlLottie) {
    this.rootView = rootView;
    this.audioControlBar = audioControlBar;
    this.audioControlBarClose = audioControlBarClose;
    this.audioControlBarPlayPause = audioControlBarPlayPause;
    this.audioControlBarStatus = audioControlBarStatus;
    this.audioControlBarTitle = audioControlBarTitle;
    this.audioControlLottie = audioControlLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvFragmentAudioControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentAudioControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the layout root. Attaching
    // afterwards, when asked, requires a non-null parent.
    View root = inflater.inflate(R.layout.av_fragment_audio_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentAudioControlsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      // Because the root is the bar, this cast needs the inflated root to be a LinearLayout. It
      // throws ClassCastException otherwise, before any id check runs.
      LinearLayout audioControlBar = (LinearLayout) rootView;

      // Each lookup sets id first. If the close button is absent, the block exits with id still
      // holding audio_control_bar_close, and that name ends up in the exception.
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

      id = R.id.audio_control_lottie;
      LottieAnimationView audioControlLottie = ViewBindings.findChildViewById(rootView, id);
      if (audioControlLottie == null) {
        break missingId;
      }

      // The root view is passed twice, once as the private root and once as the public
      // audioControlBar.
      return new AvFragmentAudioControlsBinding((LinearLayout) rootView, audioControlBar,
          audioControlBarClose, audioControlBarPlayPause, audioControlBarStatus,
          audioControlBarTitle, audioControlLottie);
    }
    // Resolves the failing id to its full resource name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
