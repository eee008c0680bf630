/*
 * Gives typed access to the player profile layout, whose root is a SlidingUpPanelLayout with three
 * frame layouts, an image pager, tabs, a toolbar and a second pager among its descendants. Both
 * inflate overloads build the tree and hand its root to bind. bind looks up eight children by id
 * in a fixed order and throws, naming the first absent; it takes the sliding panel from the root
 * itself rather than by lookup. The object keeps only these final references.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

public final class AvActivityPlayerProfileBinding implements ViewBinding {
  @NonNull
  private final SlidingUpPanelLayout rootView;

  @NonNull
  public final FrameLayout playerDetailBottomSheet;

  /**
   * playerImageViewPager is the older ViewPager while viewpager is a ViewPager2; their adapter
   * APIs differ, so an adapter built for one cannot be set on the other.
   */
  @NonNull
  public final ViewPager playerImageViewPager;

  @NonNull
  public final FrameLayout playerStatsBottomSheet;

  @NonNull
  public final FrameLayout playerStatsContainer;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  /**
   * Typed as the app's own tab layout class, so the element with this id must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final ViewPager2 viewpager;

  private AvActivityPlayerProfileBinding(@NonNull SlidingUpPanelLayout rootView,
      @NonNull FrameLayout playerDetailBottomSheet, @NonNull ViewPager playerImageViewPager,
      @NonNull FrameLayout playerStatsBottomSheet, @NonNull FrameLayout playerStatsContainer,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull CustomTabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarBack,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.playerDetailBottomSheet = playerDetailBottomSheet;
    this.playerImageViewPager = playerImageViewPager;
    this.playerStatsBottomSheet = playerStatsBottomSheet;
    this.playerStatsContainer = playerStatsContainer;
    this.slidingPanel = slidingPanel;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout parameters are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_activity_player_profile, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvActivityPlayerProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.player_detail_bottom_sheet;
      FrameLayout playerDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (playerDetailBottomSheet == null) {
        break missingId;
      }

      id = R.id.player_image_view_pager;
      ViewPager playerImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (playerImageViewPager == null) {
        break missingId;
      }

      id = R.id.player_stats_bottom_sheet;
      FrameLayout playerStatsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsBottomSheet == null) {
        break missingId;
      }

      id = R.id.player_stats_container;
      FrameLayout playerStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsContainer == null) {
        break missingId;
      }

      // Taken by casting the root, since findChildViewById only searches descendants and would not
      // find the root's own id. The cast runs between lookups, so a root of another type throws
      // ClassCastException before tabs and the later views are checked.
      SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) rootView;

      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and slidingPanel passed here are the same object, so both fields point at the one
      // panel.
      return new AvActivityPlayerProfileBinding((SlidingUpPanelLayout) rootView,
          playerDetailBottomSheet, playerImageViewPager, playerStatsBottomSheet, playerStatsContainer,
          slidingPanel, tabs, toolbar, toolbarBack, viewpager);
    }
    // A missing tab layout, for example, gives a message ending in ':id/tabs' after the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
