/*
 * Declares the typed view fields and the fixture variable for the featured_match_option_one
 * layout. How the fixture reaches the views is left to a subclass through the abstract setFixture.
 * Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, using the default binding component when none is
 * given.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

public abstract class FeaturedMatchOptionOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView leagueText;

  @NonNull
  public final ImageView nextMatchAwayCrest;

  @NonNull
  public final TextView nextMatchDateTime;

  @NonNull
  public final ImageView nextMatchHomeCrest;

  @NonNull
  public final TextView nextMatchLocation;

  @NonNull
  public final TextView timeText;

  /**
   * Read by getFixture and written by the subclass's setFixture; it is null until a fixture is
   * set.
   */
  @Bindable
  protected Fixture mFixture;

  /**
   * Receives views already located by the subclass; _localFieldCount tells the base class how many
   * observable fields it has to track.
   */
  protected FeaturedMatchOptionOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leagueText, ImageView nextMatchAwayCrest, TextView nextMatchDateTime,
      ImageView nextMatchHomeCrest, TextView nextMatchLocation, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leagueText = leagueText;
    this.nextMatchAwayCrest = nextMatchAwayCrest;
    this.nextMatchDateTime = nextMatchDateTime;
    this.nextMatchHomeCrest = nextMatchHomeCrest;
    this.nextMatchLocation = nextMatchLocation;
    this.timeText = timeText;
  }

  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  @NonNull
  public static FeaturedMatchOptionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeaturedMatchOptionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeaturedMatchOptionOneBinding>inflateInternal(inflater, R.layout.featured_match_option_one, root, attachToRoot, component);
  }

  @NonNull
  public static FeaturedMatchOptionOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the same as passing null and false to the
    // three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeaturedMatchOptionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeaturedMatchOptionOneBinding>inflateInternal(inflater, R.layout.featured_match_option_one, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FeaturedMatchOptionOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeaturedMatchOptionOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the view's layout; the result is cast to this type.
    return (FeaturedMatchOptionOneBinding)bind(component, view, R.layout.featured_match_option_one);
  }
}
