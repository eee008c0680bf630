/*
 * Binds the efc_stream_play_item layout: a RelativeLayout root with seventeen descendants, namely
 * text views, image views, LinearLayout rows, two RelativeLayout containers, a button, a Lottie
 * animation view and a plain View. inflate produces the tree and hands it to bind. bind fetches
 * the views one id at a time in a fixed order. It either builds the holder with all of them or
 * throws, naming the first id it did not find. The holder keeps no state beyond these references,
 * so content and visibility changes go straight to the returned views.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.velbetia.gamechanger.R;

public final class EfcStreamPlayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies bind; callers get only the View
   * API, such as visibility and background.
   */
  @NonNull
  public final View membershipIndicator;

  @NonNull
  public final AppCompatImageView streamPlayAwayCrest;

  /**
   * The audio and video entries are LinearLayouts rather than button widgets, so any click
   * listener for them is set on the layout itself.
   */
  @NonNull
  public final LinearLayout streamPlayButtonAudio;

  @NonNull
  public final LinearLayout streamPlayButtonVideo;

  @NonNull
  public final LinearLayout streamPlayButtonsContainer;

  @NonNull
  public final AppCompatTextView streamPlayCompetition;

  @NonNull
  public final AppCompatTextView streamPlayDate;

  /**
   * This and videoImageContainer are RelativeLayouts inside the root; neither is the root, since
   * bind finds both by id among its descendants.
   */
  @NonNull
  public final RelativeLayout streamPlayDetailsContainer;

  @NonNull
  public final AppCompatImageView streamPlayHomeCrest;

  @NonNull
  public final AppCompatImageView streamPlayImage;

  /**
   * A LottieAnimationView from the Lottie library; the layout must declare that class or a
   * subclass under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView streamPlayLive;

  @NonNull
  public final LinearLayout streamPlayLocked;

  @NonNull
  public final AppCompatButton streamPlayLockedButton;

  @NonNull
  public final AppCompatTextView streamPlayStadium;

  @NonNull
  public final LinearLayout streamPlayTextContainer;

  @NonNull
  public final AppCompatTextView streamPlayUpcoming;

  @NonNull
  public final RelativeLayout videoImageContainer;

  /**
   * Private and reached only from bind once all seventeen lookups have returned views, which keeps
   * every field non-null for the holder's lifetime.
   */
  private EfcStreamPlayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View membershipIndicator, @NonNull AppCompatImageView streamPlayAwayCrest,
      @NonNull LinearLayout streamPlayButtonAudio, @NonNull LinearLayout streamPlayButtonVideo,
      @NonNull LinearLayout streamPlayButtonsContainer,
      @NonNull AppCompatTextView streamPlayCompetition, @NonNull AppCompatTextView streamPlayDate,
      @NonNull RelativeLayout streamPlayDetailsContainer,
      @NonNull AppCompatImageView streamPlayHomeCrest, @NonNull AppCompatImageView streamPlayImage,
      @NonNull LottieAnimationView streamPlayLive, @NonNull LinearLayout streamPlayLocked,
      @NonNull AppCompatButton streamPlayLockedButton, @NonNull AppCompatTextView streamPlayStadium,
      @NonNull LinearLayout streamPlayTextContainer, @NonNull AppCompatTextView streamPlayUpcoming,
      @NonNull RelativeLayout videoImageContainer) {
    this.rootView = rootView;
    this.membershipIndicator = membershipIndicator;
    this.streamPlayAwayCrest = streamPlayAwayCrest;
    this.streamPlayButtonAudio = streamPlayButtonAudio;
    this.streamPlayButtonVideo = streamPlayButtonVideo;
    this.streamPlayButtonsContainer = streamPlayButtonsContainer;
    this.streamPlayCompetition = streamPlayCompetition;
    this.streamPlayDate = streamPlayDate;
    this.streamPlayDetailsContainer = streamPlayDetailsContainer;
    this.streamPlayHomeCrest = streamPlayHomeCrest;
    this.streamPlayImage = streamPlayImage;
    this.streamPlayLive = streamPlayLive;
    this.streamPlayLocked = streamPlayLocked;
    this.streamPlayLockedButton = streamPlayLockedButton;
    this.streamPlayStadium = streamPlayStadium;
    this.streamPlayTextContainer = streamPlayTextContainer;
    this.streamPlayUpcoming = streamPlayUpcoming;
    this.videoImageContainer = videoImageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcStreamPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no parent-derived layout params; the caller attaches
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcStreamPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params matching parent; the
    // addView call below then attaches it, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.efc_stream_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcStreamPlayItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.membership_indicator;
      // findChildViewById searches rootView's descendants for this id, and its generic result is
      // cast at each assignment, so a view of the wrong class throws here rather than breaking
      // out.
      View membershipIndicator = ViewBindings.findChildViewById(rootView, id);
      if (membershipIndicator == null) {
        break missingId;
      }

      id = R.id.stream_play_away_crest;
      AppCompatImageView streamPlayAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayAwayCrest == null) {
        break missingId;
      }

      id = R.id.stream_play_button_audio;
      LinearLayout streamPlayButtonAudio = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayButtonAudio == null) {
        break missingId;
      }

      id = R.id.stream_play_button_video;
      LinearLayout streamPlayButtonVideo = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayButtonVideo == null) {
        break missingId;
      }

      id = R.id.stream_play_buttons_container;
      LinearLayout streamPlayButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayButtonsContainer == null) {
        break missingId;
      }

      id = R.id.stream_play_competition;
      AppCompatTextView streamPlayCompetition = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayCompetition == null) {
        break missingId;
      }

      id = R.id.stream_play_date;
      AppCompatTextView streamPlayDate = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayDate == null) {
        break missingId;
      }

      id = R.id.stream_play_details_container;
      RelativeLayout streamPlayDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayDetailsContainer == null) {
        break missingId;
      }

      id = R.id.stream_play_home_crest;
      AppCompatImageView streamPlayHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayHomeCrest == null) {
        break missingId;
      }

      id = R.id.stream_play_image;
      AppCompatImageView streamPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayImage == null) {
        break missingId;
      }

      id = R.id.stream_play_live;
      // To trace the order: if only stream_play_live were absent, the ten earlier lookups succeed,
      // this one breaks out, and the exception names stream_play_live; the later ids are never
      // checked.
      LottieAnimationView streamPlayLive = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayLive == null) {
        break missingId;
      }

      id = R.id.stream_play_locked;
      LinearLayout streamPlayLocked = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayLocked == null) {
        break missingId;
      }

      id = R.id.stream_play_locked_button;
      // The button and the stream_play_locked layout found just before are separate ids; lookups
      // find views whatever their visibility, so the layout must declare both.
      AppCompatButton streamPlayLockedButton = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayLockedButton == null) {
        break missingId;
      }

      id = R.id.stream_play_stadium;
      AppCompatTextView streamPlayStadium = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayStadium == null) {
        break missingId;
      }

      id = R.id.stream_play_text_container;
      LinearLayout streamPlayTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayTextContainer == null) {
        break missingId;
      }

      id = R.id.stream_play_upcoming;
      AppCompatTextView streamPlayUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (streamPlayUpcoming == null) {
        break missingId;
      }

      id = R.id.video_image_container;
      RelativeLayout videoImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoImageContainer == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups pass; the root itself must be a RelativeLayout
      // for this cast.
      return new EfcStreamPlayItemBinding((RelativeLayout) rootView, membershipIndicator,
          streamPlayAwayCrest, streamPlayButtonAudio, streamPlayButtonVideo,
          streamPlayButtonsContainer, streamPlayCompetition, streamPlayDate,
          streamPlayDetailsContainer, streamPlayHomeCrest, streamPlayImage, streamPlayLive,
          streamPlayLocked, streamPlayLockedButton, streamPlayStadium, streamPlayTextContainer,
          streamPlayUpcoming, videoImageContainer);
    }
    // getResourceName maps the stored id back to a package:id/name string, so the message names
    // the view rather than giving its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
