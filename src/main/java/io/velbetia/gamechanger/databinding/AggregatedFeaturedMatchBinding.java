/*
 * Holds typed references to the views of the aggregated_featured_match layout, split into views
 * prefixed featuredMatch and views prefixed seasonSummary, plus one bindable Fixture property.
 * Callers get an instance through a static inflate method, or attach one to an already inflated
 * view with bind. Every route passes the layout id to ViewDataBinding, which inflates or walks the
 * layout and supplies each view reference to the protected constructor. A Fixture is then handed
 * to the abstract setMatch, which a concrete subclass implements, and getMatch reads the shared
 * mMatch field back.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.models.match_centre.Fixture;

/**
 * Abstract because setMatch has no body here. Every view field is public final and assigned once
 * in the constructor, so a binding never swaps a view reference after it is created.
 */
public abstract class AggregatedFeaturedMatchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  /**
   * Fields are declared in alphabetical order, and the constructor takes and assigns them in that
   * same order. Adding a view therefore means adding a field, a parameter and an assignment in
   * matching positions.
   */
  @NonNull
  public final LinearLayout featuredMatchActions;

  @NonNull
  public final View featuredMatchActionsSplitter;

  @NonNull
  public final AppCompatImageView featuredMatchAwayCrest;

  @NonNull
  public final AppCompatTextView featuredMatchAwayScore;

  @NonNull
  public final AppCompatTextView featuredMatchAwayTeam;

  @NonNull
  public final AppCompatImageView featuredMatchBackgroundImage;

  @NonNull
  public final AppCompatButton featuredMatchBuyTickets;

  @NonNull
  public final LinearLayout featuredMatchBuyTicketsContainer;

  @NonNull
  public final AppCompatImageView featuredMatchCompetitionCrest;

  @NonNull
  public final LinearLayout featuredMatchContainer;

  @NonNull
  public final LinearLayout featuredMatchCountdownContainer;

  @NonNull
  public final AppCompatTextView featuredMatchCountdownLabel;

  /**
   * Days, hours, minutes and seconds each have their own text view. A countdown is written as four
   * separate values rather than one string, and nothing in this class fills or updates them.
   */
  @NonNull
  public final AppCompatTextView featuredMatchCountdownTimerDays;

  @NonNull
  public final AppCompatTextView featuredMatchCountdownTimerHours;

  @NonNull
  public final AppCompatTextView featuredMatchCountdownTimerMinutes;

  @NonNull
  public final AppCompatTextView featuredMatchCountdownTimerSeconds;

  @NonNull
  public final AppCompatTextView featuredMatchDate;

  @NonNull
  public final AppCompatTextView featuredMatchExtraInfo;

  @NonNull
  public final AppCompatImageView featuredMatchHomeCrest;

  @NonNull
  public final AppCompatTextView featuredMatchHomeScore;

  @NonNull
  public final AppCompatTextView featuredMatchHomeTeam;

  @NonNull
  public final AppCompatButton featuredMatchListenLive;

  @NonNull
  public final LinearLayout featuredMatchListenLiveContainer;

  @NonNull
  public final AppCompatTextView featuredMatchLocation;

  @NonNull
  public final LinearLayout featuredMatchLoginContainer;

  @NonNull
  public final AppCompatButton featuredMatchMatchCentreButton;

  @NonNull
  public final AppCompatTextView featuredMatchMinutes;

  @NonNull
  public final AppCompatButton featuredMatchPackagesButton;

  @NonNull
  public final LinearLayout featuredMatchPackagesContainer;

  @NonNull
  public final AppCompatTextView featuredMatchPackagesText;

  @NonNull
  public final LinearLayout featuredMatchScoreContainer;

  @NonNull
  public final AppCompatButton featuredMatchSignIn;

  @NonNull
  public final AppCompatTextView featuredMatchStatus;

  @NonNull
  public final LinearLayout featuredMatchSubscriberActions;

  @NonNull
  public final View featuredMatchSubscriberActionsSplitter;

  @NonNull
  public final AppCompatButton featuredMatchWatchLive;

  @NonNull
  public final LinearLayout featuredMatchWatchLiveContainer;

  /**
   * The seasonSummary group has its own background image, crests, splitter and four value and
   * label pairs. No code in this class links these views to mMatch.
   */
  @NonNull
  public final AppCompatImageView seasonSummaryBackgroundImage;

  @NonNull
  public final AppCompatImageView seasonSummaryCompetitionCrest;

  @NonNull
  public final LinearLayout seasonSummaryContainer;

  @NonNull
  public final AppCompatTextView seasonSummaryGamesWon;

  @NonNull
  public final AppCompatTextView seasonSummaryGamesWonLabel;

  @NonNull
  public final AppCompatTextView seasonSummaryGoalDifference;

  @NonNull
  public final AppCompatTextView seasonSummaryGoalDifferenceLabel;

  @NonNull
  public final AppCompatTextView seasonSummaryGoalsScored;

  @NonNull
  public final AppCompatTextView seasonSummaryGoalsScoredLabel;

  @NonNull
  public final AppCompatTextView seasonSummaryLeaguePosition;

  @NonNull
  public final AppCompatTextView seasonSummaryLeaguePositionLabel;

  @NonNull
  public final AppCompatTextView seasonSummarySeasonName;

  @NonNull
  public final View seasonSummarySplitter;

  @NonNull
  public final AppCompatImageView seasonSummaryTeamCrest;

  @Bindable
  protected Fixture mMatch;

  /**
   * Arguments are stored by position. Swapping two arguments of the same type would still compile
   * but would point a field at the wrong view, so this list must stay in step with the field list.
   */
  protected AggregatedFeaturedMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LinearLayout featuredMatchActions,
      View featuredMatchActionsSplitter, AppCompatImageView featuredMatchAwayCrest,
      AppCompatTextView featuredMatchAwayScore, AppCompatTextView featuredMatchAwayTeam,
      AppCompatImageView featuredMatchBackgroundImage, AppCompatButton featuredMatchBuyTickets,
      LinearLayout featuredMatchBuyTicketsContainer, AppCompatImageView featuredMatchCompetitionCrest,
      LinearLayout featuredMatchContainer, LinearLayout featuredMatchCountdownContainer,
      AppCompatTextView featuredMatchCountdownLabel, AppCompatTextView featuredMatchCountdownTimerDays,
      AppCompatTextView featuredMatchCountdownTimerHours,
      AppCompatTextView featuredMatchCountdownTimerMinutes,
      AppCompatTextView featuredMatchCountdownTimerSeconds, AppCompatTextView featuredMatchDate,
      AppCompatTextView featuredMatchExtraInfo, AppCompatImageView featuredMatchHomeCrest,
      AppCompatTextView featuredMatchHomeScore, AppCompatTextView featuredMatchHomeTeam,
      AppCompatButton featuredMatchListenLive, LinearLayout featuredMatchListenLiveContainer,
      AppCompatTextView featuredMatchLocation, LinearLayout featuredMatchLoginContainer,
      AppCompatButton featuredMatchMatchCentreButton, AppCompatTextView featuredMatchMinutes,
      AppCompatButton featuredMatchPackagesButton, LinearLayout featuredMatchPackagesContainer,
      AppCompatTextView featuredMatchPackagesText, LinearLayout featuredMatchScoreContainer,
      AppCompatButton featuredMatchSignIn, AppCompatTextView featuredMatchStatus,
      LinearLayout featuredMatchSubscriberActions, View featuredMatchSubscriberActionsSplitter,
      AppCompatButton featuredMatchWatchLive, LinearLayout featuredMatchWatchLiveContainer,
      AppCompatImageView seasonSummaryBackgroundImage,
      AppCompatImageView seasonSummaryCompetitionCrest, LinearLayout seasonSummaryContainer,
      AppCompatTextView seasonSummaryGamesWon, AppCompatTextView seasonSummaryGamesWonLabel,
      AppCompatTextView seasonSummaryGoalDifference,
      AppCompatTextView seasonSummaryGoalDifferenceLabel, AppCompatTextView seasonSummaryGoalsScored,
      AppCompatTextView seasonSummaryGoalsScoredLabel, AppCompatTextView seasonSummaryLeaguePosition,
      AppCompatTextView seasonSummaryLeaguePositionLabel, AppCompatTextView seasonSummarySeasonName,
      View seasonSummarySplitter, AppCompatImageView seasonSummaryTeamCrest) {
    // ViewDataBinding keeps the binding component, the root view and the count of observable local
    // fields it has to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.featuredMatchActions = featuredMatchActions;
    this.featuredMatchActionsSplitter = featuredMatchActionsSplitter;
    this.featuredMatchAwayCrest = featuredMatchAwayCrest;
    this.featuredMatchAwayScore = featuredMatchAwayScore;
    this.featuredMatchAwayTeam = featuredMatchAwayTeam;
    this.featuredMatchBackgroundImage = featuredMatchBackgroundImage;
    this.featuredMatchBuyTickets = featuredMatchBuyTickets;
    this.featuredMatchBuyTicketsContainer = featuredMatchBuyTicketsContainer;
    this.featuredMatchCompetitionCrest = featuredMatchCompetitionCrest;
    this.featuredMatchContainer = featuredMatchContainer;
    this.featuredMatchCountdownContainer = featuredMatchCountdownContainer;
    this.featuredMatchCountdownLabel = featuredMatchCountdownLabel;
    this.featuredMatchCountdownTimerDays = featuredMatchCountdownTimerDays;
    this.featuredMatchCountdownTimerHours = featuredMatchCountdownTimerHours;
    this.featuredMatchCountdownTimerMinutes = featuredMatchCountdownTimerMinutes;
    this.featuredMatchCountdownTimerSeconds = featuredMatchCountdownTimerSeconds;
    this.featuredMatchDate = featuredMatchDate;
    this.featuredMatchExtraInfo = featuredMatchExtraInfo;
    this.featuredMatchHomeCrest = featuredMatchHomeCrest;
    this.featuredMatchHomeScore = featuredMatchHomeScore;
    this.featuredMatchHomeTeam = featuredMatchHomeTeam;
    this.featuredMatchListenLive = featuredMatchListenLive;
    this.featuredMatchListenLiveContainer = featuredMatchListenLiveContainer;
    this.featuredMatchLocation = featuredMatchLocation;
    this.featuredMatchLoginContainer = featuredMatchLoginContainer;
    this.featuredMatchMatchCentreButton = featuredMatchMatchCentreButton;
    this.featuredMatchMinutes = featuredMatchMinutes;
    this.featuredMatchPackagesButton = featuredMatchPackagesButton;
    this.featuredMatchPackagesContainer = featuredMatchPackagesContainer;
    this.featuredMatchPackagesText = featuredMatchPackagesText;
    this.featuredMatchScoreContainer = featuredMatchScoreContainer;
    this.featuredMatchSignIn = featuredMatchSignIn;
    this.featuredMatchStatus = featuredMatchStatus;
    this.featuredMatchSubscriberActions = featuredMatchSubscriberActions;
    this.featuredMatchSubscriberActionsSplitter = featuredMatchSubscriberActionsSplitter;
    this.featuredMatchWatchLive = featuredMatchWatchLive;
    this.featuredMatchWatchLiveContainer = featuredMatchWatchLiveContainer;
    this.seasonSummaryBackgroundImage = seasonSummaryBackgroundImage;
    this.seasonSummaryCompetitionCrest = seasonSummaryCompetitionCrest;
    this.seasonSummaryContainer = seasonSummaryContainer;
    this.seasonSummaryGamesWon = seasonSummaryGamesWon;
    this.seasonSummaryGamesWonLabel = seasonSummaryGamesWonLabel;
    this.seasonSummaryGoalDifference = seasonSummaryGoalDifference;
    this.seasonSummaryGoalDifferenceLabel = seasonSummaryGoalDifferenceLabel;
    this.seasonSummaryGoalsScored = seasonSummaryGoalsScored;
    this.seasonSummaryGoalsScoredLabel = seasonSummaryGoalsScoredLabel;
    this.seasonSummaryLeaguePosition = seasonSummaryLeaguePosition;
    this.seasonSummaryLeaguePositionLabel = seasonSummaryLeaguePositionLabel;
    this.seasonSummarySeasonName = seasonSummarySeasonName;
    this.seasonSummarySplitter = seasonSummarySplitter;
    this.seasonSummaryTeamCrest = seasonSummaryTeamCrest;
  }

  /**
   * The concrete subclass decides how a Fixture, or null, is stored and pushed into the views.
   */
  public abstract void setMatch(@Nullable Fixture match);

  @Nullable
  public Fixture getMatch() {
    // Returns whatever mMatch holds when called, which is null until a subclass assigns it.
    // Reading it does not refresh any view.
    return mMatch;
  }

  @NonNull
  public static AggregatedFeaturedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one was
    // set, and forwards to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedFeaturedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates aggregated_featured_match and binds it in one step. With attachToRoot true the new
    // view becomes a child of root; with false, root only supplies layout parameters. Callers
    // reach this deprecated overload through the non-deprecated one above.
    return ViewDataBinding.<AggregatedFeaturedMatchBinding>inflateInternal(inflater, R.layout.aggregated_featured_match, root, attachToRoot, component);
  }

  @NonNull
  public static AggregatedFeaturedMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view with no parent yet: the default component is forwarded, and inflation below gets
    // a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedFeaturedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the layout's root element have no container to
    // resolve against, and the view is not attached anywhere.
    return ViewDataBinding.<AggregatedFeaturedMatchBinding>inflateInternal(inflater, R.layout.aggregated_featured_match, null, false, component);
  }

  @NonNull
  public static AggregatedFeaturedMatchBinding bind(@NonNull View view) {
    // Binds a view already inflated from aggregated_featured_match, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AggregatedFeaturedMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this binding type for this layout id, so the view
    // passed in must come from that layout.
    return (AggregatedFeaturedMatchBinding)bind(component, view, R.layout.aggregated_featured_match);
  }
}
