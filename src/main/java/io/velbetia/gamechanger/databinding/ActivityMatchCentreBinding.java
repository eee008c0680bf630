/*
 * Collects the views of the activity_match_centre layout into one object of typed, final
 * references, so callers can reach each view without repeating lookups. The inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up every required
 * child by id in a fixed order and stops at the first absent one with a NullPointerException that
 * names it. When all are found, bind passes them to the private constructor, which stores each in
 * a public field; rootView stays private and is reached through getRoot. The audio_controls child
 * is wrapped in its own binding, and the root view doubles as matchCentreContainer.
 */
package io.velbetia.gamechanger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. The fields are final and set once, so if views are later removed from the tree or the
 * layout is inflated again, an existing instance still points at the views it was built with.
 */
public final class ActivityMatchCentreBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy. It must be a LinearLayout, since bind casts the view it receives
   * to that type. The same object is also stored in matchCentreContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once bind returns, because bind throws before
   * construction if any lookup comes back null. Callers therefore need no null checks on these
   * references.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout audioControlContainer;

  /**
   * Unlike its neighbours this is a binding object, not a View. bind finds the view with id
   * audio_controls, passes it to FragmentAudioControlsBinding.bind and stores only the result
   * here.
   */
  @NonNull
  public final FragmentAudioControlsBinding audioControls;

  /**
   * Layout containers such as this one and coordinatorLayout are required just like the
   * interactive views. A field exists for every looked-up id whether or not any caller reads it.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout fanEngagementContainer;

  @NonNull
  public final LinearLayout fanEngagementPregameContainer;

  @NonNull
  public final MaterialButton lineupPrediction;

  @NonNull
  public final MaterialCardView lineupPredictor;

  @NonNull
  public final LinearLayout matchCentreActionsContainer;

  @NonNull
  public final AppCompatTextView matchCentreAttendance;

  @NonNull
  public final LinearLayout matchCentreAwayContainer;

  @NonNull
  public final AppCompatImageView matchCentreAwayCrest;

  @NonNull
  public final AppCompatImageView matchCentreAwayCrestPre;

  /**
   * Only the RecyclerView itself is bound. Nothing in this class sets an adapter or layout
   * manager, so the code using this binding must supply both before the list can show items. The
   * same holds for matchCentreHomeEvents.
   */
  @NonNull
  public final RecyclerView matchCentreAwayEvents;

  @NonNull
  public final AppCompatTextView matchCentreAwayScore;

  @NonNull
  public final AppCompatTextView matchCentreAwayTeam;

  @NonNull
  public final AppCompatTextView matchCentreAwayTeamPre;

  @NonNull
  public final AppCompatImageView matchCentreBackground;

  @NonNull
  public final AppCompatButton matchCentreBuyTickets;

  @NonNull
  public final LinearLayout matchCentreBuyTicketsContainer;

  @NonNull
  public final AppCompatImageView matchCentreCompetitionCrest;

  /**
   * Not looked up by id: bind takes the root view itself and casts it. This is therefore the very
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout matchCentreContainer;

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
  public final AppCompatTextView matchCentreDate;

  @NonNull
  public final AppCompatTextView matchCentreExtraInfo;

  @NonNull
  public final LinearLayout matchCentreHomeContainer;

  @NonNull
  public final AppCompatImageView matchCentreHomeCrest;

  @NonNull
  public final AppCompatImageView matchCentreHomeCrestPre;

  @NonNull
  public final RecyclerView matchCentreHomeEvents;

  @NonNull
  public final AppCompatTextView matchCentreHomeScore;

  @NonNull
  public final AppCompatTextView matchCentreHomeTeam;

  @NonNull
  public final AppCompatTextView matchCentreHomeTeamPre;

  @NonNull
  public final LinearLayout matchCentreInMatchContainer;

  @NonNull
  public final AppCompatButton matchCentreListenLive;

  @NonNull
  public final LinearLayout matchCentreListenLiveContainer;

  @NonNull
  public final AppCompatTextView matchCentreLocation;

  @NonNull
  public final AppCompatTextView matchCentreMinutes;

  @NonNull
  public final LinearLayout matchCentreNonSubActions;

  @NonNull
  public final AppCompatButton matchCentrePackagesButton;

  @NonNull
  public final LinearLayout matchCentrePackagesContainer;

  @NonNull
  public final AppCompatTextView matchCentrePackagesText;

  /**
   * The pre-match, in-match and countdown containers are all bound at once, whatever their current
   * visibility. Nothing here reads or changes visibility, so showing or hiding sections is up to
   * the caller.
   */
  @NonNull
  public final LinearLayout matchCentrePreMatchContainer;

  @NonNull
  public final AppCompatTextView matchCentreReferee;

  @NonNull
  public final AppCompatButton matchCentreReportButton;

  @NonNull
  public final AppCompatTextView matchCentreStatus;

  @NonNull
  public final LinearLayout matchCentreSubscriberActions;

  /**
   * Typed as plain View, so bind accepts any view class under this id. Callers get only View
   * methods through this field and must cast for anything more specific.
   */
  @NonNull
  public final View matchCentreSubscriberActionsSplitter;

  @NonNull
  public final AppCompatButton matchCentreVideoHighlightsButtonButton;

  @NonNull
  public final AppCompatButton matchCentreWatchLive;

  @NonNull
  public final LinearLayout matchCentreWatchLiveContainer;

  @NonNull
  public final LinearLayout matchDetailsContainer;

  @NonNull
  public final MaterialButton scorePrediction;

  @NonNull
  public final MaterialCardView scorePredictor;

  @NonNull
  public final AppCompatTextView scorePredictorTitle;

  @NonNull
  public final LinearLayout sponsorContainer;

  @NonNull
  public final AppCompatImageView sponsorLogo;

  @NonNull
  public final AppCompatTextView sponsorSupportingText;

  /**
   * Declared with the app's own CustomTabLayout class. The view under the tabs id must be an
   * instance of that class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomTabLayout tabs;

  /**
   * A plain androidx Toolbar reference. Nothing in this class installs it as an action bar or
   * attaches listeners to it or to toolbarBack; that is left to the caller.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final RelativeLayout toolbarContainer;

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
  public final ExtendedFloatingActionButton toolbarSimulateAddTime1;

  @NonNull
  public final ExtendedFloatingActionButton toolbarSimulateAddTime5;

  /**
   * Bound with no adapter. tabs and viewpager are two separate references and nothing here links
   * them, so any pairing between the tab strip and the pages is the caller's work.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the only caller shown. The parameters follow the field order one for one,
   * and many neighbours share a type, such as the long runs of AppCompatTextView and LinearLayout
   * arguments. Swapping two of those in the call still compiles but silently stores each view in
   * the other's field, so this list and the call in bind must change together.
   */
  private ActivityMatchCentreBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout audioControlContainer, @NonNull FragmentAudioControlsBinding audioControls,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout fanEngagementContainer, @NonNull LinearLayout fanEngagementPregameContainer,
      @NonNull MaterialButton lineupPrediction, @NonNull MaterialCardView lineupPredictor,
      @NonNull LinearLayout matchCentreActionsContainer,
      @NonNull AppCompatTextView matchCentreAttendance,
      @NonNull LinearLayout matchCentreAwayContainer, @NonNull AppCompatImageView matchCentreAwayCrest,
      @NonNull AppCompatImageView matchCentreAwayCrestPre,
      @NonNull RecyclerView matchCentreAwayEvents, @NonNull AppCompatTextView matchCentreAwayScore,
      @NonNull AppCompatTextView matchCentreAwayTeam,
      @NonNull AppCompatTextView matchCentreAwayTeamPre,
      @NonNull AppCompatImageView matchCentreBackground, @NonNull AppCompatButton matchCentreBuyTickets,
      @NonNull LinearLayout matchCentreBuyTicketsContainer,
      @NonNull AppCompatImageView matchCentreCompetitionCrest,
      @NonNull LinearLayout matchCentreContainer,
      @NonNull LinearLayout matchCentreCountdownContainer,
      @NonNull AppCompatTextView matchCentreCountdownTimerDays,
      @NonNull AppCompatTextView matchCentreCountdownTimerHours,
      @NonNull AppCompatTextView matchCentreCountdownTimerMinutes,
      @NonNull AppCompatTextView matchCentreCountdownTimerSeconds,
      @NonNull AppCompatTextView matchCentreDate, @NonNull AppCompatTextView matchCentreExtraInfo,
      @NonNull LinearLayout matchCentreHomeContainer, @NonNull AppCompatImageView matchCentreHomeCrest,
      @NonNull AppCompatImageView matchCentreHomeCrestPre,
      @NonNull RecyclerView matchCentreHomeEvents, @NonNull AppCompatTextView matchCentreHomeScore,
      @NonNull AppCompatTextView matchCentreHomeTeam,
      @NonNull AppCompatTextView matchCentreHomeTeamPre,
      @NonNull LinearLayout matchCentreInMatchContainer,
      @NonNull AppCompatButton matchCentreListenLive,
      @NonNull LinearLayout matchCentreListenLiveContainer,
      @NonNull AppCompatTextView matchCentreLocation, @NonNull AppCompatTextView matchCentreMinutes,
      @NonNull LinearLayout matchCentreNonSubActions,
      @NonNull AppCompatButton matchCentrePackagesButton,
      @NonNull LinearLayout matchCentrePackagesContainer,
      @NonNull AppCompatTextView matchCentrePackagesText,
      @NonNull LinearLayout matchCentrePreMatchContainer,
      @NonNull AppCompatTextView matchCentreReferee, @NonNull AppCompatButton matchCentreReportButton,
      @NonNull AppCompatTextView matchCentreStatus,
      @NonNull LinearLayout matchCentreSubscriberActions,
      @NonNull View matchCentreSubscriberActionsSplitter,
      @NonNull AppCompatButton matchCentreVideoHighlightsButtonButton,
      @NonNull AppCompatButton matchCentreWatchLive,
      @NonNull LinearLayout matchCentreWatchLiveContainer,
      @NonNull LinearLayout matchDetailsContainer, @NonNull MaterialButton scorePrediction,
      @NonNull MaterialCardView scorePredictor,
      @NonNull AppCompatTextView scorePredictorTitle, @NonNull LinearLayout sponsorContainer,
      @NonNull AppCompatImageView sponsorLogo, @NonNull AppCompatTextView sponsorSupportingText,
      @NonNull CustomTabLayout tabs, @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarBack,
      @NonNull RelativeLayout toolbarContainer,
      @NonNull AppCompatImageView toolbarMatchAwayCrest,
      @NonNull AppCompatTextView toolbarMatchAwayScore,
      @NonNull AppCompatTextView toolbarMatchAwayTeam,
      @NonNull LinearLayout toolbarMatchContainer,
      @NonNull AppCompatImageView toolbarMatchHomeCrest,
      @NonNull AppCompatTextView toolbarMatchHomeScore,
      @NonNull AppCompatTextView toolbarMatchHomeTeam, @NonNull AppCompatTextView toolbarMatchTime,
      @NonNull ExtendedFloatingActionButton toolbarSimulateAddTime1,
      @NonNull ExtendedFloatingActionButton toolbarSimulateAddTime5, @NonNull ViewPager2 viewpager) {
    // Plain one-to-one assignment with no checks. The non-null guarantee comes entirely from bind,
    // which has already tested every lookup before calling here.
    this.rootView = rootView;
    this.appbar = appbar;
    this.audioControlContainer = audioControlContainer;
    this.audioControls = audioControls;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.fanEngagementContainer = fanEngagementContainer;
    this.fanEngagementPregameContainer = fanEngagementPregameContainer;
    this.lineupPrediction = lineupPrediction;
    this.lineupPredictor = lineupPredictor;
    this.matchCentreActionsContainer = matchCentreActionsContainer;
    this.matchCentreAttendance = matchCentreAttendance;
    this.matchCentreAwayContainer = matchCentreAwayContainer;
    this.matchCentreAwayCrest = matchCentreAwayCrest;
    this.matchCentreAwayCrestPre = matchCentreAwayCrestPre;
    this.matchCentreAwayEvents = matchCentreAwayEvents;
    this.matchCentreAwayScore = matchCentreAwayScore;
    this.matchCentreAwayTeam = matchCentreAwayTeam;
    this.matchCentreAwayTeamPre = matchCentreAwayTeamPre;
    this.matchCentreBackground = matchCentreBackground;
    this.matchCentreBuyTickets = matchCentreBuyTickets;
    this.matchCentreBuyTicketsContainer = matchCentreBuyTicketsContainer;
    this.matchCentreCompetitionCrest = matchCentreCompetitionCrest;
    this.matchCentreContainer = matchCentreContainer;
    this.matchCentreCountdownContainer = matchCentreCountdownContainer;
    this.matchCentreCountdownTimerDays = matchCentreCountdownTimerDays;
    this.matchCentreCountdownTimerHours = matchCentreCountdownTimerHours;
    this.matchCentreCountdownTimerMinutes = matchCentreCountdownTimerMinutes;
    this.matchCentreCountdownTimerSeconds = matchCentreCountdownTimerSeconds;
    this.matchCentreDate = matchCentreDate;
    this.matchCentreExtraInfo = matchCentreExtraInfo;
    this.matchCentreHomeContainer = matchCentreHomeContainer;
    this.matchCentreHomeCrest = matchCentreHomeCrest;
    this.matchCentreHomeCrestPre = matchCentreHomeCrestPre;
    this.matchCentreHomeEvents = matchCentreHomeEvents;
    this.matchCentreHomeScore = matchCentreHomeScore;
    this.matchCentreHomeTeam = matchCentreHomeTeam;
    this.matchCentreHomeTeamPre = matchCentreHomeTeamPre;
    this.matchCentreInMatchContainer = matchCentreInMatchContainer;
    this.matchCentreListenLive = matchCentreListenLive;
    this.matchCentreListenLiveContainer = matchCentreListenLiveContainer;
    this.matchCentreLocation = matchCentreLocation;
    this.matchCentreMinutes = matchCentreMinutes;
    this.matchCentreNonSubActions = matchCentreNonSubActions;
    this.matchCentrePackagesButton = matchCentrePackagesButton;
    this.matchCentrePackagesContainer = matchCentrePackagesContainer;
    this.matchCentrePackagesText = matchCentrePackagesText;
    this.matchCentrePreMatchContainer = matchCentrePreMatchContainer;
    this.matchCentreReferee = matchCentreReferee;
    this.matchCentreReportButton = matchCentreReportButton;
    this.matchCentreStatus = matchCentreStatus;
    this.matchCentreSubscriberActions = matchCentreSubscriberActions;
    this.matchCentreSubscriberActionsSplitter = matchCentreSubscriberActionsSplitter;
    this.matchCentreVideoHighlightsButtonButton = matchCentreVideoHighlightsButtonButton;
    this.matchCentreWatchLive = matchCentreWatchLive;
    this.matchCentreWatchLiveContainer = matchCentreWatchLiveContainer;
    this.matchDetailsContainer = matchDetailsContainer;
    this.scorePrediction = scorePrediction;
    this.scorePredictor = scorePredictor;
    this.scorePredictorTitle = scorePredictorTitle;
    this.sponsorContainer = sponsorContainer;
    this.sponsorLogo = sponsorLogo;
    this.sponsorSupportingText = sponsorSupportingText;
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
    this.toolbarSimulateAddTime1 = toolbarSimulateAddTime1;
    this.toolbarSimulateAddTime5 = toolbarSimulateAddTime5;
    this.viewpager = viewpager;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type. Callers, for example
   * an activity setting its content view, get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater does
   * not build layout params for the root from the XML, which suits a top-level content view.
   */
  @NonNull
  public static ActivityMatchCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // Attachment is passed as false, so the null parent is never dereferenced by the addView
    // branch below.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_match_centre and binds the result. A non-null parent lets the inflater build
   * layout params for the root from the XML even though the view is not attached at that moment.
   */
  @NonNull
  public static ActivityMatchCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left false here and done below instead. LayoutInflater.inflate returns
    // the parent rather than the new view when asked to attach, and bind needs the inflated
    // LinearLayout itself.
    View root = inflater.inflate(R.layout.activity_match_centre, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because parent.addView is
    // called directly. The view is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, the exception is thrown with
    // the new view already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view, normally one inflated from activity_match_centre, and resolves each required
   * child in turn. Lookups go through ViewBindings.findChildViewById, which searches the children
   * of rootView rather than rootView itself; that is why the root is cast instead of looked up.
   * Each result is assigned to a typed local, so a view of the wrong class under an id fails with
   * a ClassCastException at that assignment rather than later in a caller.
   */
  @NonNull
  public static ActivityMatchCentreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block gives a single failure exit. Any break skips the return and lands on the
    // throw after the block, with id still holding the lookup that failed. If every lookup
    // succeeds, the return inside the block means the code after it never runs.
    missingId: {
      // id is set just before each lookup and not touched after it. This ordering lets the code
      // after the block report exactly which view was absent. For example, if appbar is present
      // but audio_control_container is not, id holds R.id.audio_control_container when the break
      // fires.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Lookups run in the fixed order below. When several required views are missing, only the
      // first in this sequence is named in the exception, and removing that cause may reveal the
      // next one on a later run.
      id = R.id.audio_control_container;
      FrameLayout audioControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioControlContainer == null) {
        break missingId;
      }

      id = R.id.audio_controls;
      // Found as a plain View, so any class is accepted under this id. The typed binding is built
      // from it on the step just after the null check.
      View audioControls = ViewBindings.findChildViewById(rootView, id);
      if (audioControls == null) {
        break missingId;
      }
      // The included view is turned into its own binding as soon as it is found, before any of the
      // later lookups. Whatever that bind does has already happened if a later required view is
      // missing and this whole call throws.
      FragmentAudioControlsBinding binding_audioControls = FragmentAudioControlsBinding.bind(audioControls);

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

      id = R.id.fan_engagement_container;
      LinearLayout fanEngagementContainer = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementContainer == null) {
        break missingId;
      }

      id = R.id.fan_engagement_pregame_container;
      LinearLayout fanEngagementPregameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fanEngagementPregameContainer == null) {
        break missingId;
      }

      id = R.id.lineup_prediction;
      MaterialButton lineupPrediction = ViewBindings.findChildViewById(rootView, id);
      if (lineupPrediction == null) {
        break missingId;
      }

      id = R.id.lineup_predictor;
      MaterialCardView lineupPredictor = ViewBindings.findChildViewById(rootView, id);
      if (lineupPredictor == null) {
        break missingId;
      }

      id = R.id.match_centre_actions_container;
      LinearLayout matchCentreActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreActionsContainer == null) {
        break missingId;
      }

      id = R.id.match_centre_attendance;
      AppCompatTextView matchCentreAttendance = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreAttendance == null) {
        break missingId;
      }

      id = R.id.match_centre_away_container;
      LinearLayout matchCentreAwayContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreAwayContainer == null) {
        break missingId;
      }

      id = R.id.match_centre_away_crest;
      AppCompatImageView matchCentreAwayCrest = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreAwayCrest == null) {
        break missingId;
      }

      id = R.id.match_centre_away_crest_pre;
      AppCompatImageView matchCentreAwayCrestPre = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreAwayCrestPre == null) {
        break missingId;
      }

      // Only the presence of the view is checked. A list with no items is not a failure; a null
      // here means no child with this id was found.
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

      id = R.id.match_centre_away_team_pre;
      AppCompatTextView matchCentreAwayTeamPre = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreAwayTeamPre == null) {
        break missingId;
      }

      id = R.id.match_centre_background;
      AppCompatImageView matchCentreBackground = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreBackground == null) {
        break missingId;
      }

      id = R.id.match_centre_buy_tickets;
      AppCompatButton matchCentreBuyTickets = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreBuyTickets == null) {
        break missingId;
      }

      id = R.id.match_centre_buy_tickets_container;
      LinearLayout matchCentreBuyTicketsContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreBuyTicketsContainer == null) {
        break missingId;
      }

      id = R.id.match_centre_competition_crest;
      AppCompatImageView matchCentreCompetitionCrest = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreCompetitionCrest == null) {
        break missingId;
      }

      // The root needs no lookup and no null check; the cast assumes a LinearLayout. It runs after
      // twenty-two lookups, so a root of another class fails here with a ClassCastException only
      // when all of those views are present. Otherwise the missing-view exception comes first.
      LinearLayout matchCentreContainer = (LinearLayout) rootView;

      id = R.id.match_centre_countdown_container;
      LinearLayout matchCentreCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreCountdownContainer == null) {
        break missingId;
      }

      // The four countdown text views are looked up independently, and each is required. Dropping
      // any one of them from the layout fails the whole bind, not just the countdown.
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

      id = R.id.match_centre_extra_info;
      AppCompatTextView matchCentreExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreExtraInfo == null) {
        break missingId;
      }

      id = R.id.match_centre_home_container;
      LinearLayout matchCentreHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreHomeContainer == null) {
        break missingId;
      }

      id = R.id.match_centre_home_crest;
      AppCompatImageView matchCentreHomeCrest = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreHomeCrest == null) {
        break missingId;
      }

      id = R.id.match_centre_home_crest_pre;
      AppCompatImageView matchCentreHomeCrestPre = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreHomeCrestPre == null) {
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

      id = R.id.match_centre_home_team;
      AppCompatTextView matchCentreHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreHomeTeam == null) {
        break missingId;
      }

      id = R.id.match_centre_home_team_pre;
      AppCompatTextView matchCentreHomeTeamPre = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreHomeTeamPre == null) {
        break missingId;
      }

      id = R.id.match_centre_in_match_container;
      LinearLayout matchCentreInMatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreInMatchContainer == null) {
        break missingId;
      }

      id = R.id.match_centre_listen_live;
      AppCompatButton matchCentreListenLive = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreListenLive == null) {
        break missingId;
      }

      id = R.id.match_centre_listen_live_container;
      LinearLayout matchCentreListenLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreListenLiveContainer == null) {
        break missingId;
      }

      id = R.id.match_centre_location;
      AppCompatTextView matchCentreLocation = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreLocation == null) {
        break missingId;
      }

      id = R.id.match_centre_minutes;
      AppCompatTextView matchCentreMinutes = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreMinutes == null) {
        break missingId;
      }

      id = R.id.match_centre_non_sub_actions;
      LinearLayout matchCentreNonSubActions = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreNonSubActions == null) {
        break missingId;
      }

      id = R.id.match_centre_packages_button;
      AppCompatButton matchCentrePackagesButton = ViewBindings.findChildViewById(rootView, id);
      if (matchCentrePackagesButton == null) {
        break missingId;
      }

      id = R.id.match_centre_packages_container;
      LinearLayout matchCentrePackagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentrePackagesContainer == null) {
        break missingId;
      }

      id = R.id.match_centre_packages_text;
      AppCompatTextView matchCentrePackagesText = ViewBindings.findChildViewById(rootView, id);
      if (matchCentrePackagesText == null) {
        break missingId;
      }

      id = R.id.match_centre_pre_match_container;
      LinearLayout matchCentrePreMatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentrePreMatchContainer == null) {
        break missingId;
      }

      id = R.id.match_centre_referee;
      AppCompatTextView matchCentreReferee = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreReferee == null) {
        break missingId;
      }

      id = R.id.match_centre_report_button;
      AppCompatButton matchCentreReportButton = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreReportButton == null) {
        break missingId;
      }

      id = R.id.match_centre_status;
      AppCompatTextView matchCentreStatus = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreStatus == null) {
        break missingId;
      }

      id = R.id.match_centre_subscriber_actions;
      LinearLayout matchCentreSubscriberActions = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreSubscriberActions == null) {
        break missingId;
      }

      // Looked up as plain View, so no type constraint applies. Only absence can make this step
      // fail.
      id = R.id.match_centre_subscriber_actions_splitter;
      View matchCentreSubscriberActionsSplitter = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreSubscriberActionsSplitter == null) {
        break missingId;
      }

      id = R.id.match_centre_video_highlights_button_button;
      AppCompatButton matchCentreVideoHighlightsButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreVideoHighlightsButtonButton == null) {
        break missingId;
      }

      id = R.id.match_centre_watch_live;
      AppCompatButton matchCentreWatchLive = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreWatchLive == null) {
        break missingId;
      }

      id = R.id.match_centre_watch_live_container;
      LinearLayout matchCentreWatchLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchCentreWatchLiveContainer == null) {
        break missingId;
      }

      id = R.id.match_details_container;
      LinearLayout matchDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchDetailsContainer == null) {
        break missingId;
      }

      id = R.id.score_prediction;
      MaterialButton scorePrediction = ViewBindings.findChildViewById(rootView, id);
      if (scorePrediction == null) {
        break missingId;
      }

      id = R.id.score_predictor;
      MaterialCardView scorePredictor = ViewBindings.findChildViewById(rootView, id);
      if (scorePredictor == null) {
        break missingId;
      }

      id = R.id.score_predictor_title;
      AppCompatTextView scorePredictorTitle = ViewBindings.findChildViewById(rootView, id);
      if (scorePredictorTitle == null) {
        break missingId;
      }

      id = R.id.sponsor_container;
      LinearLayout sponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorContainer == null) {
        break missingId;
      }

      id = R.id.sponsor_logo;
      AppCompatImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.sponsor_supporting_text;
      AppCompatTextView sponsorSupportingText = ViewBindings.findChildViewById(rootView, id);
      if (sponsorSupportingText == null) {
        break missingId;
      }

      // The assignment to a CustomTabLayout local succeeds only if the found view is of that class
      // or a subclass of it.
      id = R.id.tabs;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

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

      id = R.id.toolbar_simulate_add_time_1;
      ExtendedFloatingActionButton toolbarSimulateAddTime1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSimulateAddTime1 == null) {
        break missingId;
      }

      id = R.id.toolbar_simulate_add_time_5;
      ExtendedFloatingActionButton toolbarSimulateAddTime5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSimulateAddTime5 == null) {
        break missingId;
      }

      // The last required lookup. Once it passes, every local is non-null and construction can
      // proceed.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again for the constructor's first argument; it is the
      // same object already held as matchCentreContainer. The argument order must match the
      // constructor's parameter list exactly.
      return new ActivityMatchCentreBinding((LinearLayout) rootView, appbar, audioControlContainer,
          binding_audioControls, collapsingToolbar, coordinatorLayout, fanEngagementContainer,
          fanEngagementPregameContainer, lineupPrediction, lineupPredictor,
          matchCentreActionsContainer, matchCentreAttendance, matchCentreAwayContainer,
          matchCentreAwayCrest, matchCentreAwayCrestPre, matchCentreAwayEvents, matchCentreAwayScore,
          matchCentreAwayTeam, matchCentreAwayTeamPre, matchCentreBackground, matchCentreBuyTickets,
          matchCentreBuyTicketsContainer, matchCentreCompetitionCrest, matchCentreContainer,
          matchCentreCountdownContainer, matchCentreCountdownTimerDays,
          matchCentreCountdownTimerHours, matchCentreCountdownTimerMinutes,
          matchCentreCountdownTimerSeconds, matchCentreDate, matchCentreExtraInfo,
          matchCentreHomeContainer, matchCentreHomeCrest, matchCentreHomeCrestPre,
          matchCentreHomeEvents, matchCentreHomeScore, matchCentreHomeTeam, matchCentreHomeTeamPre,
          matchCentreInMatchContainer, matchCentreListenLive, matchCentreListenLiveContainer,
          matchCentreLocation, matchCentreMinutes, matchCentreNonSubActions,
          matchCentrePackagesButton, matchCentrePackagesContainer, matchCentrePackagesText,
          matchCentrePreMatchContainer, matchCentreReferee, matchCentreReportButton,
          matchCentreStatus, matchCentreSubscriberActions, matchCentreSubscriberActionsSplitter,
          matchCentreVideoHighlightsButtonButton, matchCentreWatchLive,
          matchCentreWatchLiveContainer, matchDetailsContainer, scorePrediction, scorePredictor,
          scorePredictorTitle, sponsorContainer, sponsorLogo, sponsorSupportingText, tabs, toolbar,
          toolbarBack, toolbarContainer, toolbarMatchAwayCrest, toolbarMatchAwayScore,
          toolbarMatchAwayTeam, toolbarMatchContainer, toolbarMatchHomeCrest, toolbarMatchHomeScore,
          toolbarMatchHomeTeam, toolbarMatchTime, toolbarSimulateAddTime1, toolbarSimulateAddTime5,
          viewpager);
    }
    // Reached only through a break, never after a successful return. getResourceName turns the
    // numeric id into a readable name of the form package:type/entry, so a missing toolbar is
    // reported with a name ending in id/toolbar rather than as a bare integer. The name is
    // resolved through the root's own resources, so an id they do not know makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding. The exception is unchecked, and nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
