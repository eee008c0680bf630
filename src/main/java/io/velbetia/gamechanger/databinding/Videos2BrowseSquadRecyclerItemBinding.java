/*
 * Base binding for the squad recycler item layout, carrying one bindable PlayerNew and no view
 * fields. setPlayer is left to a subclass. getPlayer returns whatever mPlayer currently holds,
 * which is null until something assigns it. The static inflate and bind overloads route through
 * ViewDataBinding for this layout, using the default component unless one is passed.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.PlayerNew;

public abstract class Videos2BrowseSquadRecyclerItemBinding extends ViewDataBinding {
  @Bindable
  protected PlayerNew mPlayer;

  protected Videos2BrowseSquadRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is allowed, per the annotation.
   */
  public abstract void setPlayer(@Nullable PlayerNew player);

  @Nullable
  public PlayerNew getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static Videos2BrowseSquadRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil.getDefaultComponent so a globally set component applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowseSquadRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout into parent and attaches the root there when
    // attachToParent is true.
    return ViewDataBinding.<Videos2BrowseSquadRecyclerItemBinding>inflateInternal(inflater, R.layout.videos2_browse_squad_recycler_item, parent, attachToParent, component);
  }

  @NonNull
  public static Videos2BrowseSquadRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowseSquadRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds the root itself.
    return ViewDataBinding.<Videos2BrowseSquadRecyclerItemBinding>inflateInternal(inflater, R.layout.videos2_browse_squad_recycler_item, null, false, component);
  }

  public static Videos2BrowseSquadRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Videos2BrowseSquadRecyclerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning this binding type.
    return (Videos2BrowseSquadRecyclerItemBinding)bind(component, view, R.layout.videos2_browse_squad_recycler_item);
  }
}
