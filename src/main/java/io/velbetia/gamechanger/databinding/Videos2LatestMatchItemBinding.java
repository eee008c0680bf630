/*
 * Abstract data binding for a match item layout that exposes the competition name, the date, a
 * CropImageView, a score layout and a bindable Fixture variable. setFixture is abstract, so an
 * instance is always a subclass that supplies it, and getFixture reads mFixture. Each inflate or
 * bind overload that takes no component fetches the DataBindingUtil default component and forwards
 * it to the overload that does. That overload calls the ViewDataBinding static helpers with this
 * item's layout id.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.utils.CropImageView;

public abstract class Videos2LatestMatchItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView competitionName;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final CropImageView image;

  @NonNull
  public final LinearLayout scoreLayout;

  /**
   * The Bindable annotation marks this as an observable binding property. getFixture returns
   * whatever value the subclass's setFixture stored, or null while it is unset.
   */
  @Bindable
  protected Fixture mFixture;

  protected Videos2LatestMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView competitionName, AppCompatTextView date, CropImageView image,
      LinearLayout scoreLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.competitionName = competitionName;
    this.date = date;
    this.image = image;
    this.scoreLayout = scoreLayout;
  }

  /**
   * Nullable, so passing null is allowed to clear the fixture.
   */
  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  @NonNull
  public static Videos2LatestMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attach flag are forwarded unchanged, so attachToRoot true adds the
    // item to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2LatestMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the match item layout with the given root and flag and returns the
    // binding created for it; the type argument fixes the return type without a cast.
    return ViewDataBinding.<Videos2LatestMatchItemBinding>inflateInternal(inflater, R.layout.videos2_latest_match_item, root, attachToRoot, component);
  }

  @NonNull
  public static Videos2LatestMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2LatestMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the item is inflated with no parent and no layout params from a
    // container.
    return ViewDataBinding.<Videos2LatestMatchItemBinding>inflateInternal(inflater, R.layout.videos2_latest_match_item, null, false, component);
  }

  @NonNull
  public static Videos2LatestMatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Videos2LatestMatchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the ViewDataBinding static bind helper with this item's layout id and casts the
    // result to this type.
    return (Videos2LatestMatchItemBinding)bind(component, view, R.layout.videos2_latest_match_item);
  }
}
