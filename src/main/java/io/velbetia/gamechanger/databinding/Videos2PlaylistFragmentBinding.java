/*
 * Declares typed handles to the playlist fragment's views, including a nested binding for the
 * included header, and leaves construction to a subclass built by the data-binding runtime. Every
 * inflate and bind overload ends in a variant that takes a binding component. The plain overloads
 * pass DataBindingUtil's default component. The id R.layout.videos2_playlist_fragment ties each
 * path to this layout.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;

public abstract class Videos2PlaylistFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * A binding for the included header rather than a plain view. The header's own views and pending
   * bindings are reached through it.
   */
  @NonNull
  public final Videos2BrowsePlaylistHeaderBinding headerLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final AppCompatTextView miniCategoryHeader;

  @NonNull
  public final LinearLayoutCompat searchContainer;

  @NonNull
  public final AppCompatImageView tvLogo;

  /**
   * Called by the subclass with views it has already located. _localFieldCount tells the base
   * class how many observable local fields it tracks.
   */
  protected Videos2PlaylistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, Videos2BrowsePlaylistHeaderBinding headerLayout,
      ProgressBar loadingIndicator, RelativeLayout mainContainer,
      AppCompatTextView miniCategoryHeader, LinearLayoutCompat searchContainer,
      AppCompatImageView tvLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.loadingIndicator = loadingIndicator;
    this.mainContainer = mainContainer;
    this.miniCategoryHeader = miniCategoryHeader;
    this.searchContainer = searchContainer;
    this.tvLogo = tvLogo;
  }

  @NonNull
  public static Videos2PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches a binding created without a custom
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<Videos2PlaylistFragmentBinding>inflateInternal(inflater, R.layout.videos2_playlist_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Videos2PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add getRoot to a hierarchy itself.
    return ViewDataBinding.<Videos2PlaylistFragmentBinding>inflateInternal(inflater, R.layout.videos2_playlist_fragment, null, false, component);
  }

  @NonNull
  public static Videos2PlaylistFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2PlaylistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's static bind builds the binding for this layout id from an already-inflated
    // view. The cast relies on that id producing this type.
    return (Videos2PlaylistFragmentBinding)bind(component, view, R.layout.videos2_playlist_fragment);
  }
}
