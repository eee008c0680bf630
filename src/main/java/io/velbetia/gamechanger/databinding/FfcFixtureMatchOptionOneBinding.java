/*
 * Declares the binding for the ffc_fixture_match_option_one layout. It exposes the card's root
 * RelativeLayout, a badge TextView and the MaterialCardView as public fields, and it holds the
 * bound Fixture. Its static inflate and bind entry points all resolve to that one layout resource.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

/**
 * Abstract, so the view updates driven by the fixture live in the concrete subclass; callers get
 * an instance only through inflate or bind.
 */
public abstract class FfcFixtureMatchOptionOneBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView fixture2IconText;

  @NonNull
  public final MaterialCardView fixtureCard;

  /**
   * The concrete setFixture writes this field, and getFixture returns it as-is, so it is null
   * until a fixture is set.
   */
  @Bindable
  protected Fixture mFixture;

  protected FfcFixtureMatchOptionOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, TextView fixture2IconText, MaterialCardView fixtureCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.fixture2IconText = fixture2IconText;
    this.fixtureCard = fixtureCard;
  }

  /**
   * The implementation stores the value, marks the binding dirty and requests a rebind instead of
   * writing the views at once.
   */
  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static FfcFixtureMatchOptionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FfcFixtureMatchOptionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FfcFixtureMatchOptionOneBinding>inflateInternal(inflater, R.layout.ffc_fixture_match_option_one, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  public static FfcFixtureMatchOptionOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FfcFixtureMatchOptionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FfcFixtureMatchOptionOneBinding>inflateInternal(inflater, R.layout.ffc_fixture_match_option_one, null, false, component);
  }

  public static FfcFixtureMatchOptionOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FfcFixtureMatchOptionOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ffc_fixture_match_option_one; a view from
    // another layout makes it fail.
    return (FfcFixtureMatchOptionOneBinding)bind(component, view, R.layout.ffc_fixture_match_option_one);
  }
}
