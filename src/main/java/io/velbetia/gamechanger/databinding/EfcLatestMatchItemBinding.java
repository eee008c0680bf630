/*
 * Declares the binding for the efc_latest_match_item layout: three views that callers may reach
 * directly, plus one bindable Fixture variable. A subclass supplies setFixture. The static inflate
 * and bind methods delegate to ViewDataBinding, which resolves the concrete binding for
 * R.layout.efc_latest_match_item. The overloads without a component pass DataBindingUtil's default
 * one, so they behave like the deprecated overloads.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

public abstract class EfcLatestMatchItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView compLogo;

  @NonNull
  public final AppCompatTextView liveEvents;

  @NonNull
  public final AppCompatImageView oppCrest;

  /**
   * Written by the subclass's setFixture and read during the binding pass; getFixture returns
   * whatever was last set, including null.
   */
  @Bindable
  protected Fixture mFixture;

  protected EfcLatestMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView compLogo, AppCompatTextView liveEvents, AppCompatImageView oppCrest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compLogo = compLogo;
    this.liveEvents = liveEvents;
    this.oppCrest = oppCrest;
  }

  /**
   * The implementation stores the fixture and requests a rebind, so the views change on the next
   * binding pass rather than during this call.
   */
  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  @NonNull
  public static EfcLatestMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot is passed through,
    // so with true the new tree is added to root.
    return ViewDataBinding.<EfcLatestMatchItemBinding>inflateInternal(inflater, R.layout.efc_latest_match_item, root, attachToRoot, component);
  }

  @NonNull
  public static EfcLatestMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment; the caller must add getRoot to a parent.
    return ViewDataBinding.<EfcLatestMatchItemBinding>inflateInternal(inflater, R.layout.efc_latest_match_item, null, false, component);
  }

  @NonNull
  public static EfcLatestMatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestMatchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an efc_latest_match_item tree for the cast to hold.
    return (EfcLatestMatchItemBinding)bind(component, view, R.layout.efc_latest_match_item);
  }
}
