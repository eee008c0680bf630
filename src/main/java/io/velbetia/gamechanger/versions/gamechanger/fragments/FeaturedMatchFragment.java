/*
 * Shows one fixture card, with a kick-off countdown and action buttons, or, when the season has
 * ended, a league summary for the user's first saved team. The fixture and the season flag arrive
 * through the fragment arguments in onCreate or later through updateMatchData. setupViews has to
 * bind the widgets before anything is drawn, and it sets viewSetupComplete, which gates the later
 * paths. addFixtureDataToScreen fills the card and starts the CountDownTimer, and setScreenActions
 * picks the visible buttons from the period, login state, entitlements and forceLiveButtons. The
 * countdown fields (daysUntil and the rest) are shared between the timer, which writes them, and
 * the live-window checks, which read them. Local login, logout and entitlement broadcasts re-run
 * the button logic, or the summary when the season has ended.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.models.TeamStanding;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;

import java.util.List;

import org.json.JSONException;

/**
 * A fragment that shows the featured match or, once the season has ended, a season summary
 */
public class FeaturedMatchFragment extends BaseFragment {

    /**
     * Log tag used by every Log call in the class.
     */
    private static final String TAG = "FeaturedMatchFragment";

    /**
     * Refreshed in onCreate, updateMatchData and setupViews; it is null while the fragment is
     * detached, which is why several methods test it before using resources.
     */
    private Context mContext;

    // Widgets
    private LinearLayout featuredMatchContainer;
    private AppCompatImageView backgroundImage;
    /**
     * The container and background are bound in setupViews and toggled by both the summary path
     * and setScreenActions.
     */
    private LinearLayout seasonSummaryContainer;
    private AppCompatImageView seasonSummaryBackground;
    /**
     * The summary crests and text fields are bound only inside showSeasonSummary, not in
     * setupViews, so displaySeasonSummary depends on showSeasonSummary having run first.
     */
    private AppCompatImageView seasonSummaryCompetitionCrest;
    private AppCompatImageView seasonSummaryTeamCrest;
    private AppCompatTextView seasonSummarySeasonName;
    private AppCompatTextView seasonSummaryLeaguePosition;
    private AppCompatTextView seasonSummaryGamesWon;
    private AppCompatTextView seasonSummaryGoalsScored;
    private AppCompatTextView seasonSummaryGoalDifference;
    private LinearLayout scoreContainer;
    private AppCompatTextView time;
    private AppCompatTextView date;
    private AppCompatTextView location;
    private AppCompatTextView homeTeam;
    private AppCompatTextView awayTeam;
    private AppCompatTextView homeScore;
    private AppCompatTextView awayScore;
    private AppCompatTextView isLive;
    private AppCompatTextView extraInfo;
    private AppCompatImageView homeCrest;
    private AppCompatImageView awayCrest;
    private AppCompatImageView competitionCrest;
    private LinearLayout countdownContainer;
    private AppCompatTextView countdownLabel;
    private LinearLayout buyTicketsButtonContainer;
    private LinearLayout packagesContainer;
    private LinearLayout watchLiveButtonContainer;
    private LinearLayout listenLiveButtonContainer;
    private LinearLayout actionsContainer;
    private LinearLayout subscriberActionsContainer;
    private AppCompatButton buyTicketsButton;
    private View actionsSplitter;
    private View subscriberActionsSplitter;
    private AppCompatButton listenLiveButton;
    private AppCompatButton watchLiveButton;
    private AppCompatButton matchCentreButton;
    private AppCompatButton packagesButton;
    // Countdown widgets
    private AppCompatTextView countdownTimerDays;
    private AppCompatTextView countdownTimerHours;
    private AppCompatTextView countdownTimerMinutes;
    private AppCompatTextView countdownTimerSeconds;

    /**
     * Holds at most one live timer: showCountdownContainer cancels the previous one before
     * creating another, and onDestroyView cancels it so ticks stop writing to a torn-down layout.
     */
    private CountDownTimer countDownTimer;
    /**
     * Becomes true only when setupViews finds a non-null root view; updateMatchData and the
     * broadcast receiver use it to decide whether widgets can be touched yet.
     */
    private boolean viewSetupComplete = false;
    /**
     * Chooses between the season summary and the fixture card; when true it takes priority over
     * any stored fixture.
     */
    private boolean seasonEnded = false;
    /**
     * Set by updateMatchData and by setFullScreenSizing; besides the sizing it stops the white
     * competition logo from being used on the card.
     */
    private boolean isFullScreen;

    /**
     * Remaining time to kick-off, split into parts. The value is -1 until the countdown computes
     * it, it is rewritten on each tick, and it is zeroed once kick-off has passed. The live-window
     * checks read only hoursUntil and minutesUntil.
     */
    private long daysUntil;
    private long hoursUntil;
    private long minutesUntil;
    private long secondsUntil;

    /**
     * Root view kept from onCreateView so setupViews and showSeasonSummary can look up children;
     * while it is null, setupViews does nothing.
     */
    private View view;
    /**
     * The fixture currently shown. Click listeners and the countdown read this field when they
     * run, not the fixture they were created with, so a later update changes what they use.
     */
    private Fixture featuredMatch;

    /**
     * Copied from the fixture on each addFixtureDataToScreen call. When true, it opens the
     * match-day branch and activates the live buttons whatever the date or countdown says.
     */
    private boolean forceLiveButtons = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view itself; the view is
        // also kept so later lookups can use it.
        view = inflater.inflate(R.layout.fragment_featured_match, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after attachment, so this picks up the host context before any view
        // exists.
        mContext = getContext();
        // Set timer counts to negative initially
        daysUntil = -1;
        hoursUntil = -1;
        minutesUntil = -1;
        secondsUntil = -1;
        // Register to listen for intents
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("logout-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("entitlements-successful"));

        // Without arguments, featuredMatch stays null and seasonEnded stays false until
        // updateMatchData supplies them.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Argument keys are "FIXTURE" and "SEASON_ENDED"; a missing boolean key reads as
            // false.
            featuredMatch = (Fixture) bundle.getSerializable("FIXTURE");
            seasonEnded = bundle.getBoolean("SEASON_ENDED");
        }
    }

    /**
     * Binds the widgets, then replays any state that updateMatchData stored while there was no
     * view yet: full-screen sizing, then the summary or the fixture.
     */
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        setupViews();

        // isFullScreen can only be true here if updateMatchData ran before the view existed.
        if (isFullScreen)
            setFullScreenSizing();

        if (seasonEnded) {
            showSeasonSummary();
        } else if (featuredMatch != null) {
            addFixtureDataToScreen(featuredMatch);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops onTick from writing to views of the layout being destroyed; a new timer is started
        // the next time a PreMatch fixture is shown.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistering the receiver removes all three filter registrations made in onCreate at
        // once.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Switches the screen to summary mode, binds the summary widgets, then asks the server for the
     * league table. The data fills in asynchronously through getTablesData and
     * displaySeasonSummary. With no saved teams, the summary container is shown but no request is
     * made, so its fields stay as the layout or an earlier call left them.
     */
    public void showSeasonSummary() {
        Log.d(TAG, "showSeasonSummary");
        featuredMatchContainer.setVisibility(View.GONE);
        backgroundImage.setVisibility(View.GONE);
        seasonSummaryContainer.setVisibility(View.VISIBLE);

        // These lookups use the stored root view, so this method needs the view to have been
        // inflated.
        seasonSummaryCompetitionCrest = view.findViewById(R.id.season_summary_competition_crest);
        seasonSummaryTeamCrest = view.findViewById(R.id.season_summary_team_crest);
        seasonSummarySeasonName = view.findViewById(R.id.season_summary_season_name);
        seasonSummaryLeaguePosition = view.findViewById(R.id.season_summary_league_position);
        seasonSummaryGamesWon = view.findViewById(R.id.season_summary_games_won);
        seasonSummaryGoalsScored = view.findViewById(R.id.season_summary_goals_scored);
        seasonSummaryGoalDifference = view.findViewById(R.id.season_summary_goal_difference);

        StorageUtil storageUtil = StorageUtil.getInstance(mContext);
        List<Team> savedTeams = storageUtil.getSavedTeamsListDataV2();

        // Only the first saved team is used for the summary.
        if (savedTeams != null && !savedTeams.isEmpty()) {
            getTablesData(savedTeams.get(0).getId());
        }
    }

    /**
     * Entry point for the host to push new data. It stores the flags first so that, if the view is
     * not ready, onViewCreated can replay them later. For example, a call with seasonEnded false
     * and a fixture before onCreateView only saves the fixture, and onViewCreated later draws it.
     */
    public void updateMatchData(Fixture fixture, boolean isFullScreen, boolean isSeasonEnded) {
        // The context may have changed since onCreate, so it is re-read on every update.
        mContext = getContext();
        seasonEnded = isSeasonEnded;
        this.isFullScreen = isFullScreen;
        Log.d(TAG, "SeaEND: " + seasonEnded);

        // Check the view has been set up
        if (!viewSetupComplete)
            setupViews();

        // Without a view yet, onViewCreated shows the stored data.
        if (!viewSetupComplete) {
            // A null fixture does not clear a previously stored one; only a non-null fixture
            // replaces it.
            if (fixture != null)
                featuredMatch = fixture;
            return;
        }

        // Full-screen sizing is only ever applied here, never reverted, so passing false later
        // leaves earlier sizing and the isFullScreen flag set by setFullScreenSizing in place.
        if (isFullScreen)
            setFullScreenSizing();

        // With a null fixture and the season not ended, addFixtureDataToScreen only logs and
        // leaves the screen unchanged.
        if (seasonEnded) {
            showSeasonSummary();
        } else {
            // Set up screen with fixture data
            addFixtureDataToScreen(fixture);
        }
    }

    /**
     * Requests the league table for one team and, on success, hands it to displaySeasonSummary.
     * The URL is LEAGUE_TABLE_URL with the team id added as a query parameter, e.g. id "42" gives
     * "...?teamID=42". It does nothing if the id or the context is null.
     */
    private void getTablesData(String teamID) {

        if (teamID != null && mContext != null) {
            Uri.Builder builder = new Uri.Builder();
            builder.encodedPath(GcApiUrlsJvm.LEAGUE_TABLE_URL);
            builder.appendQueryParameter("teamID", teamID);
            String tablesUrl = builder.build().toString();
            Log.d(TAG, tablesUrl);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                    tablesUrl, null,
                    response -> {
                        // The payload sits in the response's "body" field as a JSON string, which
                        // Gson parses into TableData.
                        Log.d(TAG, response.toString());
                        Gson gson = new Gson();
                        try {
                            // A missing "body" field throws JSONException, which is caught and
                            // printed, so nothing is displayed in that case.
                            TableData tableData = gson.fromJson(response.getString("body"), TableData.class);

                            if (tableData != null) {
                                // The team id is stored on the parsed table so the data is tagged
                                // with the team it was fetched for.
                                tableData.setTeamID(teamID);
                                displaySeasonSummary(tableData, teamID);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    },
                    error -> {

                        // Failures are only logged; the summary fields keep whatever they showed
                        // before.
                        Log.d(TAG, error.toString());
                    });

            // Initial timeout of 5000 ms, with the retry count and backoff multiplier taken from
            // the policy class defaults.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request is queued on the shared adapter instance; the callbacks above run
            // whenever it completes.
            OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
        }
    }

    /**
     * Fills the summary widgets bound in showSeasonSummary. The competition logo uses the white
     * variant when the resource flag is set and a white URL exists, otherwise the full-colour one
     * if present; with neither, the crest view keeps its previous image. The team stats come from
     * the standing whose id matches.
     */
    private void displaySeasonSummary(TableData tableData, String teamID) {

        // The background is only switched on here; hiding it again is left to setScreenActions
        // when a fixture is shown.
        if (mContext.getResources().getBoolean(R.bool.featured_match_show_background_image)) {
            // Show the background image
            seasonSummaryBackground.setVisibility(View.VISIBLE);
        }

        if (tableData.getCompetitionIcons() != null) {
            if (mContext.getResources().getBoolean(R.bool.use_white_comp_logo_in_match_centre)
                    && tableData.getCompetitionIcons().getPillWhiteColor() != null) {

                // Show white comp. logo
                if (isValidContextForGlide(mContext))
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + tableData.getCompetitionIcons().getPillWhiteColor())
                            .fitCenter()
                            .into(seasonSummaryCompetitionCrest);

            } else {
                // User standard comp. logo
                if (tableData.getCompetitionIcons().getPillFullColour() != null) {
                    if (isValidContextForGlide(mContext))
                        Glide.with(mContext)
                                .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + tableData.getCompetitionIcons().getPillFullColour())
                                .fitCenter()
                                .into(seasonSummaryCompetitionCrest);
                }
            }
        }

        // The season name is set even if no standing matches the team.
        seasonSummarySeasonName.setText(tableData.getSeasonName());

        // Every standing is scanned; if the id never matches, the crest and stat fields keep their
        // previous text, and if it matches more than once, the last match wins.
        for (TeamStanding teamStanding : tableData.getLeagueTable().getTeamStandings()) {

            if (teamStanding.getTeamID().equals(teamID)) {

                if (isValidContextForGlide(mContext))
                    Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + teamStanding.getTeamCrest()).fitCenter().into(seasonSummaryTeamCrest);

                // Position
                seasonSummaryLeaguePosition.setText(String.valueOf(teamStanding.getPosition()));
                // Wins
                seasonSummaryGamesWon.setText(String.valueOf(teamStanding.getWon()));
                // Goals scored
                seasonSummaryGoalsScored.setText(String.valueOf(teamStanding.getGoalsFor()));
                // Goals difference
                int goalDiff = teamStanding.getGoalsFor() - teamStanding.getGoalsAgainst();
                seasonSummaryGoalDifference.setText(String.valueOf(goalDiff));
            }
        }
    }

    /**
     * Set up the Views to display the fixture details
     */
    private void setupViews() {
        // Binds every fixture-card widget plus the summary container and background. While the
        // root view is still null it binds nothing and leaves viewSetupComplete false, so
        // updateMatchData and the receiver try again on their next call.
        mContext = getContext();
        if (view != null) {
            featuredMatchContainer = view.findViewById(R.id.featured_match_container);
            seasonSummaryContainer = view.findViewById(R.id.season_summary_container);
            seasonSummaryBackground = view.findViewById(R.id.season_summary_background_image);
            backgroundImage = view.findViewById(R.id.featured_match_background_image);
            date = view.findViewById(R.id.featured_match_date);
            location = view.findViewById(R.id.featured_match_location);
            homeTeam = view.findViewById(R.id.featured_match_home_team);
            awayTeam = view.findViewById(R.id.featured_match_away_team);
            scoreContainer = view.findViewById(R.id.featured_match_score_container);
            isLive = view.findViewById(R.id.featured_match_live);
            time = view.findViewById(R.id.featured_match_time);
            homeScore = view.findViewById(R.id.featured_match_home_score);
            awayScore = view.findViewById(R.id.featured_match_away_score);
            extraInfo = view.findViewById(R.id.featured_match_extra_info);
            homeCrest = view.findViewById(R.id.featured_match_home_crest);
            awayCrest = view.findViewById(R.id.featured_match_away_crest);
            competitionCrest = view.findViewById(R.id.featured_match_competition_crest);
            // Countdown views
            countdownContainer = view.findViewById(R.id.featured_match_countdown_container);
            countdownTimerDays = view.findViewById(R.id.featured_match_countdown_timer_days);
            countdownTimerHours = view.findViewById(R.id.featured_match_countdown_timer_hours);
            countdownTimerMinutes = view.findViewById(R.id.featured_match_countdown_timer_minutes);
            countdownTimerSeconds = view.findViewById(R.id.featured_match_countdown_timer_seconds);
            countdownLabel = view.findViewById(R.id.featured_match_countdown_label);
            // Actions
            actionsContainer = view.findViewById(R.id.featured_match_actions);
            subscriberActionsContainer = view.findViewById(R.id.featured_match_subscriber_actions);
            packagesContainer = view.findViewById(R.id.featured_match_packages_container);
            buyTicketsButtonContainer = view.findViewById(R.id.featured_match_buy_tickets_container);
            listenLiveButtonContainer = view.findViewById(R.id.featured_match_listen_live_container);
            watchLiveButtonContainer = view.findViewById(R.id.featured_match_watch_live_container);

            buyTicketsButton = view.findViewById(R.id.featured_match_buy_tickets);
            actionsSplitter = view.findViewById(R.id.featured_match_actions_splitter);
            subscriberActionsSplitter = view.findViewById(R.id.featured_match_subscriber_actions_splitter);
            listenLiveButton = view.findViewById(R.id.featured_match_listen_live);
            watchLiveButton = view.findViewById(R.id.featured_match_watch_live);
            matchCentreButton = view.findViewById(R.id.featured_match_match_centre_button);
            packagesButton = view.findViewById(R.id.featured_match_packages_button);

            // Set only after every lookup, so the flag means all the fields above are assigned.
            viewSetupComplete = true;
        }
    }

    /**
     * Set the actions and buttons that appear on screen and on the fixture card itself
     *
     * @param fixture object holding the fixture's details
     */
    private void setScreenActions(Fixture fixture) {

        // Rebuilds the action area from scratch for the given fixture: it hides everything, then
        // turns on only what applies. It is called from addFixtureDataToScreen, from the receiver
        // and from countdown ticks, so it has to be safe to repeat. A null fixture or context
        // leaves the screen untouched.
        if (fixture != null && mContext != null) {

            // Showing a fixture always leaves summary mode, even if the summary was visible
            // before.
            seasonSummaryContainer.setVisibility(View.GONE);
            seasonSummaryBackground.setVisibility(View.GONE);
            featuredMatchContainer.setVisibility(View.VISIBLE);

            // A boolean resource decides per build or configuration whether the card has a
            // background image.
            if (mContext.getResources().getBoolean(R.bool.featured_match_show_background_image)) {
                // Show the background image
                backgroundImage.setVisibility(View.VISIBLE);

                // Set background image
                if (fixture.getHomeOrAway().equals("Home")) {
                    backgroundImage.setImageDrawable(mContext.getDrawable(R.mipmap.match_centre_background_home));
                } else {
                    backgroundImage.setImageDrawable(mContext.getDrawable(R.mipmap.match_centre_background_away));
                }

            } else {
                // Hide the background image
                backgroundImage.setVisibility(View.GONE);
            }

            // Initially hide all users actions and splitters
            actionsContainer.setVisibility(View.GONE);
            // Resetting every action and splitter to hidden first keeps repeated calls from
            // leaving buttons visible from an earlier state.
            subscriberActionsContainer.setVisibility(View.GONE);
            packagesContainer.setVisibility(View.GONE);
            buyTicketsButtonContainer.setVisibility(View.GONE);
            listenLiveButtonContainer.setVisibility(View.GONE);
            watchLiveButtonContainer.setVisibility(View.GONE);
            actionsSplitter.setVisibility(View.GONE);
            subscriberActionsSplitter.setVisibility(View.GONE);
            matchCentreButton.setVisibility(View.GONE);

            // Listeners are reassigned on every call; each assignment replaces the previous
            // listener rather than adding another.
            buyTicketsButton.setOnClickListener(view -> {
                String buyTicketsUrl = mContext.getString(R.string.buy_tickets_url);
                ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(buyTicketsUrl));
            });

            // Uses the featuredMatch field when clicked, which addFixtureDataToScreen sets before
            // calling this method.
            matchCentreButton.setOnClickListener(view -> startMatchCentre(featuredMatch));

            // If the fixture has been played and it's not today's game only show the match centre button
            if (fixture.getPeriod().equals("FullTime") && !DateUtil.matchIsToday(mContext, fixture.getKickOffUTC())) {
                matchCentreButton.setVisibility(View.VISIBLE);
            } else {
                actionsContainer.setVisibility(View.VISIBLE);

                // Check the user is logged in or not
                if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                    actionsSplitter.setVisibility(View.GONE);
                    buyTicketsButtonContainer.setVisibility(View.GONE);

                    // Show or hide countdown label depending on xml value
                    if (mContext.getResources().getBoolean(R.bool.show_countdown_label)) {
                        countdownLabel.setVisibility(View.VISIBLE);
                    } else {
                        countdownLabel.setVisibility(View.GONE);
                    }

                } else {
                    buyTicketsButtonContainer.setVisibility(View.GONE);
                    actionsSplitter.setVisibility(View.GONE);
                    countdownLabel.setVisibility(View.GONE);
                }

                if (!fixture.getPeriod().equals("PreMatch")) {
                    buyTicketsButtonContainer.setVisibility(View.GONE);
                    actionsSplitter.setVisibility(View.GONE);
                }

                // If there's a match today (or the live buttons are forced) show the match centre and live actions
                if ((DateUtil.matchIsToday(mContext, fixture.getKickOffUTC())
                        && !fixture.getPeriod().equals("Postponed")
                        && !fixture.getPeriod().equals("Abandoned"))
                        || forceLiveButtons) {
                    Log.d(TAG, "ITS MATCH DAY!");
                    matchCentreButton.setVisibility(View.VISIBLE);

                    // Check the user is logged in or not
                    if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {

                        // Video entitlement takes precedence and also brings audio; audio alone
                        // gets only the listen button; no entitlement shows the packages link
                        // instead.
                        if (LoginManager.INSTANCE.getAuthMethod(mContext).userHasVideoEntitlements) {
                            activateLiveVideoAndAudio();
                        } else if (LoginManager.INSTANCE.getAuthMethod(mContext).userHasAudioEntitlements) {
                            activateLiveAudio();
                        } else {
                            showPackages();
                        }
                    } else {
                        // Logged-out users on match day get the match centre button but no
                        // subscriber or packages buttons.
                        actionsContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Opens the match centre with the fixture as a serializable extra under "FIXTURE_DATA"; a null
     * fixture does nothing.
     */
    private void startMatchCentre(Fixture fixture) {
        if (fixture != null) {
            Intent intent = new Intent(getActivity(), MatchCentreActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("FIXTURE_DATA", fixture);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * The packages link comes from a string resource and opens in a browser tab via
     * ChromeTabLauncher.
     */
    private void showPackages() {
        // Show the packages button and view
        packagesContainer.setVisibility(View.VISIBLE);
        packagesButton.setOnClickListener(view -> {
            String packagesUrl = mContext.getString(R.string.stream_view_packages);
            ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(packagesUrl));
        });
    }

    /**
     * Shows both subscriber buttons. Each one is either live, at full opacity with a click that
     * sends a local broadcast carrying the fixture, or dimmed to half opacity with a "not yet
     * live" toast. The video window opens 30 minutes before kick-off and the audio window 15
     * minutes before.
     */
    private void activateLiveVideoAndAudio() {
        Log.d(TAG, "activateLiveVideoAndAudio");
        // Show the video and audio buttons and view
        subscriberActionsContainer.setVisibility(View.VISIBLE);
        subscriberActionsSplitter.setVisibility(View.VISIBLE);

        watchLiveButtonContainer.setVisibility(View.VISIBLE);
        listenLiveButtonContainer.setVisibility(View.VISIBLE);

        // If less than half an hour to kick off activate the video button
        if (((hoursUntil == 0L && minutesUntil <= 30L) || !featuredMatch.getPeriod().equals("PreMatch")) || forceLiveButtons) {
            watchLiveButton.setAlpha(1.0f);
            watchLiveButton.setOnClickListener(view -> {
                Log.d(TAG, "VIDEO CLICKED");

                // This fragment only announces the request; playback is handled by whatever
                // receiver listens for this action.
                Intent intent = new Intent("MESSAGE_LIVE_VIDEO_PLAYER");
                intent.putExtra("FIXTURE_DATA", featuredMatch);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            });
        } else {
            watchLiveButton.setAlpha(.5f);
            // Still assigns a listener, so a tap on the dimmed button gives feedback instead of
            // doing nothing.
            watchLiveButton.setOnClickListener(view -> Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show());
        }

        // If less than 15 minutes to kick off activate the audio button
        if (((hoursUntil == 0L && minutesUntil <= 15L) || !featuredMatch.getPeriod().equals("PreMatch")) || forceLiveButtons) {

            listenLiveButton.setAlpha(1.0f);
            listenLiveButton.setOnClickListener(view -> {
                Intent intent = new Intent("MESSAGE_LIVE_AUDIO_PLAYER");
                intent.putExtra("FIXTURE_DATA", featuredMatch);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            });
        } else {
            listenLiveButton.setAlpha(.5f);
            listenLiveButton.setOnClickListener(view -> Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Audio-only variant: shows the listen button and hides the video button together with the
     * splitter between them.
     */
    private void activateLiveAudio() {
        // Show the audio button and view, hide the video button
        subscriberActionsContainer.setVisibility(View.VISIBLE);
        watchLiveButtonContainer.setVisibility(View.GONE);
        subscriberActionsSplitter.setVisibility(View.GONE);

        listenLiveButtonContainer.setVisibility(View.VISIBLE);

        // If less than 15 minutes to kick off activate the audio button
        if ((hoursUntil == 0L && minutesUntil <= 15L || !featuredMatch.getPeriod().equals("PreMatch")) || forceLiveButtons) {

            listenLiveButton.setAlpha(1.0f);
            listenLiveButton.setOnClickListener(view -> {
                Intent intent = new Intent("MESSAGE_LIVE_AUDIO_PLAYER");
                intent.putExtra("FIXTURE_DATA", featuredMatch);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            });
        } else {
            listenLiveButton.setAlpha(.5f);
            listenLiveButton.setOnClickListener(view -> Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Add the relevant fixture data to the fixture fragment
     *
     * @param fixture object holding the fixture's details
     */
    private void addFixtureDataToScreen(Fixture fixture) {

        // A null fixture skips all rendering and only logs; the previous card stays on screen.
        if (fixture != null) {
            featuredMatch = fixture;
            // Re-read for every fixture, so a fixture without the override turns forcing back off.
            forceLiveButtons = featuredMatch.getForceVideoAudioButtonsToAppear();
            // This runs before showCountdownContainer below. On the first show, the live windows
            // therefore still see the previous countdown values, or -1, until the countdown
            // re-evaluates them each minute of the last hour before kick-off.
            setScreenActions(featuredMatch);

            Log.d(TAG, "addFixtureDataToScreen");
            Log.d(TAG, "PERIOD: " + fixture.getPeriod());

            // Show or hide the score and pre-match information
            scoreContainer.setVisibility(View.VISIBLE);
            countdownContainer.setVisibility(View.GONE);

            // Set the time or match state label
            switch (fixture.getPeriod()) {
                case "PreMatch":
                    scoreContainer.setVisibility(View.GONE);
                    countdownContainer.setVisibility(View.VISIBLE);
                    // Show countdown as match is in the future
                    showCountdownContainer(fixture);
                    break;
                case "FullTime":
                    isLive.setText("FT");
                    break;
                case "Postponed":
                    isLive.setText("POSTPONED");
                    break;
                case "Abandoned":
                    isLive.setText("ABANDONED");
                    break;
                default:
                    isLive.setText("LIVE");
            }

            // Set the time or date label
            if (fixture.getKickOffTime_Custom() != null) {
                date.setText(fixture.getKickOffTime_Custom());
            } else {
                date.setText(DateUtil.formatFixtureDate(mContext, fixture.getKickOffUTC(), fixture.getKickOffTZ()));
            }

            // Add the location
            location.setText(fixture.getVenue());

            // Set the team names and scores
            // Home team and score
            homeTeam.setText((fixture.getTeamData().get(0).getShortTeamName() != null) ? fixture.getTeamData().get(0).getShortTeamName() : fixture.getTeamData().get(0).getTeamName());
            homeScore.setText(fixture.getTeamData().get(0).getScore());
            // Away team and score
            awayTeam.setText((fixture.getTeamData().get(1).getShortTeamName() != null) ? fixture.getTeamData().get(1).getShortTeamName() : fixture.getTeamData().get(1).getTeamName());
            awayScore.setText(fixture.getTeamData().get(1).getScore());

            // Check if the game has extra info to show
            extraInfo.setVisibility(View.GONE);

            // Both penalty scores have to be present. They are strings parsed to ints, and the
            // higher score is printed first, e.g. 3 and 5 gives "<team 1 name> win 5-3 on
            // penalties".
            if (fixture.getTeamData().get(0).getPenaltyShootOutScore() != null && fixture.getTeamData().get(1).getPenaltyShootOutScore() != null) {
                int penaltyScore1 = Integer.valueOf(fixture.getTeamData().get(0).getPenaltyShootOutScore());
                int penaltyScore2 = Integer.valueOf(fixture.getTeamData().get(1).getPenaltyShootOutScore());

                if (penaltyScore1 > penaltyScore2) {
                    extraInfo.setText(fixture.getTeamData().get(0).getTeamName() + " win " + penaltyScore1 + "-" + penaltyScore2 + " on penalties");
                    extraInfo.setVisibility(View.VISIBLE);
                } else {
                    extraInfo.setText(fixture.getTeamData().get(1).getTeamName() + " win " + penaltyScore2 + "-" + penaltyScore1 + " on penalties");
                    extraInfo.setVisibility(View.VISIBLE);
                }
            }

            // Show any additional info about the result
            if (fixture.getAdditionalInfo() != null) {
                extraInfo.setText(fixture.getAdditionalInfo());
                extraInfo.setVisibility(View.VISIBLE);
            }

            // Add all the images and logos etc.
            if (isValidContextForGlide(mContext)) {

                if (fixture.getCompetitionIcons() != null) {

                    // The white logo is used only when the resource flag is set, a white URL
                    // exists and the card is not full screen.
                    if (mContext.getResources().getBoolean(R.bool.use_white_comp_logo_in_featured_match)
                            && fixture.getCompetitionIcons().getPillWhiteColour() != null && !isFullScreen) {
                        // Show white comp. logo
                        Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillWhiteColour()).fitCenter().into(competitionCrest);
                    } else {
                        // User standard comp. logo
                        if (fixture.getCompetitionIcons().getPillFullColour() != null) {
                            Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillFullColour()).fitCenter().into(competitionCrest);
                        }
                    }
                }

                // Crest URIs come from ImageUtil using the same 0/1 home/away indices as the
                // names.
                Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 0, false)).into(homeCrest);
                Glide.with(mContext).load(ImageUtil.getTeamCrestUri(mContext, fixture, 1, false)).into(awayCrest);

                // Override the competition image if competition icon override is set
                if (fixture.getCompetitionIconCustom() != null)
                    Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIconCustom() + ".png").fitCenter().into(competitionCrest);

            }

        } else {
            Log.d(TAG, "THERE WAS AN ERROR GETTING THE MATCH");
        }
    }

    /**
     * Start the countdown to the fixture's kick off
     */
    private void showCountdownContainer(Fixture fixture) {

        // Counts down to kick-off from the difference between the kick-off timestamp and the
        // current clock, both in epoch milliseconds. Example: 90,061,000 ms remaining displays 01
        // days, 01 hours, 01 minutes, 01 seconds.
        long matchTime = fixture.getKickOffUTCTimestamp();
        long currentTime = System.currentTimeMillis();
        Log.d(TAG, "KO Time:" + matchTime);
        Log.d(TAG, "Test Time:" + currentTime);
        long diff = matchTime - currentTime;
        Log.d(TAG, "Time Until:" + diff);
        // Only a future kick-off starts a timer; otherwise the fields are zeroed so the live
        // windows treat the match as started.
        if (diff > 0) {

            // Replacing without cancelling would leave two timers writing the same views.
            if (countDownTimer != null)
                countDownTimer.cancel();

            // Ticks every 1000 ms for the whole remaining time.
            countDownTimer = new CountDownTimer(diff, 1000) {

                // Kept per timer and starting at -1, so the first tick inside the final hour
                // always triggers a refresh.
                private long lastMinutesUntil = -1;

                public void onTick(long millisUntilFinished) {
                    String format = "%02d";
                    // The int literals stay well within int range (86,400,000 at most), and each
                    // product with a long field is computed as a long.
                    daysUntil = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long remainingMillis = millisUntilFinished - (daysUntil * 24 * 60 * 60 * 1000);

                    hoursUntil = remainingMillis / (60 * 60 * 1000);
                    remainingMillis = remainingMillis - (hoursUntil * 60 * 60 * 1000);

                    minutesUntil = remainingMillis / (60 * 1000);
                    remainingMillis = remainingMillis - (minutesUntil * 60 * 1000);

                    secondsUntil = remainingMillis / (1000);

                    // %02d pads to two digits, e.g. 5 becomes "05"; values above 99 days simply
                    // show more digits.
                    String daysVal = String.format(format, daysUntil);
                    countdownTimerDays.setText(daysVal);

                    String hoursVal = String.format(format, hoursUntil);
                    countdownTimerHours.setText(hoursVal);

                    String minutesVal = String.format(format, minutesUntil);
                    countdownTimerMinutes.setText(minutesVal);

                    String secondsVal = String.format(format, secondsUntil);
                    countdownTimerSeconds.setText(secondsVal);

                    // Re-evaluate the live windows as the last hour counts down
                    if (daysUntil == 0 && hoursUntil == 0 && minutesUntil != lastMinutesUntil) {
                        lastMinutesUntil = minutesUntil;
                        setScreenActions(featuredMatch);
                    }

                }

                // Only hides the countdown; the buttons change at the next setScreenActions call.
                public void onFinish() {
                    // Countdown is finished, so hide it
                    countdownContainer.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
        } else {
            // Zeroes make hoursUntil == 0 and minutesUntil <= 15 true, so live buttons activate
            // for a match already under way.
            daysUntil = 0;
            hoursUntil = 0;
            minutesUntil = 0;
            secondsUntil = 0;
            countdownContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Enlarges the layout for full-screen use: it pads the root and the countdown, and switches
     * the four countdown digits to the larger dimension. It needs setupViews to have bound the
     * countdown views, and it does nothing without a context.
     */
    private void setFullScreenSizing() {
        if (mContext == null)
            mContext = getContext();

        if (mContext != null) {

            // Recording the flag here also lets later logo choices see full-screen mode.
            isFullScreen = true;

            if (view != null) {
                int bottomPadding = (int) mContext.getResources().getDimension(R.dimen.fragment_bottom_space);
                int sidePadding = (int) mContext.getResources().getDimension(R.dimen.standard_padding);
                int topPadding = (int) mContext.getResources().getDimension(R.dimen.quad_padding);

                // Root padding is applied only when the view exists; the text-size changes below
                // do not depend on it.
                view.setPadding(sidePadding, topPadding, sidePadding, bottomPadding);
                // The countdown gets the large top padding and the standard padding at the bottom.
                countdownContainer.setPadding(0, topPadding, 0, sidePadding);
            }

            // getDimension already returns pixels, so the size is set in PX units to avoid scaling
            // it a second time.
            countdownTimerDays.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.match_centre_countdown_timer));
            countdownTimerHours.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.match_centre_countdown_timer));
            countdownTimerMinutes.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.match_centre_countdown_timer));
            countdownTimerSeconds.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.match_centre_countdown_timer));
        }
    }

    /**
     * Glide refuses loads for a destroyed activity, so this returns false for a null context or a
     * finishing or destroyed activity; any other context, including non-Activity ones, passes.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reacts to login, logout and entitlement changes so the buttons match the user's current
     * access without the fixture being reloaded.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any other action falls through the switch and is ignored.
            switch (action) {
                case "login-successful":
                case "logout-successful":
                case "entitlements-successful":
                    // A broadcast can arrive before the widgets are bound, so binding is attempted
                    // here first.
                    if (!viewSetupComplete) {
                        Log.d(TAG, "MESSAGE RECEIVED");
                        setupViews();
                    }

                    // Re-running setScreenActions with the stored fixture re-checks login and
                    // entitlements; in summary mode the league table is requested again.
                    if (!seasonEnded) {
                        setScreenActions(featuredMatch);
                    } else {
                        showSeasonSummary();
                    }
                    break;
            }
        }
    };
}
