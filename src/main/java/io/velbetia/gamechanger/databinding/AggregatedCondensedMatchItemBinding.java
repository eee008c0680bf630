/*
 * Data-binding holder for the condensed match item layout, with twenty public view fields and a
 * bindable Fixture. It extends ViewDataBinding, and that superclass's inflateInternal and bind do
 * the view lookup, so this class only stores what its constructor receives. setFixture is
 * abstract, so every instance that the static methods return belongs to a subclass that implements
 * it. The inflate and bind overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads, which take the component explicitly.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

public abstract class AggregatedCondensedMatchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView awayScore;

  @NonNull
  public final ImageView awayTeamCrest;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final MaterialButton btnBuyTickets;

  @NonNull
  public final MaterialButton btnViewMatchCentre;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final TextView days;

  @NonNull
  public final LinearLayout fulltimeInfo;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final ImageView homeTeamCrest;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView kickoffTime;

  @NonNull
  public final LinearLayout liveInfo;

  @NonNull
  public final LinearLayout matchInfo;

  @NonNull
  public final TextView matchMinute;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final LinearLayout prematchInfo;

  @NonNull
  public final MaterialCardView scoreContainer;

  @NonNull
  public final TextView seconds;

  @Bindable
  protected Fixture mFixture;

  /**
   * Receives views that the ViewDataBinding machinery has already located; _bindingComponent,
   * _root and _localFieldCount go straight to the superclass.
   */
  protected AggregatedCondensedMatchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView awayScore, ImageView awayTeamCrest,
      AppCompatImageView background, MaterialButton btnBuyTickets, MaterialButton btnViewMatchCentre,
      LinearLayout container, LinearLayout countdownContainer, TextView days,
      LinearLayout fulltimeInfo, TextView homeScore, ImageView homeTeamCrest, TextView hours,
      TextView kickoffTime, LinearLayout liveInfo, LinearLayout matchInfo, TextView matchMinute,
      TextView minutes, LinearLayout prematchInfo, MaterialCardView scoreContainer,
      TextView seconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayScore = awayScore;
    this.awayTeamCrest = awayTeamCrest;
    this.background = background;
    this.btnBuyTickets = btnBuyTickets;
    this.btnViewMatchCentre = btnViewMatchCentre;
    this.container = container;
    this.countdownContainer = countdownContainer;
    this.days = days;
    this.fulltimeInfo = fulltimeInfo;
    this.homeScore = homeScore;
    this.homeTeamCrest = homeTeamCrest;
    this.hours = hours;
    this.kickoffTime = kickoffTime;
    this.liveInfo = liveInfo;
    this.matchInfo = matchInfo;
    this.matchMinute = matchMinute;
    this.minutes = minutes;
    this.prematchInfo = prematchInfo;
    this.scoreContainer = scoreContainer;
    this.seconds = seconds;
  }

  /**
   * Abstract: the subclass returned by inflate and bind supplies the body, and the parameter may
   * be null.
   */
  public abstract void setFixture(@Nullable Fixture fixture);

  /**
   * Returns mFixture as stored, which is null when no fixture has been set.
   */
  @Nullable
  public Fixture getFixture() {
    return mFixture;
  }

  /**
   * Delegates with the app-wide default component from DataBindingUtil, so callers do not have to
   * pass one.
   */
  @NonNull
  public static AggregatedCondensedMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedCondensedMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates aggregated_condensed_match_item and returns its binding; with
    // attachToRoot true, the view is also added to root.
    return ViewDataBinding.<AggregatedCondensedMatchItemBinding>inflateInternal(inflater, R.layout.aggregated_condensed_match_item, root, attachToRoot, component);
  }

  @NonNull
  public static AggregatedCondensedMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the item is inflated detached, since the deprecated overload passes
    // a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedCondensedMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AggregatedCondensedMatchItemBinding>inflateInternal(inflater, R.layout.aggregated_condensed_match_item, null, false, component);
  }

  @NonNull
  public static AggregatedCondensedMatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedCondensedMatchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind takes the component, the view and this layout's id; the cast narrows its
    // general result to this type.
    return (AggregatedCondensedMatchItemBinding)bind(component, view, R.layout.aggregated_condensed_match_item);
  }
}
