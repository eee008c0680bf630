/*
 * Declares the binding for the efc_latest_match_main layout: five views and a nested countdown
 * binding exposed to callers, plus one bindable Fixture variable. A subclass implements setFixture
 * and schedules the view update. The static inflate and bind overloads route through
 * ViewDataBinding, using DataBindingUtil's default component for R.layout.efc_latest_match_main
 * when none is given.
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

public abstract class EfcLatestMatchMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView awayCrest;

  @NonNull
  public final AppCompatImageView compLogo;

  /**
   * This is the binding of an included layout rather than a view; callers reach the countdown's
   * own views through it.
   */
  @NonNull
  public final LayoutCountdownBinding countdown;

  @NonNull
  public final AppCompatImageView homeCrest;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView liveEvents;

  /**
   * Holds the last value given to setFixture and is read during the binding pass; it is null when
   * nothing has been set.
   */
  @Bindable
  protected Fixture mFixture;

  protected EfcLatestMatchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView awayCrest, AppCompatImageView compLogo, LayoutCountdownBinding countdown,
      AppCompatImageView homeCrest, AppCompatImageView image, AppCompatTextView liveEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayCrest = awayCrest;
    this.compLogo = compLogo;
    this.countdown = countdown;
    this.homeCrest = homeCrest;
    this.image = image;
    this.liveEvents = liveEvents;
  }

  /**
   * Setting the fixture does not touch the views directly; the subclass marks a dirty flag and
   * requests a rebind.
   */
  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  @NonNull
  public static EfcLatestMatchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestMatchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the inflated tree is added to root.
    return ViewDataBinding.<EfcLatestMatchMainBinding>inflateInternal(inflater, R.layout.efc_latest_match_main, root, attachToRoot, component);
  }

  @NonNull
  public static EfcLatestMatchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestMatchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree; callers must attach getRoot themselves.
    return ViewDataBinding.<EfcLatestMatchMainBinding>inflateInternal(inflater, R.layout.efc_latest_match_main, null, false, component);
  }

  @NonNull
  public static EfcLatestMatchMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EfcLatestMatchMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an efc_latest_match_main tree for the cast to hold.
    return (EfcLatestMatchMainBinding)bind(component, view, R.layout.efc_latest_match_main);
  }
}
