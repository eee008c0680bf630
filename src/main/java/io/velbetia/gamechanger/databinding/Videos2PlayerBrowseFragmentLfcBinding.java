/*
 * Declares the data binding for the videos2_player_browse_fragment_lfc layout: five view
 * references, one of them the binding of an included header layout, plus a bindable PlayerNew
 * variable. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * setPlayer is abstract, so storing the player and refreshing the views belong to a concrete
 * subclass.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.PlayerNew;

public abstract class Videos2PlayerBrowseFragmentLfcBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView miniCategoryHeader;

  @NonNull
  public final LinearLayoutCompat searchContainer;

  /**
   * A binding object, not a view, so the header's own views are reached through its fields.
   */
  @NonNull
  public final Videos2BrowseTextCollapsingHeaderBinding textLayout;

  @NonNull
  public final AppCompatImageView tvLogo;

  /**
   * Backing field for the player variable; getPlayer returns it as is, and it starts null because
   * the constructor does not set it.
   */
  @Bindable
  protected PlayerNew mPlayer;

  /**
   * Protected so only subclasses construct it; the first three arguments go straight to
   * ViewDataBinding, and the views are stored as given.
   */
  protected Videos2PlayerBrowseFragmentLfcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, AppCompatTextView miniCategoryHeader,
      LinearLayoutCompat searchContainer, Videos2BrowseTextCollapsingHeaderBinding textLayout,
      AppCompatImageView tvLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.miniCategoryHeader = miniCategoryHeader;
    this.searchContainer = searchContainer;
    this.textLayout = textLayout;
    this.tvLogo = tvLogo;
  }

  public abstract void setPlayer(@Nullable PlayerNew player);

  @Nullable
  public PlayerNew getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static Videos2PlayerBrowseFragmentLfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2PlayerBrowseFragmentLfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Videos2PlayerBrowseFragmentLfcBinding>inflateInternal(inflater, R.layout.videos2_player_browse_fragment_lfc, root, attachToRoot, component);
  }

  @NonNull
  public static Videos2PlayerBrowseFragmentLfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2PlayerBrowseFragmentLfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no root and no attachment.
    return ViewDataBinding.<Videos2PlayerBrowseFragmentLfcBinding>inflateInternal(inflater, R.layout.videos2_player_browse_fragment_lfc, null, false, component);
  }

  @NonNull
  public static Videos2PlayerBrowseFragmentLfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2PlayerBrowseFragmentLfcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type for the
    // layout id.
    return (Videos2PlayerBrowseFragmentLfcBinding)bind(component, view, R.layout.videos2_player_browse_fragment_lfc);
  }
}
