/*
 * Declares the data-binding contract for the match-day takeover card: typed references to its
 * crests, scores, countdown fields, action buttons and headline rows, plus a bindable Fixture
 * variable. The static inflate and bind methods all go through ViewDataBinding, which picks the
 * concrete binding class for the layout and hands back an instance of this type. The abstract
 * setFixture is implemented by the concrete class, which stores the value in mFixture and
 * schedules a rebind; getFixture reads that same field. Views that the binding expressions do not
 * touch are exposed here only as references for caller code to populate.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

/**
 * Abstract because the fixture setter and the binding logic live in the concrete subclass that
 * ViewDataBinding instantiates for this layout.
 */
public abstract class MatchDayTakeoverItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView awayScore;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout headline1;

  @NonNull
  public final TextView headline1Title;

  @NonNull
  public final LinearLayout headline2;

  @NonNull
  public final TextView headline2Title;

  @NonNull
  public final LinearLayout headline3;

  @NonNull
  public final TextView headline3Title;

  @NonNull
  public final TextView headlineTitle;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final MaterialButton liveAudioBtn;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final MaterialButton matchCenterButton;

  @NonNull
  public final LinearLayout matchCentreCountdownContainer;

  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerDays;

  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerHours;

  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerMinutes;

  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerSeconds;

  @NonNull
  public final ImageView nextMatchAwayCrest;

  @NonNull
  public final TextView nextMatchDateTime;

  @NonNull
  public final ImageView nextMatchHomeCrest;

  @NonNull
  public final TextView nextMatchLocation;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final MaterialButton watchLiveBtn;

  /**
   * Holds the last value passed to setFixture; it is null until set, and binding expressions must
   * therefore cope with a null fixture.
   */
  @Bindable
  protected Fixture mFixture;

  /**
   * Receives views already located by the subclass and passes _localFieldCount through to
   * ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected MatchDayTakeoverItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView awayScore, ImageView background,
      LinearLayout buttonsContainer, LinearLayout headline1, TextView headline1Title,
      LinearLayout headline2, TextView headline2Title, LinearLayout headline3,
      TextView headline3Title, TextView headlineTitle, TextView homeScore,
      MaterialButton liveAudioBtn, LinearLayout mainContainer, MaterialButton matchCenterButton,
      LinearLayout matchCentreCountdownContainer, AppCompatTextView matchCentreCountdownTimerDays,
      AppCompatTextView matchCentreCountdownTimerHours,
      AppCompatTextView matchCentreCountdownTimerMinutes,
      AppCompatTextView matchCentreCountdownTimerSeconds, ImageView nextMatchAwayCrest,
      TextView nextMatchDateTime, ImageView nextMatchHomeCrest, TextView nextMatchLocation,
      LinearLayout scoreLayout, MaterialButton signInBtn, TextView timeText,
      MaterialButton watchLiveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayScore = awayScore;
    this.background = background;
    this.buttonsContainer = buttonsContainer;
    this.headline1 = headline1;
    this.headline1Title = headline1Title;
    this.headline2 = headline2;
    this.headline2Title = headline2Title;
    this.headline3 = headline3;
    this.headline3Title = headline3Title;
    this.headlineTitle = headlineTitle;
    this.homeScore = homeScore;
    this.liveAudioBtn = liveAudioBtn;
    this.mainContainer = mainContainer;
    this.matchCenterButton = matchCenterButton;
    this.matchCentreCountdownContainer = matchCentreCountdownContainer;
    this.matchCentreCountdownTimerDays = matchCentreCountdownTimerDays;
    this.matchCentreCountdownTimerHours = matchCentreCountdownTimerHours;
    this.matchCentreCountdownTimerMinutes = matchCentreCountdownTimerMinutes;
    this.matchCentreCountdownTimerSeconds = matchCentreCountdownTimerSeconds;
    this.nextMatchAwayCrest = nextMatchAwayCrest;
    this.nextMatchDateTime = nextMatchDateTime;
    this.nextMatchHomeCrest = nextMatchHomeCrest;
    this.nextMatchLocation = nextMatchLocation;
    this.scoreLayout = scoreLayout;
    this.signInBtn = signInBtn;
    this.timeText = timeText;
    this.watchLiveBtn = watchLiveBtn;
  }

  /**
   * Implementations must store the fixture and request a rebind so the date, time, venue and logo
   * views refresh.
   */
  public abstract void setFixture(@Nullable Fixture fixture);

  @Nullable
  public Fixture getFixture() {
    // Returns whatever was last set, without copying, so it is null before the first setFixture
    // call.
    return mFixture;
  }

  @NonNull
  public static MatchDayTakeoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the deprecated overload below is the single place
    // that does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchDayTakeoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding; attachToRoot is honoured here
    // directly, unlike the view-binding classes that attach by hand.
    return ViewDataBinding.<MatchDayTakeoverItemBinding>inflateInternal(inflater, R.layout.match_day_takeover_item, root, attachToRoot, component);
  }

  @NonNull
  public static MatchDayTakeoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component; the result has no parent until the caller
    // adds its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchDayTakeoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<MatchDayTakeoverItemBinding>inflateInternal(inflater, R.layout.match_day_takeover_item, null, false, component);
  }

  public static MatchDayTakeoverItemBinding bind(@NonNull View view) {
    // Binds an existing view, inflated elsewhere from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchDayTakeoverItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against this layout id and returns the matching
    // binding; the cast assumes the view came from this layout.
    return (MatchDayTakeoverItemBinding)bind(component, view, R.layout.match_day_takeover_item);
  }
}
