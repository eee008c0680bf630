/*
 * Base binding for a collapsing player header layout. It holds the app bar and collapsing toolbar,
 * the player image and its container, a player info block, a swipe refresh layout, a recycler and
 * the coordinator root, plus one bindable PlayerNew. The constructor stores views a subclass has
 * already located. setPlayer is abstract, and getPlayer returns the current mPlayer. The static
 * inflate and bind overloads route through ViewDataBinding for this layout, using the default
 * component unless one is passed.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.PlayerNew;

public abstract class Videos2BrowseTextCollapsingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout playerAppBarLayout;

  @NonNull
  public final AppCompatImageView playerImage;

  @NonNull
  public final RelativeLayout playerImageContainer;

  @NonNull
  public final LinearLayout playerInfo;

  @NonNull
  public final CoordinatorLayout playerLayout;

  @NonNull
  public final SwipeRefreshLayout playerSwipeRefresh;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapse;

  @Bindable
  protected PlayerNew mPlayer;

  /**
   * Every view arrives already found. The base class receives only the root and the local field
   * count.
   */
  protected Videos2BrowseTextCollapsingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout playerAppBarLayout, AppCompatImageView playerImage,
      RelativeLayout playerImageContainer, LinearLayout playerInfo, CoordinatorLayout playerLayout,
      SwipeRefreshLayout playerSwipeRefresh, RecyclerView recycler,
      CollapsingToolbarLayout toolbarCollapse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerAppBarLayout = playerAppBarLayout;
    this.playerImage = playerImage;
    this.playerImageContainer = playerImageContainer;
    this.playerInfo = playerInfo;
    this.playerLayout = playerLayout;
    this.playerSwipeRefresh = playerSwipeRefresh;
    this.recycler = recycler;
    this.toolbarCollapse = toolbarCollapse;
  }

  /**
   * Accepts null, per the annotation. How the views react is left to the implementation.
   */
  public abstract void setPlayer(@Nullable PlayerNew player);

  @Nullable
  public PlayerNew getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static Videos2BrowseTextCollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil.getDefaultComponent so a globally set component applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowseTextCollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout into parent and attaches the root there when
    // attachToParent is true.
    return ViewDataBinding.<Videos2BrowseTextCollapsingHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_text_collapsing_header, parent, attachToParent, component);
  }

  @NonNull
  public static Videos2BrowseTextCollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowseTextCollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the root to a container itself.
    return ViewDataBinding.<Videos2BrowseTextCollapsingHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_text_collapsing_header, null, false, component);
  }

  public static Videos2BrowseTextCollapsingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Videos2BrowseTextCollapsingHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning this binding type for view.
    return (Videos2BrowseTextCollapsingHeaderBinding)bind(component, view, R.layout.videos2_browse_text_collapsing_header);
  }
}
