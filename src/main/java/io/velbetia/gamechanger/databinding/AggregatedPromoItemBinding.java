/*
 * Abstract data binding for the aggregated_promo_item layout, exposing a single image view and a
 * bindable AggregatedFeedItemAttributes value named promo. Creation goes through inflate, for new
 * views, or bind, for an existing view, and both hand the layout id and a component to
 * ViewDataBinding. getPromo returns mPromo, which this class never assigns; storing a value is
 * left to the subclass's setPromo.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.aggregatedfeed.AggregatedFeedItemAttributes;

@SuppressWarnings("deprecation")
public abstract class AggregatedPromoItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView promoImage;

  /**
   * Observable binding property; it stays null until something outside this class sets it.
   */
  @Bindable
  protected AggregatedFeedItemAttributes mPromo;

  /**
   * Stores promoImage, which the subclass has already looked up, after passing the component, root
   * and field count to ViewDataBinding.
   */
  protected AggregatedPromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView promoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoImage = promoImage;
  }

  public abstract void setPromo(@Nullable AggregatedFeedItemAttributes promo);

  @Nullable
  public AggregatedFeedItemAttributes getPromo() {
    return mPromo;
  }

  @NonNull
  public static AggregatedPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this is the same as the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only shapes the layout
    // parameters.
    return ViewDataBinding.<AggregatedPromoItemBinding>inflateInternal(inflater, R.layout.aggregated_promo_item, root, attachToRoot, component);
  }

  @NonNull
  public static AggregatedPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the caller gets a detached view and must add it to a parent
    // itself.
    return ViewDataBinding.<AggregatedPromoItemBinding>inflateInternal(inflater, R.layout.aggregated_promo_item, null, false, component);
  }

  public static AggregatedPromoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AggregatedPromoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from aggregated_promo_item.
    return (AggregatedPromoItemBinding)bind(component, view, R.layout.aggregated_promo_item);
  }
}
