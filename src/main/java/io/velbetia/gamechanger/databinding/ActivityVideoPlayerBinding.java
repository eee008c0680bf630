/*
 * Wraps the video player screen's layout in one object with a typed, non-null field for each view.
 * The fields cover the app bar and toolbar, the player container with its thumbnail and playkit
 * view, the video details texts, the no-member message with its login and subscribe buttons, the
 * related-videos list and the swipe-refresh wrapper. Callers get an instance from inflate, which
 * builds the layout and hands it to bind, or from bind on a view that is already inflated. bind
 * looks up every view by id and stops at the first one that is absent, so a returned instance has
 * all twenty-one view fields filled.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivolix.amg_playkit.AMGPlayKit;

import io.velbetia.gamechanger.R;

/**
 * The only way to get an instance is through bind, because the constructor is private; each field
 * is final and set once.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Top of the layout, typed as LinearLayout because bind casts the root it receives to that type;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout playerFrameContainer;

  @NonNull
  public final AMGPlayKit playkit;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatImageView toolbarTvLogo;

  @NonNull
  public final AppCompatTextView videoDetailsCategory;

  @NonNull
  public final LinearLayout videoDetailsContainer;

  @NonNull
  public final AppCompatTextView videoDetailsDate;

  @NonNull
  public final AppCompatTextView videoDetailsTitle;

  @NonNull
  public final LinearLayout videoNoMemberButtonsContainer;

  @NonNull
  public final LinearLayout videoNoMemberContainer;

  @NonNull
  public final AppCompatButton videoNoMemberLogin;

  @NonNull
  public final AppCompatTextView videoNoMemberMessage;

  @NonNull
  public final AppCompatButton videoNoMemberSubscribe;

  @NonNull
  public final RelativeLayout videoPlayerContainer;

  @NonNull
  public final AppCompatImageView videoPlayerThumbnail;

  @NonNull
  public final LinearLayout videoRelatedContainer;

  @NonNull
  public final RecyclerView videoRelatedRecycler;

  /**
   * Takes views that bind has already found, so it does no lookups or null checks of its own.
   */
  private ActivityVideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout playerFrameContainer, @NonNull AMGPlayKit playkit,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatImageView toolbarTvLogo, @NonNull AppCompatTextView videoDetailsCategory,
      @NonNull LinearLayout videoDetailsContainer, @NonNull AppCompatTextView videoDetailsDate,
      @NonNull AppCompatTextView videoDetailsTitle,
      @NonNull LinearLayout videoNoMemberButtonsContainer,
      @NonNull LinearLayout videoNoMemberContainer, @NonNull AppCompatButton videoNoMemberLogin,
      @NonNull AppCompatTextView videoNoMemberMessage,
      @NonNull AppCompatButton videoNoMemberSubscribe,
      @NonNull RelativeLayout videoPlayerContainer,
      @NonNull AppCompatImageView videoPlayerThumbnail,
      @NonNull LinearLayout videoRelatedContainer, @NonNull RecyclerView videoRelatedRecycler) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.playerFrameContainer = playerFrameContainer;
    this.playkit = playkit;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTvLogo = toolbarTvLogo;
    this.videoDetailsCategory = videoDetailsCategory;
    this.videoDetailsContainer = videoDetailsContainer;
    this.videoDetailsDate = videoDetailsDate;
    this.videoDetailsTitle = videoDetailsTitle;
    this.videoNoMemberButtonsContainer = videoNoMemberButtonsContainer;
    this.videoNoMemberContainer = videoNoMemberContainer;
    this.videoNoMemberLogin = videoNoMemberLogin;
    this.videoNoMemberMessage = videoNoMemberMessage;
    this.videoNoMemberSubscribe = videoNoMemberSubscribe;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoPlayerThumbnail = videoPlayerThumbnail;
    this.videoRelatedContainer = videoRelatedContainer;
    this.videoRelatedRecycler = videoRelatedRecycler;
  }

  /**
   * Satisfies ViewBinding by returning the root view that bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is always
    // false. With attach true, inflate would return the parent instead of the layout root, and
    // bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so a caller
    // asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from activity_video_player; rootView must be a LinearLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks past the return to the error path below, with id
    // still holding the id that failed. Lookups run in field order, so if appbar and toolbar are
    // both missing, only appbar is named.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches under rootView and returns null, rather than throwing, when no
      // view has that id.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.player_frame_container;
      ConstraintLayout playerFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerFrameContainer == null) {
        break missingId;
      }

      id = R.id.playkit;
      AMGPlayKit playkit = ViewBindings.findChildViewById(rootView, id);
      if (playkit == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_logo;
      AppCompatImageView toolbarTvLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvLogo == null) {
        break missingId;
      }

      id = R.id.video_details_category;
      AppCompatTextView videoDetailsCategory = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsCategory == null) {
        break missingId;
      }

      id = R.id.video_details_container;
      LinearLayout videoDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsContainer == null) {
        break missingId;
      }

      id = R.id.video_details_date;
      AppCompatTextView videoDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsDate == null) {
        break missingId;
      }

      id = R.id.video_details_title;
      AppCompatTextView videoDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsTitle == null) {
        break missingId;
      }

      id = R.id.video_no_member_buttons_container;
      LinearLayout videoNoMemberButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoNoMemberButtonsContainer == null) {
        break missingId;
      }

      id = R.id.video_no_member_container;
      LinearLayout videoNoMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoNoMemberContainer == null) {
        break missingId;
      }

      id = R.id.video_no_member_login;
      AppCompatButton videoNoMemberLogin = ViewBindings.findChildViewById(rootView, id);
      if (videoNoMemberLogin == null) {
        break missingId;
      }

      id = R.id.video_no_member_message;
      AppCompatTextView videoNoMemberMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoNoMemberMessage == null) {
        break missingId;
      }

      id = R.id.video_no_member_subscribe;
      AppCompatButton videoNoMemberSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (videoNoMemberSubscribe == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      RelativeLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.video_player_thumbnail;
      AppCompatImageView videoPlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerThumbnail == null) {
        break missingId;
      }

      id = R.id.video_related_container;
      LinearLayout videoRelatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoRelatedContainer == null) {
        break missingId;
      }

      id = R.id.video_related_recycler;
      RecyclerView videoRelatedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRelatedRecycler == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the cast of the root to LinearLayout
      // happens here, after all the lookups.
      return new ActivityVideoPlayerBinding((LinearLayout) rootView, appbar, playerFrameContainer,
          playkit, swipeRefresh, toolbar, toolbarBack, toolbarTitle, toolbarTvLogo,
          videoDetailsCategory, videoDetailsContainer, videoDetailsDate, videoDetailsTitle,
          videoNoMemberButtonsContainer, videoNoMemberContainer, videoNoMemberLogin,
          videoNoMemberMessage, videoNoMemberSubscribe, videoPlayerContainer, videoPlayerThumbnail,
          videoRelatedContainer, videoRelatedRecycler);
    }
    // Turns the numeric id that failed into its full resource name for the message, for example
    // the entry for R.id.toolbar_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of building a binding with a null field, which the @NonNull fields rule out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
