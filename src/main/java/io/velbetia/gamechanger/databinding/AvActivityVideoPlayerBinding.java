/*
 * Holds typed references to the 30 views that the av_activity_video_player layout places under a
 * LinearLayout root, so screen code can reach them without its own id lookups. Either inflate
 * overload creates the view tree and passes its root to bind, or a caller hands an already
 * inflated root to bind directly. bind resolves every id in a fixed order and constructs the
 * holder only when each lookup succeeds. Otherwise it throws, naming the first id it could not
 * find, and no partial holder is returned.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivolix.amg_playkit.AMGPlayKit;

import io.velbetia.gamechanger.R;

public final class AvActivityVideoPlayerBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout only after every child is found, so a root of
   * another type fails with ClassCastException at that point rather than earlier.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field here is final and non-null once bind returns, so callers can use the fields
   * without null checks. Each one refers to a view inside the same tree as rootView.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as the imported player kit view class. Because the lookup result is assigned to this
   * type, a view carrying this id but of another class fails with ClassCastException instead of
   * being treated as missing.
   */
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

  /**
   * The nine fields from here through videoCastingSkipForward map the ids prefixed video_cast and
   * video_casting. They are four image buttons, three text views, one RelativeLayout and one seek
   * bar, and the layout must keep those classes for bind to succeed.
   */
  @NonNull
  public final AppCompatImageButton videoCastButton;

  @NonNull
  public final AppCompatTextView videoCastingDuration;

  @NonNull
  public final RelativeLayout videoCastingOverlay;

  @NonNull
  public final AppCompatTextView videoCastingOverlayMessage;

  @NonNull
  public final AppCompatImageButton videoCastingPlayPauseButton;

  @NonNull
  public final AppCompatTextView videoCastingPosition;

  @NonNull
  public final AppCompatSeekBar videoCastingSeekBar;

  @NonNull
  public final AppCompatImageButton videoCastingSkipBack;

  @NonNull
  public final AppCompatImageButton videoCastingSkipForward;

  @NonNull
  public final AppCompatTextView videoDetailsCategory;

  @NonNull
  public final LinearLayout videoDetailsContainer;

  @NonNull
  public final AppCompatTextView videoDetailsDate;

  @NonNull
  public final AppCompatTextView videoDetailsTitle;

  /**
   * The five no-member fields are two LinearLayouts, two AppCompatButtons and one text view. bind
   * requires all five to exist even though one LinearLayout's id suggests it holds the buttons;
   * that nesting is never checked.
   */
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

  @NonNull
  public final AppCompatTextView videoRelatedTitle;

  /**
   * Private so that instances come only from bind, after every argument has been found. Parameter
   * order must match the argument list at the end of bind. Many neighbouring parameters share a
   * type, such as the casting text views, so a swapped pair would still compile and silently bind
   * the wrong views.
   */
  private AvActivityVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AMGPlayKit playkit,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatImageView toolbarTvLogo, @NonNull AppCompatImageButton videoCastButton,
      @NonNull AppCompatTextView videoCastingDuration, @NonNull RelativeLayout videoCastingOverlay,
      @NonNull AppCompatTextView videoCastingOverlayMessage,
      @NonNull AppCompatImageButton videoCastingPlayPauseButton,
      @NonNull AppCompatTextView videoCastingPosition,
      @NonNull AppCompatSeekBar videoCastingSeekBar,
      @NonNull AppCompatImageButton videoCastingSkipBack,
      @NonNull AppCompatImageButton videoCastingSkipForward,
      @NonNull AppCompatTextView videoDetailsCategory,
      @NonNull LinearLayout videoDetailsContainer, @NonNull AppCompatTextView videoDetailsDate,
      @NonNull AppCompatTextView videoDetailsTitle,
      @NonNull LinearLayout videoNoMemberButtonsContainer,
      @NonNull LinearLayout videoNoMemberContainer, @NonNull AppCompatButton videoNoMemberLogin,
      @NonNull AppCompatTextView videoNoMemberMessage,
      @NonNull AppCompatButton videoNoMemberSubscribe,
      @NonNull RelativeLayout videoPlayerContainer,
      @NonNull AppCompatImageView videoPlayerThumbnail, @NonNull LinearLayout videoRelatedContainer,
      @NonNull RecyclerView videoRelatedRecycler, @NonNull AppCompatTextView videoRelatedTitle) {
    // Plain assignments only; no view is read, configured or given a listener here.
    this.rootView = rootView;
    this.appbar = appbar;
    this.playkit = playkit;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTvLogo = toolbarTvLogo;
    this.videoCastButton = videoCastButton;
    this.videoCastingDuration = videoCastingDuration;
    this.videoCastingOverlay = videoCastingOverlay;
    this.videoCastingOverlayMessage = videoCastingOverlayMessage;
    this.videoCastingPlayPauseButton = videoCastingPlayPauseButton;
    this.videoCastingPosition = videoCastingPosition;
    this.videoCastingSeekBar = videoCastingSeekBar;
    this.videoCastingSkipBack = videoCastingSkipBack;
    this.videoCastingSkipForward = videoCastingSkipForward;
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
    this.videoRelatedTitle = videoRelatedTitle;
  }

  /**
   * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is left unattached.
   */
  @NonNull
  public static AvActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false. The parent, when given, only supplies layout parameters;
    // attaching is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.av_activity_video_player, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all 30 ids, whether it came from inflate or was
   * inflated elsewhere. The lookups do not depend on each other; their order only decides which id
   * is reported when several are absent.
   */
  @NonNull
  public static AvActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last assigned value survives a break and can be
    // used to build the error message.
    int id;
    // Each break leaves the block with id holding the id just searched. For example, if appbar and
    // playkit are found but swipe_refresh is not, id equals R.id.swipe_refresh and none of the
    // later ids are searched.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches under rootView and returns null when no view has the id. Its
      // generic result is cast to the declared variable type.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.video_cast_button;
      AppCompatImageButton videoCastButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCastButton == null) {
        break missingId;
      }

      id = R.id.video_casting_duration;
      AppCompatTextView videoCastingDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingDuration == null) {
        break missingId;
      }

      id = R.id.video_casting_overlay;
      RelativeLayout videoCastingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingOverlay == null) {
        break missingId;
      }

      id = R.id.video_casting_overlay_message;
      AppCompatTextView videoCastingOverlayMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingOverlayMessage == null) {
        break missingId;
      }

      id = R.id.video_casting_play_pause_button;
      AppCompatImageButton videoCastingPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.video_casting_position;
      AppCompatTextView videoCastingPosition = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingPosition == null) {
        break missingId;
      }

      id = R.id.video_casting_seek_bar;
      AppCompatSeekBar videoCastingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingSeekBar == null) {
        break missingId;
      }

      id = R.id.video_casting_skip_back;
      AppCompatImageButton videoCastingSkipBack = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingSkipBack == null) {
        break missingId;
      }

      id = R.id.video_casting_skip_forward;
      AppCompatImageButton videoCastingSkipForward = ViewBindings.findChildViewById(rootView, id);
      if (videoCastingSkipForward == null) {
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

      // Container views are fetched from rootView like any other view. bind never checks that the
      // thumbnail or any other child sits inside the container its name suggests.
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

      // Last of the 30 lookups; getting past this check means every required view exists.
      id = R.id.video_related_title;
      AppCompatTextView videoRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoRelatedTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root cast here is the
      // only check on its class.
      return new AvActivityVideoPlayerBinding((LinearLayout) rootView, appbar, playkit, swipeRefresh,
          toolbar, toolbarBack, toolbarTitle, toolbarTvLogo, videoCastButton, videoCastingDuration,
          videoCastingOverlay, videoCastingOverlayMessage, videoCastingPlayPauseButton,
          videoCastingPosition, videoCastingSeekBar, videoCastingSkipBack, videoCastingSkipForward,
          videoDetailsCategory, videoDetailsContainer, videoDetailsDate, videoDetailsTitle,
          videoNoMemberButtonsContainer, videoNoMemberContainer, videoNoMemberLogin,
          videoNoMemberMessage, videoNoMemberSubscribe, videoPlayerContainer, videoPlayerThumbnail,
          videoRelatedContainer, videoRelatedRecycler, videoRelatedTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, giving a message such
    // as "Missing required view with ID: <package>:id/toolbar". It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying that name ends bind, so a caller either gets a complete
    // holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
