/*
 * Binds the views of the efc_activity_match_centre layout to typed final fields, so a screen can
 * reach each one without repeated id lookups. Callers use inflate, which builds the view tree from
 * the layout resource, or bind when the tree already exists. Both end in bind, which finds every
 * required child by id and hands them all to the private constructor in one fixed order. The
 * binding only holds references: it sets no text, images, adapters or listeners. getRoot returns
 * the top-level LinearLayout that all the other fields sit beneath.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class EfcActivityMatchCentreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout to
   * match the cast that bind applies to the given root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields below are final and set once in the constructor. bind builds an instance
   * only after every lookup returned non-null, so none of these fields is null on a binding that
   * exists.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout featuredContainer;

  @NonNull
  public final LinearLayout featuredScoreContainer;

  @NonNull
  public final LinearLayout featuredTimeContainer;

  @NonNull
  public final AppCompatImageView matchCentreAwayCrest;

  /**
   * This class gives this RecyclerView no adapter or layout manager, so it lists nothing until the
   * owning code supplies both; the same holds for matchCentreHomeEvents.
   */
  @NonNull
  public final RecyclerView matchCentreAwayEvents;

  @NonNull
  public final AppCompatTextView matchCentreAwayScore;

  @NonNull
  public final AppCompatTextView matchCentreAwayTeam;

  @NonNull
  public final AppCompatImageView matchCentreCompetitionLogo;

  @NonNull
  public final RelativeLayout matchCentreContainer;

  @NonNull
  public final LinearLayout matchCentreCountdownContainer;

  /**
   * First of four countdown text views (days, hours, minutes, seconds). The binding only holds
   * them, so any ticking or number formatting has to happen in the caller.
   */
  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerDays;

  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerHours;

  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerMinutes;

  @NonNull
  public final AppCompatTextView matchCentreCountdownTimerSeconds;

  @NonNull
  public final AppCompatTextView matchCentreDate;

  @NonNull
  public final AppCompatImageView matchCentreHomeCrest;

  @NonNull
  public final RecyclerView matchCentreHomeEvents;

  @NonNull
  public final AppCompatTextView matchCentreHomeScore;

  @NonNull
  public final AppCompatTextView matchCentreHomeTeam;

  @NonNull
  public final AppCompatTextView matchCentreLocation;

  /**
   * The two MaterialButton fields get no click listeners here, so tapping them does nothing until
   * the owning code attaches handlers.
   */
  @NonNull
  public final MaterialButton matchCentreReportButton;

  @NonNull
  public final LinearLayout matchCentreSponsorContainer;

  @NonNull
  public final AppCompatTextView matchCentreTime;

  @NonNull
  public final MaterialButton matchCentreVideoHighlightsButton;

  /**
   * Project tab widget. bind assigns the found view to this type, so a view with id tabs of
   * another class fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final RelativeLayout toolbarContainer;

  /**
   * The toolbar_match_* crest, team, score and time views are separate from the match_centre_*
   * ones with matching roles, so text or images set on one set leave the other unchanged.
   */
  @NonNull
  public final AppCompatImageView toolbarMatchAwayCrest;

  @NonNull
  public final AppCompatTextView toolbarMatchAwayScore;

  @NonNull
  public final AppCompatTextView toolbarMatchAwayTeam;

  @NonNull
  public final LinearLayout toolbarMatchContainer;

  @NonNull
  public final AppCompatImageView toolbarMatchHomeCrest;

  @NonNull
  public final AppCompatTextView toolbarMatchHomeScore;

  @NonNull
  public final AppCompatTextView toolbarMatchHomeTeam;

  @NonNull
  public final AppCompatTextView toolbarMatchTime;

  @NonNull
  public final LinearLayout toolbarScoreContainer;

  @NonNull
  public final LinearLayout toolbarTimeContainer;

  /**
   * This is the androidx ViewPager from the viewpager package, and this binding attaches no
   * adapter to it.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Only stores the references it receives. Its parameter order must match the argument list in
   * bind. Many neighbouring parameters share a type, such as several AppCompatTextView in a row,
   * so a swapped pair would still compile and wire the wrong view to a field.
   */
  private EfcActivityMatchCentreBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout featuredContainer,
      @NonNull LinearLayout featuredScoreContainer, @NonNull LinearLayout featuredTimeContainer,
      @NonNull AppCompatImageView matchCentreAwayCrest, @NonNull RecyclerView matchCentreAwayEvents,
      @NonNull AppCompatTextView matchCentreAwayScore, @NonNull AppCompatTextView matchCentreAwayTeam,
      @NonNull AppCompatImageView matchCentreCompetitionLogo,
      @NonNull RelativeLayout matchCentreContainer,
      @NonNull LinearLayout matchCentreCountdownContainer,
      @NonNull AppCompatTextView matchCentreCountdownTimerDays,
      @NonNull AppCompatTextView matchCentreCountdownTimerHours,
      @NonNull AppCompatTextView matchCentreCountdownTimerMinutes,
      @NonNull AppCompatTextView matchCentreCountdownTimerSeconds,
      @NonNull AppCompatTextView matchCentreDate, @NonNull AppCompatImageView matchCentreHomeCrest,
      @NonNull RecyclerView matchCentreHomeEvents, @NonNull AppCompatTextView matchCentreHomeScore,
      @NonNull AppCompatTextView matchCentreHomeTeam, @NonNull AppCompatTextView matchCentreLocation,
      @NonNull MaterialButton matchCentreReportButton,
      @NonNull LinearLayout matchCentreSponsorContainer,
      @NonNull AppCompatTextView matchCentreTime,
      @NonNull MaterialButton matchCentreVideoHighlightsButton, @NonNull CustomTabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarBack,
      @NonNull RelativeLayout toolbarContainer, @NonNull AppCompatImageView toolbarMatchAwayCrest,
      @NonNull AppCompatTextView toolbarMatchAwayScore,
      @NonNull AppCompatTextView toolbarMatchAwayTeam,
      @NonNull LinearLayout toolbarMatchContainer,
      @NonNull AppCompatImageView toolbarMatchHomeCrest,
      @NonNull AppCompatTextView toolbarMatchHomeScore,
      @NonNull AppCompatTextView toolbarMatchHomeTeam, @NonNull AppCompatTextView toolbarMatchTime,
      @NonNull LinearLayout toolbarScoreContainer, @NonNull LinearLayout toolbarTimeContainer,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.featuredContainer = featuredContainer;
    this.featuredScoreContainer = featuredScoreContainer;
    this.featuredTimeContainer = featuredTimeContainer;
    this.matchCentreAwayCrest = matchCentreAwayCrest;
    this.matchCentreAwayEvents = matchCentreAwayEvents;
    this.matchCentreAwayScore = matchCentreAwayScore;
    this.matchCentreAwayTeam = matchCentreAwayTeam;
    this.matchCentreCompetitionLogo = matchCentreCompetitionLogo;
    this.matchCentreContainer = matchCentreContainer;
    this.matchCentreCountdownContainer = matchCentreCountdownContainer;
    this.matchCentreCountdownTimerDays = matchCentreCountdownTimerDays;
    this.matchCentreCountdownTimerHours = matchCentreCountdownTimerHours;
    this.matchCentreCountdownTimerMinutes = matchCentreCountdownTimerMinutes;
    this.matchCentreCountdownTimerSeconds = matchCentreCountdownTimerSeconds;
    this.matchCentreDate = matchCentreDate;
    this.matchCentreHomeCrest = matchCentreHomeCrest;
    this.matchCentreHomeEvents = matchCentreHomeEvents;
    this.matchCentreHomeScore = matchCentreHomeScore;
    this.matchCentreHomeTeam = matchCentreHomeTeam;
    this.matchCentreLocation = matchCentreLocation;
    this.matchCentreReportButton = matchCentreReportButton;
    this.matchCentreSponsorContainer = matchCentreSponsorContainer;
    this.matchCentreTime = matchCentreTime;
    this.matchCentreVideoHighlightsButton = matchCentreVideoHighlightsButton;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarContainer = toolbarContainer;
    this.toolbarMatchAwayCrest = toolbarMatchAwayCrest;
    this.toolbarMatchAwayScore = toolbarMatchAwayScore;
    this.toolbarMatchAwayTeam = toolbarMatchAwayTeam;
    this.toolbarMatchContainer = toolbarMatchContainer;
    this.toolbarMatchHomeCrest = toolbarMatchHomeCrest;
    this.toolbarMatchHomeScore = toolbarMatchHomeScore;
    this.toolbarMatchHomeTeam = toolbarMatchHomeTeam;
    this.toolbarMatchTime = toolbarMatchTime;
    this.toolbarScoreContainer = toolbarScoreContainer;
    this.toolbarTimeContainer = toolbarTimeContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfcActivityMatchCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfcActivityMatchCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the returned root equal to the inflated
    // layout; with attachToRoot true the inflater would return parent instead. When parent is
    // non-null, the inflater still uses it to build layout params for the root.
    View root = inflater.inflate(R.layout.efc_activity_match_centre, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a required view is missing, the exception is
      // thrown after root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfcActivityMatchCentreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the search
    // and its id is reported below.
    int id;
    // Labeled block: the success path returns from inside it, so the code after the block runs
    // only after a break, with id still holding the id that failed.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so the target type comes from the local variable and the
      // cast to AppBarLayout happens at this assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Worked case: if appbar is found but this lookup returns null, id stays
      // R.id.collapsing_toolbar, the message ends with that id's resource name, and no later id is
      // checked.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.featured_container;
      LinearLayout featuredContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredContainer == null) {
        break missingId;
      }

      id = R.id.featured_score_container;
      LinearLayout featuredScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredScoreContainer == null) {
        break missingId;
      }

      id = R.id.featured_time_container;
      LinearLayout featuredTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredTimeContainer == null) {
        break missingId;
      }

      // Lookups are ordered alphabetically by id name. When several views are absent, the one
      // reported is therefore the first in that alphabetical order, not necessarily the first in
      // the layout.
      id = R.id.match_centre_away_crest;
      AppCompatImageView matchCentreAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreAwayCrest == null) {
        break missingId;
      }

      id = R.id.match_centre_away_events;
      RecyclerView matchCentreAwayEvents = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreAwayEvents == null) {
        break missingId;
      }

      id = R.id.match_centre_away_score;
      AppCompatTextView matchCentreAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreAwayScore == null) {
        break missingId;
      }

      id = R.id.match_centre_away_team;
      AppCompatTextView matchCentreAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreAwayTeam == null) {
        break missingId;
      }

      id = R.id.match_centre_competition_logo;
      AppCompatImageView matchCentreCompetitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreCompetitionLogo == null) {
        break missingId;
      }

      id = R.id.match_centre_container;
      RelativeLayout matchCentreContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreContainer == null) {
        break missingId;
      }

      id = R.id.match_centre_countdown_container;
      LinearLayout matchCentreCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreCountdownContainer == null) {
        break missingId;
      }

      id = R.id.match_centre_countdown_timer_days;
      AppCompatTextView matchCentreCountdownTimerDays = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreCountdownTimerDays == null) {
        break missingId;
      }

      id = R.id.match_centre_countdown_timer_hours;
      AppCompatTextView matchCentreCountdownTimerHours = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreCountdownTimerHours == null) {
        break missingId;
      }

      id = R.id.match_centre_countdown_timer_minutes;
      AppCompatTextView matchCentreCountdownTimerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreCountdownTimerMinutes == null) {
        break missingId;
      }

      id = R.id.match_centre_countdown_timer_seconds;
      AppCompatTextView matchCentreCountdownTimerSeconds = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreCountdownTimerSeconds == null) {
        break missingId;
      }

      id = R.id.match_centre_date;
      AppCompatTextView matchCentreDate = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreDate == null) {
        break missingId;
      }

      id = R.id.match_centre_home_crest;
      AppCompatImageView matchCentreHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreHomeCrest == null) {
        break missingId;
      }

      id = R.id.match_centre_home_events;
      RecyclerView matchCentreHomeEvents = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreHomeEvents == null) {
        break missingId;
      }

      id = R.id.match_centre_home_score;
      AppCompatTextView matchCentreHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreHomeScore == null) {
        break missingId;
      }

      // Every lookup sets id before searching, so the value read after the block always matches
      // the search that just failed and never an earlier one that succeeded.
      id = R.id.match_centre_home_team;
      AppCompatTextView matchCentreHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreHomeTeam == null) {
        break missingId;
      }

      id = R.id.match_centre_location;
      AppCompatTextView matchCentreLocation = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreLocation == null) {
        break missingId;
      }

      id = R.id.match_centre_report_button;
      MaterialButton matchCentreReportButton = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreReportButton == null) {
        break missingId;
      }

      id = R.id.match_centre_sponsor_container;
      LinearLayout matchCentreSponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreSponsorContainer == null) {
        break missingId;
      }

      id = R.id.match_centre_time;
      AppCompatTextView matchCentreTime = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreTime == null) {
        break missingId;
      }

      id = R.id.match_centre_video_highlights_button;
      MaterialButton matchCentreVideoHighlightsButton = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreVideoHighlightsButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Each id has its own lookup. A new required view therefore needs a new lookup here, a new
      // constructor parameter and a new field, all placed in the same position relative to the
      // others.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_match_away_crest;
      AppCompatImageView toolbarMatchAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchAwayCrest == null) {
        break missingId;
      }

      id = R.id.toolbar_match_away_score;
      AppCompatTextView toolbarMatchAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchAwayScore == null) {
        break missingId;
      }

      id = R.id.toolbar_match_away_team;
      AppCompatTextView toolbarMatchAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchAwayTeam == null) {
        break missingId;
      }

      id = R.id.toolbar_match_container;
      LinearLayout toolbarMatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_match_home_crest;
      AppCompatImageView toolbarMatchHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchHomeCrest == null) {
        break missingId;
      }

      id = R.id.toolbar_match_home_score;
      AppCompatTextView toolbarMatchHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchHomeScore == null) {
        break missingId;
      }

      id = R.id.toolbar_match_home_team;
      AppCompatTextView toolbarMatchHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchHomeTeam == null) {
        break missingId;
      }

      id = R.id.toolbar_match_time;
      AppCompatTextView toolbarMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchTime == null) {
        break missingId;
      }

      id = R.id.toolbar_score_container;
      LinearLayout toolbarScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScoreContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_time_container;
      LinearLayout toolbarTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTimeContainer == null) {
        break missingId;
      }

      // Last required id. If it is null, the error still names viewpager, because id was updated
      // just before the search.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is checked only at runtime,
      // so a root that is not a LinearLayout fails here, after all lookups have passed.
      return new EfcActivityMatchCentreBinding((LinearLayout) rootView, appbar, collapsingToolbar,
          coordinatorLayout, featuredContainer, featuredScoreContainer, featuredTimeContainer,
          matchCentreAwayCrest, matchCentreAwayEvents, matchCentreAwayScore, matchCentreAwayTeam,
          matchCentreCompetitionLogo, matchCentreContainer, matchCentreCountdownContainer,
          matchCentreCountdownTimerDays, matchCentreCountdownTimerHours,
          matchCentreCountdownTimerMinutes, matchCentreCountdownTimerSeconds, matchCentreDate,
          matchCentreHomeCrest, matchCentreHomeEvents, matchCentreHomeScore, matchCentreHomeTeam,
          matchCentreLocation, matchCentreReportButton, matchCentreSponsorContainer,
          matchCentreTime, matchCentreVideoHighlightsButton, tabs, toolbar, toolbarBack,
          toolbarContainer, toolbarMatchAwayCrest, toolbarMatchAwayScore, toolbarMatchAwayTeam,
          toolbarMatchContainer, toolbarMatchHomeCrest, toolbarMatchHomeScore, toolbarMatchHomeTeam,
          toolbarMatchTime, toolbarScoreContainer, toolbarTimeContainer, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view in readable form instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at binding time with a NullPointerException naming the missing id, so no binding is
    // ever returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
