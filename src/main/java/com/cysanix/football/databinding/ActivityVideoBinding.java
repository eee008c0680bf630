/*
 * Exposes the video screen's app bar, toolbar, full-screen frame, player view and preview image as
 * fields. It also holds seven values for the layout: the video, a session string and five flags
 * about stream state, blackout, live status, locking and the play button. Each getter returns
 * whatever was last set, which is null for the object types until then. The setters belong to the
 * implementing subclass, which decides which values reach views; inflate and bind create it with
 * the default binding component.
 */
package com.cysanix.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysanix.football.data.videos.model.Video;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.material.appbar.AppBarLayout;

import uk.co.tallevel.fli.huddersfield.R;

/**
 * Data-binding class for R.layout.activity_video, with the variables video, streamStatus, showBlackout, isLive,
 * playbackLocked, showPlayButton and izSession.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout fullscreenContent;

  @NonNull
  public final SimpleExoPlayerView playerView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Video mVideo;

  @Bindable
  protected Boolean mStreamStatus;

  @Bindable
  protected Boolean mShowBlackout;

  @Bindable
  protected Boolean mIsLive;

  /**
   * A primitive, so unlike the other flags it reads false until set and can never hold null.
   */
  @Bindable
  protected boolean mPlaybackLocked;

  @Bindable
  protected Boolean mShowPlayButton;

  @Bindable
  protected String mIzSession;

  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
      FrameLayout fullscreenContent, SimpleExoPlayerView playerView, ImageView previewImage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fullscreenContent = fullscreenContent;
    this.playerView = playerView;
    this.previewImage = previewImage;
    this.toolbar = toolbar;
  }

  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  public abstract void setStreamStatus(@Nullable Boolean streamStatus);

  @Nullable
  public Boolean getStreamStatus() {
    return mStreamStatus;
  }

  public abstract void setShowBlackout(@Nullable Boolean showBlackout);

  @Nullable
  public Boolean getShowBlackout() {
    return mShowBlackout;
  }

  public abstract void setIsLive(@Nullable Boolean isLive);

  @Nullable
  public Boolean getIsLive() {
    return mIsLive;
  }

  public abstract void setPlaybackLocked(boolean playbackLocked);

  public boolean getPlaybackLocked() {
    return mPlaybackLocked;
  }

  public abstract void setShowPlayButton(@Nullable Boolean showPlayButton);

  @Nullable
  public Boolean getShowPlayButton() {
    return mShowPlayButton;
  }

  public abstract void setIzSession(@Nullable String izSession);

  @Nullable
  public String getIzSession() {
    return mIzSession;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root to its window.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_video; the result is cast to this type.
   */
  public static ActivityVideoBinding bind(@NonNull View view) {
    return (ActivityVideoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video);
  }
}
