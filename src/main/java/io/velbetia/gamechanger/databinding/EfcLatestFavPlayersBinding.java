/*
 * Declares the binding type for the efc_latest_fav_players layout, exposing the included header's
 * binding and a RecyclerView for the list; it holds no bindable variables. Every inflate and bind
 * path ends in ViewDataBinding with this layout's id, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;

@SuppressWarnings("unused")
public abstract class EfcLatestFavPlayersBinding extends ViewDataBinding {
  @NonNull
  public final EfcHeaderBinding header;

  /**
   * The list view for this layout; its adapter and layout manager are left to callers, since the
   * binding does not set them.
   */
  @NonNull
  public final RecyclerView latestFavPlayersRecycler;

  protected EfcLatestFavPlayersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EfcHeaderBinding header, RecyclerView latestFavPlayersRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.latestFavPlayersRecycler = latestFavPlayersRecycler;
  }

  @NonNull
  public static EfcLatestFavPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestFavPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<EfcLatestFavPlayersBinding>inflateInternal(inflater, R.layout.efc_latest_fav_players, root, attachToRoot, component);
  }

  @NonNull
  public static EfcLatestFavPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestFavPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is unattached.
    return ViewDataBinding.<EfcLatestFavPlayersBinding>inflateInternal(inflater, R.layout.efc_latest_fav_players, null, false, component);
  }

  public static EfcLatestFavPlayersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EfcLatestFavPlayersBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout tied to view, narrowed from the general binding result.
    return (EfcLatestFavPlayersBinding)bind(component, view, R.layout.efc_latest_fav_players);
  }
}
