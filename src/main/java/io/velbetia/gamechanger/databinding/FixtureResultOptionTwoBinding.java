/*
 * Abstract data-binding base for the fixture_result_option_two layout. It holds the bindable
 * Fixture and offers static factories that either inflate the layout or bind an already inflated
 * view. The overloads without a component fill in DataBindingUtil's default component. Subclasses
 * implement setFixture to store the value and schedule the view update, and getFixture returns
 * whatever was last stored.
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
import io.velbetia.gamechanger.models.match_centre.Fixture;

public abstract class FixtureResultOptionTwoBinding extends ViewDataBinding {
  /**
   * Shared with the subclass, which assigns it in setFixture and reads it when pushing values into
   * the views; it stays null until a Fixture is set.
   */
  @Bindable
  protected Fixture mFixture;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding.
   */
  protected FixtureResultOptionTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFixture(@Nullable Fixture Fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  @NonNull
  public static FixtureResultOptionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so every inflate path goes through inflateInternal with
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FixtureResultOptionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FixtureResultOptionTwoBinding>inflateInternal(inflater, R.layout.fixture_result_option_two, root, attachToRoot, component);
  }

  @NonNull
  public static FixtureResultOptionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FixtureResultOptionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned unattached and without
    // parent layout params.
    return ViewDataBinding.<FixtureResultOptionTwoBinding>inflateInternal(inflater, R.layout.fixture_result_option_two, null, false, component);
  }

  public static FixtureResultOptionTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FixtureResultOptionTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind is cast to this type, so the view must come from
    // fixture_result_option_two.
    return (FixtureResultOptionTwoBinding)bind(component, view, R.layout.fixture_result_option_two);
  }
}
