/*
 * Declares the data-binding class for the fixture header layout. Three views with ids are exposed
 * as fields, and a Fixture variable drives the rest of the header. Callers inflate or bind through
 * the static methods, which go through the data binding library and return an instance of the
 * subclass that fills the views. After that, setFixture supplies the data and getFixture reads it
 * back. setFixture is abstract here, so the update logic lives in that subclass.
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

public abstract class Videos2BrowseFixtureHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView competitionLogo;

  @NonNull
  public final AppCompatTextView competitionName;

  @NonNull
  public final AppCompatTextView date;

  @Bindable
  protected Fixture mFixture;

  protected Videos2BrowseFixtureHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView competitionLogo, AppCompatTextView competitionName,
      AppCompatTextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.competitionLogo = competitionLogo;
    this.competitionName = competitionName;
    this.date = date;
  }

  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  @NonNull
  public static Videos2BrowseFixtureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() so callers need not supply a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowseFixtureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixture header layout and returns its binding cast to this
    // type; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<Videos2BrowseFixtureHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_fixture_header, root, attachToRoot, component);
  }

  @NonNull
  public static Videos2BrowseFixtureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowseFixtureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Videos2BrowseFixtureHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_fixture_header, null, false, component);
  }

  @NonNull
  public static Videos2BrowseFixtureHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowseFixtureHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind ties the view to the fixture header layout id and returns its binding; the
    // cast narrows the result to this class.
    return (Videos2BrowseFixtureHeaderBinding)bind(component, view, R.layout.videos2_browse_fixture_header);
  }
}
