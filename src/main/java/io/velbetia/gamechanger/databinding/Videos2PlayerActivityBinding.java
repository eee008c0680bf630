/*
 * Builds a typed holder for the views of the videos2_player_activity layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout and hand the root to bind, which looks
 * up every named view by id in a fixed order and calls the private constructor only once all
 * lookups have succeeded. The first id that cannot be found stops the lookups and is reported by
 * resource name in a NullPointerException, so a returned binding never holds a null view. Once
 * built, the binding keeps no other state, and callers read the public final fields and getRoot
 * directly.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;

/**
 * Every field is final and set once by the constructor, so the view references stay tied to the
 * one tree they were found in; binding a different tree means calling bind again on that root.
 */
public final class Videos2PlayerActivityBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout and returned by getRoot; a root of any other
   * type makes bind fail with ClassCastException after all the child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Every public view field is found under the root by its id in bind, and none can be null
   * because bind throws before reaching the constructor when a lookup returns null.
   */
  @NonNull
  public final AppCompatImageButton castButton;

  /**
   * This field and the casting fields after it, through castingSkipForward, are bound to the ids
   * whose names start with casting_, as casting_seek_bar gives castingSeekBar.
   */
  @NonNull
  public final AppCompatTextView castingDuration;

  @NonNull
  public final RelativeLayout castingOverlay;

  @NonNull
  public final AppCompatTextView castingOverlayMessage;

  @NonNull
  public final AppCompatImageButton castingPlayPauseButton;

  @NonNull
  public final AppCompatTextView castingPosition;

  @NonNull
  public final AppCompatSeekBar castingSeekBar;

  @NonNull
  public final AppCompatImageButton castingSkipBack;

  @NonNull
  public final AppCompatImageButton castingSkipForward;

  /**
   * Field names follow the layout ids in camel case, as collapsed_live_tag gives collapsedLiveTag,
   * while bind uses the underscore form through R.id.
   */
  @NonNull
  public final AppCompatTextView collapsedLiveTag;

  @NonNull
  public final AppCompatTextView collapsedTag;

  @NonNull
  public final AppCompatTextView collapsedTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar collapsingToolbarContent;

  /**
   * Looked up by id like the others rather than taken from the root, so it is a descendant of the
   * root LinearLayout and not the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView liveTag;

  /**
   * Typed as a text view, so the view bind finds for id lock must be an AppCompatTextView; a view
   * of another type there fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatTextView lock;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final ConstraintLayout playerFrameContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatImageView toolbarLogo;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView videoCategory;

  @NonNull
  public final AppCompatTextView videoDate;

  @NonNull
  public final AppCompatTextView videoDescription;

  @NonNull
  public final LinearLayout videoDetailsContainer;

  @NonNull
  public final AppCompatTextView videoDuration;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it, so
   * the code using the binding must supply them.
   */
  @NonNull
  public final RecyclerView videoRelatedList;

  @NonNull
  public final AppCompatTextView videoTag;

  @NonNull
  public final AppCompatTextView videoTitle;

  /**
   * Private so that bind is the only way to get an instance, which ensures every argument has
   * passed its null check. The parameters are positional and must stay in the same order as the
   * argument list in bind, because many share a type and a swapped pair would still compile.
   */
  private Videos2PlayerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageButton castButton,
      @NonNull AppCompatTextView castingDuration, @NonNull RelativeLayout castingOverlay,
      @NonNull AppCompatTextView castingOverlayMessage,
      @NonNull AppCompatImageButton castingPlayPauseButton,
      @NonNull AppCompatTextView castingPosition, @NonNull AppCompatSeekBar castingSeekBar,
      @NonNull AppCompatImageButton castingSkipBack, @NonNull AppCompatImageButton castingSkipForward,
      @NonNull AppCompatTextView collapsedLiveTag, @NonNull AppCompatTextView collapsedTag,
      @NonNull AppCompatTextView collapsedTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar collapsingToolbarContent,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatTextView liveTag,
      @NonNull AppCompatTextView lock, @NonNull FrameLayout playerFrame,
      @NonNull ConstraintLayout playerFrameContainer, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatImageView toolbarLogo,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView videoCategory,
      @NonNull AppCompatTextView videoDate, @NonNull AppCompatTextView videoDescription,
      @NonNull LinearLayout videoDetailsContainer, @NonNull AppCompatTextView videoDuration,
      @NonNull RecyclerView videoRelatedList, @NonNull AppCompatTextView videoTag,
      @NonNull AppCompatTextView videoTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.castButton = castButton;
    this.castingDuration = castingDuration;
    this.castingOverlay = castingOverlay;
    this.castingOverlayMessage = castingOverlayMessage;
    this.castingPlayPauseButton = castingPlayPauseButton;
    this.castingPosition = castingPosition;
    this.castingSeekBar = castingSeekBar;
    this.castingSkipBack = castingSkipBack;
    this.castingSkipForward = castingSkipForward;
    this.collapsedLiveTag = collapsedLiveTag;
    this.collapsedTag = collapsedTag;
    this.collapsedTitle = collapsedTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarContent = collapsingToolbarContent;
    this.coordinatorLayout = coordinatorLayout;
    this.liveTag = liveTag;
    this.lock = lock;
    this.playerFrame = playerFrame;
    this.playerFrameContainer = playerFrameContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
    this.videoCategory = videoCategory;
    this.videoDate = videoDate;
    this.videoDescription = videoDescription;
    this.videoDetailsContainer = videoDetailsContainer;
    this.videoDuration = videoDuration;
    this.videoRelatedList = videoRelatedList;
    this.videoTag = videoTag;
    this.videoTitle = videoTitle;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so attaching it to a parent or setting
   * it as content acts on the bound tree directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and no parent layout params are built for
   * it; the caller attaches it later, for example through setContentView(getRoot()).
   */
  @NonNull
  public static Videos2PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag calls addView on it.
   */
  @NonNull
  public static Videos2PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the new root view rather
    // than the parent, and bind receives the layout's own root; a non-null parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.videos2_player_activity, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind, and bind searches only under root, so
      // the parent's other children are never matched.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the layout's ids, not only one just inflated. Each lookup
   * goes through ViewBindings.findChildViewById, which searches the root's descendants but not the
   * root itself, and the generic result is cast to the field's type when it is assigned.
   */
  @NonNull
  public static Videos2PlayerActivityBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set for the error message.
    int id;
    // A labeled block: at the first null lookup, break skips the remaining lookups and the return,
    // and control falls to the code after the block, which throws.
    missingId: {
      // The lookup order decides which id is reported: if both appbar and toolbar were absent, the
      // lookups stop at appbar and only that name appears in the exception.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cast_button;
      AppCompatImageButton castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.casting_duration;
      AppCompatTextView castingDuration = ViewBindings.findChildViewById(rootView, id);
      if (castingDuration == null) {
        break missingId;
      }

      id = R.id.casting_overlay;
      RelativeLayout castingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (castingOverlay == null) {
        break missingId;
      }

      id = R.id.casting_overlay_message;
      AppCompatTextView castingOverlayMessage = ViewBindings.findChildViewById(rootView, id);
      if (castingOverlayMessage == null) {
        break missingId;
      }

      id = R.id.casting_play_pause_button;
      AppCompatImageButton castingPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (castingPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.casting_position;
      AppCompatTextView castingPosition = ViewBindings.findChildViewById(rootView, id);
      if (castingPosition == null) {
        break missingId;
      }

      id = R.id.casting_seek_bar;
      AppCompatSeekBar castingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (castingSeekBar == null) {
        break missingId;
      }

      id = R.id.casting_skip_back;
      AppCompatImageButton castingSkipBack = ViewBindings.findChildViewById(rootView, id);
      if (castingSkipBack == null) {
        break missingId;
      }

      id = R.id.casting_skip_forward;
      AppCompatImageButton castingSkipForward = ViewBindings.findChildViewById(rootView, id);
      if (castingSkipForward == null) {
        break missingId;
      }

      id = R.id.collapsed_live_tag;
      AppCompatTextView collapsedLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLiveTag == null) {
        break missingId;
      }

      id = R.id.collapsed_tag;
      AppCompatTextView collapsedTag = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTag == null) {
        break missingId;
      }

      id = R.id.collapsed_title;
      AppCompatTextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_content;
      Toolbar collapsingToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarContent == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.live_tag;
      AppCompatTextView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatTextView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.player_frame;
      FrameLayout playerFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerFrame == null) {
        break missingId;
      }

      id = R.id.player_frame_container;
      ConstraintLayout playerFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerFrameContainer == null) {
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

      id = R.id.toolbar_logo;
      AppCompatImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.video_category;
      AppCompatTextView videoCategory = ViewBindings.findChildViewById(rootView, id);
      if (videoCategory == null) {
        break missingId;
      }

      id = R.id.video_date;
      AppCompatTextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      id = R.id.video_description;
      AppCompatTextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_details_container;
      LinearLayout videoDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsContainer == null) {
        break missingId;
      }

      id = R.id.video_duration;
      AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_related_list;
      RecyclerView videoRelatedList = ViewBindings.findChildViewById(rootView, id);
      if (videoRelatedList == null) {
        break missingId;
      }

      id = R.id.video_tag;
      AppCompatTextView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.video_title;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded, so a tree with all
      // the ids but another root type fails here with ClassCastException.
      return new Videos2PlayerActivityBinding((LinearLayout) rootView, appbar, castButton,
          castingDuration, castingOverlay, castingOverlayMessage, castingPlayPauseButton,
          castingPosition, castingSeekBar, castingSkipBack, castingSkipForward, collapsedLiveTag,
          collapsedTag, collapsedTitle, collapsingToolbar, collapsingToolbarContent, coordinatorLayout,
          liveTag, lock, playerFrame, playerFrameContainer, toolbar, toolbarBack, toolbarLogo,
          toolbarTitle, videoCategory, videoDate, videoDescription, videoDetailsContainer,
          videoDuration, videoRelatedList, videoTag, videoTitle);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:type/entry form, ending in id/video_title when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so neither inflate nor bind declares it; a caller that passes a view from
    // a different layout gets it at the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
