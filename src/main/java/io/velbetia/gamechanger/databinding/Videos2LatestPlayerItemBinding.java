/*
 * Abstract data-binding base for a player item layout. It holds typed references to four views and
 * the bindable PlayerNew variable, and a subclass supplies setPlayer. The static inflate and bind
 * overloads all pass this layout's resource ID to ViewDataBinding. The non-deprecated overloads
 * fill in DataBindingUtil's default component, while the deprecated ones accept an explicit
 * component.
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

public abstract class Videos2LatestPlayerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat details;

  @NonNull
  public final AppCompatImageView playerImage;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final AppCompatTextView playerNumber;

  /**
   * The subclass's setPlayer writes this field, and getPlayer returns it unchanged, which may be
   * null.
   */
  @Bindable
  protected PlayerNew mPlayer;

  protected Videos2LatestPlayerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat details, AppCompatImageView playerImage,
      AppCompatTextView playerName, AppCompatTextView playerNumber) {
    // The local field count tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.details = details;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerNumber = playerNumber;
  }

  /**
   * A subclass implements this to store the player and schedule a rebind of the views.
   */
  public abstract void setPlayer(@Nullable PlayerNew player);

  @Nullable
  public PlayerNew getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static Videos2LatestPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is used, and it is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2LatestPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding that data binding created for
    // it. The generic type relies on the layout ID belonging to this class.
    return ViewDataBinding.<Videos2LatestPlayerItemBinding>inflateInternal(inflater, R.layout.videos2_latest_player_item, root, attachToRoot, component);
  }

  @NonNull
  public static Videos2LatestPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2LatestPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated view is never attached to any container.
    return ViewDataBinding.<Videos2LatestPlayerItemBinding>inflateInternal(inflater, R.layout.videos2_latest_player_item, null, false, component);
  }

  @NonNull
  public static Videos2LatestPlayerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Videos2LatestPlayerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The returned binding is cast to this type, so a
    // view from a different layout cannot be bound.
    return (Videos2LatestPlayerItemBinding)bind(component, view, R.layout.videos2_latest_player_item);
  }
}
