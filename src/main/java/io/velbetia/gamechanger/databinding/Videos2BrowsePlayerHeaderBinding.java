/*
 * Declares the player header's image view and its container along with the bindable Player. Its
 * static factories inflate or bind the header layout and return the concrete binding the library
 * creates for it. Subclasses implement setPlayer and the actual view updates.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.Player;

public abstract class Videos2BrowsePlayerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView playerImage;

  @NonNull
  public final RelativeLayout playerImageContainer;

  /**
   * Set through the subclass's setPlayer and returned by getPlayer; it may be null.
   */
  @Bindable
  protected Player mPlayer;

  /**
   * _localFieldCount passes straight to the base class as the number of observed fields.
   */
  protected Videos2BrowsePlayerHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView playerImage, RelativeLayout playerImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerImage = playerImage;
    this.playerImageContainer = playerImageContainer;
  }

  public abstract void setPlayer(@Nullable Player player);

  @Nullable
  public Player getPlayer() {
    return mPlayer;
  }

  /**
   * A default-component shortcut that forwards to the deprecated overload taking the component.
   */
  @NonNull
  public static Videos2BrowsePlayerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowsePlayerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; either way the binding for the header
    // layout is returned.
    return ViewDataBinding.<Videos2BrowsePlayerHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_player_header, root, attachToRoot, component);
  }

  @NonNull
  public static Videos2BrowsePlayerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowsePlayerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<Videos2BrowsePlayerHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_player_header, null, false, component);
  }

  @NonNull
  public static Videos2BrowsePlayerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowsePlayerHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding for view, which is then cast to this type.
    return (Videos2BrowsePlayerHeaderBinding)bind(component, view, R.layout.videos2_browse_player_header);
  }
}
