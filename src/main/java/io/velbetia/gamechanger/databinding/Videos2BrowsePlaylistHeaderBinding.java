/*
 * Declares the data-binding handle for the playlist header layout. It exposes an app bar with a
 * collapsing toolbar, the playlist image, a boxset title, a recycler and the coordinator root as
 * final fields set once by the constructor. There are no bindable variables, so callers only use
 * the views. The static inflate and bind overloads resolve to ViewDataBinding for this layout,
 * using the default component unless one is passed.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.gamechanger.R;

public abstract class Videos2BrowsePlaylistHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView boxsetTitle;

  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final AppCompatImageView playlistImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapse;

  /**
   * Subclasses pass views already located in the root. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected Videos2BrowsePlaylistHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView boxsetTitle,
      CoordinatorLayout layout, AppCompatImageView playlistImage, RecyclerView recycler,
      CollapsingToolbarLayout toolbarCollapse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.boxsetTitle = boxsetTitle;
    this.layout = layout;
    this.playlistImage = playlistImage;
    this.recycler = recycler;
    this.toolbarCollapse = toolbarCollapse;
  }

  @NonNull
  public static Videos2BrowsePlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent, so a globally set
    // component applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowsePlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. attachToParent is forwarded to
    // it rather than handled by hand.
    return ViewDataBinding.<Videos2BrowsePlaylistHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_playlist_header, parent, attachToParent, component);
  }

  @NonNull
  public static Videos2BrowsePlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowsePlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the root to a container itself.
    return ViewDataBinding.<Videos2BrowsePlaylistHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_playlist_header, null, false, component);
  }

  public static Videos2BrowsePlaylistHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Videos2BrowsePlaylistHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base lookup which binding to create for view. The result is then
    // cast to this type.
    return (Videos2BrowsePlaylistHeaderBinding)bind(component, view, R.layout.videos2_browse_playlist_header);
  }
}
