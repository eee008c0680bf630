/*
 * Declares the binding type for the efc_latest_aggregated_header layout, exposing the included
 * header's binding and a bindable club string, while a concrete subclass implements setClub and
 * the rebinding. Every inflate and bind overload ends in ViewDataBinding with this layout's id,
 * and the overloads without a component pass DataBindingUtil's default component.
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

@SuppressWarnings("unused")
public abstract class EfcLatestAggregatedHeaderBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, set once by the subclass constructor; the subclass
   * writes the club text into it.
   */
  @NonNull
  public final EfcHeaderBinding header;

  /**
   * Null until setClub is called; only the subclass's setClub writes it, and getClub returns it
   * unchanged.
   */
  @Bindable
  protected String mClub;

  protected EfcLatestAggregatedHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EfcHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static EfcLatestAggregatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestAggregatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates the binding; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<EfcLatestAggregatedHeaderBinding>inflateInternal(inflater, R.layout.efc_latest_aggregated_header, root, attachToRoot, component);
  }

  @NonNull
  public static EfcLatestAggregatedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestAggregatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false the view comes back unattached, so the caller must add it to a
    // parent.
    return ViewDataBinding.<EfcLatestAggregatedHeaderBinding>inflateInternal(inflater, R.layout.efc_latest_aggregated_header, null, false, component);
  }

  public static EfcLatestAggregatedHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EfcLatestAggregatedHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for this layout tied to view, narrowed from the general binding result.
    return (EfcLatestAggregatedHeaderBinding)bind(component, view, R.layout.efc_latest_aggregated_header);
  }

  public abstract void setClub(@Nullable String club);

  @Nullable
  public String getClub() {
    return mClub;
  }
}
