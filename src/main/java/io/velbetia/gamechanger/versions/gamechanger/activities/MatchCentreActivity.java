/*
 * Shows one football fixture's match centre: header, kick-off countdown, score and events, live
 * video and audio buttons, ticket link, match report and highlights buttons, fan-prediction
 * entries and a row of detail tabs. The fixture arrives as an intent extra, and addFixtureToScreen
 * is the single place that turns it into views. That method runs from onCreate, again when
 * getSingleMatch fetches a fresh copy (on launch when requested, and every minute while resumed
 * until full time), and again each time the squad list arrives. Because it repeats, the tabs are
 * built only on the first pass and later passes broadcast the new fixture to them, while
 * previousState keeps the collapsing header from being reconfigured unless the period changes.
 * Live-audio state reaches the screen only through local broadcasts handled by mMessageReceiver,
 * and the countdown fields written by the timer decide whether the live buttons are active.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.databinding.ActivityMatchCentreBinding;
import io.velbetia.gamechanger.fan_engagement.ShareDialogActivity;
import io.velbetia.gamechanger.fan_engagement.lineup_predictor.LineupPrediction;
import io.velbetia.gamechanger.fan_engagement.lineup_predictor.LineupPredictorActivity;
import io.velbetia.gamechanger.fan_engagement.score_predictor.ScorePredictorActivity;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.helpers.SponsorManager;
import io.velbetia.gamechanger.models.ConfigResponse;
import io.velbetia.gamechanger.models.MatchCentreTicketingUrl;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.models.Sponsor;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.ScorePrediction;
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.ImageUtil;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.adapters.MatchEventsAdapter;
import io.velbetia.gamechanger.versions.gamechanger.adapters.ParentTabsPagerAdapter;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.viewmodels.SquadViewModel;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the single-video callback so the highlights lookup started by getMatchVideoHighlights
 * reports back here, to getVideoSingleSuccess or getVideoSingleError.
 */
public class MatchCentreActivity extends BaseActivity implements VideosProvider.GetVideoSingleCallback {

    private static final String TAG = "MatchCentreActivity";

    /**
     * Application context taken in onCreate, used for resources, storage, Glide loads, toasts and
     * local broadcasts; mActivity is this activity, used where an activity instance is handed on.
     */
    private Context mContext;
    private Activity mActivity;

    private io.velbetia.gamechanger.databinding.ActivityMatchCentreBinding binding;

    /**
     * The fixture currently on screen, replaced by each successful getSingleMatch response; click
     * handlers that read this field get the latest copy at click time.
     */
    public Fixture fixture;
    /**
     * ID of the club's own side in this fixture, chosen in onCreate from team index 0 when
     * HomeOrAway is "Home" and index 1 otherwise; it keys the squad lookup and the config
     * ticketing map.
     */
    private String teamID;

    /**
     * matchReport is set when the slug lookup finds a native article; matchReportIsExternal is
     * true when that lookup failed, telling the report button to open the fixture's report link in
     * a browser tab instead.
     */
    private News matchReport;
    private BrivoLixVideoData highlightsVideo;
    private boolean matchReportIsExternal;
    /**
     * Players from SquadViewModel; null until the first emission, then passed to the tabs in their
     * bundle or in the update broadcast.
     */
    public List<Player> squadList;
    /**
     * From a resource flag; when true, signed-in users get the non-subscriber actions instead of
     * the live buttons.
     */
    private boolean liveButtonsDisabled = false;
    private MatchEventsAdapter homeEventsAdapter;
    private MatchEventsAdapter awayEventsAdapter;

    /**
     * Period seen on the previous addFixtureToScreen pass. Starting empty means the first pass
     * always calls enableScroll or disableScroll; later passes do so only when the period text
     * changes, such as PreMatch giving way to another period.
     */
    private String previousState = "";
    /**
     * Taken from the fixture; when true the live buttons are shown and active regardless of date,
     * period or countdown.
     */
    private boolean forceLiveButtons = false;

    /**
     * Minutes before kick-off at which Watch Live (30) and Listen Live (15) become active;
     * compared with minutesUntil only while hoursUntil is 0.
     */
    private int videoEnableButtonMins = 30;
    private int audioEnableButtonMins = 15;

    private CountDownTimer countDownTimer;
    /**
     * Countdown parts written by the timer's onTick. They start at -1, which fails the hoursUntil
     * == 0 test in the live-button checks, and are set to 0 once kick-off has passed.
     */
    private long daysUntil;
    private long hoursUntil;
    private long minutesUntil;
    private long secondsUntil;

    /**
     * Stored config read once in onCreate; its hide-tickets flag seeds hideBuyTickets, which
     * setScreenActions then recomputes from the ticket links on every pass.
     */
    private ConfigResponse config;
    private boolean hideBuyTickets;

    /**
     * audioServiceBound is set only from LIVE_AUDIO_PLAYER_IS_LIVE replies; when true, the
     * activate methods keep the action buttons hidden behind the audio bar. audioTitle holds the
     * latest title from IS_LIVE or STARTED for showAudioControls.
     */
    private boolean audioServiceBound;
    private String audioTitle;

    /**
     * Last known position class of the collapsing app bar, kept by onOffsetChangedListener so it
     * swaps toolbars only when the class changes.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Reads flags and config, takes the fixture from the intent, wires the back button, audio
     * broadcasts and app-bar listener, then builds the screen. A fixture marked custom closes the
     * activity at once; any other is drawn straight away from the passed copy and redrawn when
     * fresher data or the squad arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = io.velbetia.gamechanger.databinding.ActivityMatchCentreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = getApplicationContext();
        mActivity = this;
        setTranslucentStatus(mContext, false);
        // Portrait is forced unless the device is a tablet and the build allows landscape; both
        // flags come from resources.
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        boolean landscapeAllowed = getResources().getBoolean(R.bool.landscape_allowed);
        if (!isTablet || !landscapeAllowed) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        liveButtonsDisabled = mContext.getResources().getBoolean(R.bool.disable_match_centre_live_buttons);

        setSponsor();

        config = StorageUtil.getInstance(mContext).getConfig();
        if (config != null) {
            if (config.getSport().getFootball().getHideBuyTickets() != null) {
                hideBuyTickets = config.getSport().getFootball().getHideBuyTickets();
            }
        }

        // -1 marks that no countdown tick has happened yet, for the live-button checks.
        daysUntil = -1;
        hoursUntil = -1;
        minutesUntil = -1;
        secondsUntil = -1;

        Intent i = getIntent();
        // Callers must supply FIXTURE_DATA with two teams, because the analytics event below reads
        // both team names.
        fixture = (Fixture) i.getSerializableExtra("FIXTURE_DATA");
        // When true, a fresh copy is also requested from the fixture API; the passed copy is still
        // drawn immediately.
        boolean requiresFixtureData = i.getBooleanExtra("REQUIRES_FIXTURE_DATA", false);

        HashMap<String, String> eventParams = new HashMap();
        eventParams.put("Match_ID", fixture.getMatchID());
        // The title takes the form "Home v Away" from team index 0 then 1, for example "Rovers v
        // United".
        eventParams.put("Match_Title", fixture.getTeamData().get(0).getTeamName() + " v " + fixture.getTeamData().get(1).getTeamName());
        AnalyticsManager.getInstance(mContext).sendEvent("Match_Centre_Screen_Views", eventParams);

        // The toolbar back arrow behaves like the system back button.
        binding.toolbarBack.setOnClickListener((View.OnClickListener) view ->  onBackPressed());

        // One receiver is registered for seven actions; the single unregister call in onDestroy
        // removes it from all of them.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_STARTED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_PAUSED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_PLAY"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_STOP"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_RESUME"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_CLOSED"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("LIVE_AUDIO_PLAYER_IS_LIVE"));
        // Asks the audio player whether it is running; the answer returns as
        // LIVE_AUDIO_PLAYER_IS_LIVE. LocalBroadcastManager delivers asynchronously on the main
        // thread, so the hide on the next line runs before any reply can show the bar.
        Intent checkIntent = new Intent("LIVE_AUDIO_PLAYER_IS_LIVE_CHECK");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(checkIntent);
        binding.audioControlContainer.setVisibility(View.GONE);

        // Swaps between the full toolbar and the compact score toolbar as the header collapses and
        // expands.
        binding.appbar.addOnOffsetChangedListener(onOffsetChangedListener);

        if(fixture != null) {

            // Custom fixtures have no match centre: a toast is shown and the activity finishes
            // before any other setup.
            if (fixture.getCustom()) {
                matchCentreUnavailable();
                return;
            }

            forceLiveButtons = fixture.getForceVideoAudioButtonsToAppear();

            // The request runs in the background; addFixtureToScreen below draws the passed
            // fixture now, and the response redraws with the fresh copy.
            if (requiresFixtureData) {
               getSingleMatch(fixture);
            }

            addFixtureToScreen(fixture);

            // Any HomeOrAway value other than "Home" is treated as away; the value must be
            // non-null.
            if(fixture.getHomeOrAway().equals("Home")) {
                teamID = fixture.getTeamData().get(0).getTeamID();
            }
            else {
                teamID = fixture.getTeamData().get(1).getTeamID();
            }

            // When the squad arrives, the whole screen is drawn again with it.
            getSquadData(teamID);


        }

    }

    /**
     * Shows the match-centre sponsor block when SponsorManager has a sponsor for this screen key;
     * supporting text and logo are set only when present, and without a sponsor the block keeps
     * its layout visibility.
     */
    private void setSponsor() {
        Sponsor sponsor = SponsorManager.getInstance(mContext).getSponsor("matchCentre_FirstTeam_App");
        if (sponsor != null) {
            binding.sponsorContainer.setVisibility(View.VISIBLE);
            if (sponsor.getSupportingText() != null) {
                binding.sponsorSupportingText.setText(sponsor.getSupportingText());
            }
            if (sponsor.getImageKey() != null) {
                // The logo address is the image handler base followed by the sponsor's image key.
                Log.d(TAG, "setSponsor: " + GcApiUrlsJvm.IMAGE_HANDLER_URL + sponsor.getImageKey());
                Glide.with(mContext)
                        .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + sponsor.getImageKey())
                        .fitCenter()
                        .into(binding.sponsorLogo);
            }

            if (sponsor.getLink() != null) {
                binding.sponsorLogo.setOnClickListener((View.OnClickListener) view -> {
                });
            }
        }
    }

    /**
     * Central redraw, called repeatedly. Each pass restarts the highlights and report lookups,
     * refreshes the fan panels, background, date, venue and competition crest, and resets the
     * action buttons. PreMatch fixtures show the countdown and, only on match day, the tabs and
     * compact scoreboard; every other period shows tabs, scoreboard and in-match details.
     */
    private void addFixtureToScreen(Fixture fixture) {
        if (fixture != null) {
            getMatchVideoHighlights(fixture);
            getMatchReport(fixture);

            addFanEngagementElements(fixture);

            setBackgroundImage(fixture);

            // A custom kick-off text, when present, replaces the formatted UTC time.
            if (fixture.getKickOffTime_Custom() != null) {
                binding.matchCentreDate.setText(fixture.getKickOffTime_Custom());
            }
            else {
                binding.matchCentreDate.setText(DateUtil.formatFixtureDate(mContext,
                        fixture.getKickOffUTC(), fixture.getKickOffTZ()));
            }

            binding.matchCentreLocation.setText(fixture.getVenue());

            // The white competition crest is used only when the resource flag asks for it and a
            // white image exists; otherwise the full-colour image, if any. With neither, the crest
            // view is left as it was.
            if (fixture.getCompetitionIcons() != null) {
                if (mContext.getResources().getBoolean(R.bool.use_white_comp_logo_in_match_centre) &&
                        fixture.getCompetitionIcons().getPillWhiteColour() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillWhiteColour())
                            .fitCenter()
                            .into(binding.matchCentreCompetitionCrest);
                }
                else if(fixture.getCompetitionIcons().getPillFullColour() != null) {
                    Glide.with(mContext)
                            .load(GcApiUrlsJvm.IMAGE_HANDLER_URL + fixture.getCompetitionIcons().getPillFullColour())
                            .fitCenter()
                            .into(binding.matchCentreCompetitionCrest);
                }
            }

            // Runs before setCountdownTimer below, so the live-button checks inside it see the
            // countdown values from the previous tick or pass, which are -1 on the very first
            // pass.
            setScreenActions(fixture);

            // Exact string comparison; getPeriod must be non-null.
            if (fixture.getPeriod().equals("PreMatch")) {
                showPreMatchElements(fixture);
                setCountdownTimer(fixture);

                // On match day a PreMatch fixture already gets the scrolling header, the tabs and
                // the compact scoreboard.
                if (DateUtil.matchIsToday(mContext, fixture.getKickOffUTC())) {
                    // Scroll flags and behaviour are reset only when the period differs from the
                    // last pass, as on the first pass, when previousState is empty.
                    if (!previousState.equals(fixture.getPeriod())) {
                        enableScroll();
                    }
                    previousState = fixture.getPeriod();

                    setupMatchCentreTabs(fixture);

                    setupToolbarScoreboard(fixture);
                }
                else {
                    // Before match day the header fills the screen without collapsing, and the
                    // tabs and pager are hidden.
                    if (!previousState.equals(fixture.getPeriod())) {
                        disableScroll();
                    }

                    previousState = fixture.getPeriod();

                    binding.tabs.setVisibility(View.GONE);
                    binding.viewpager.setVisibility(View.GONE);

                    // Nested scrolling on the pager is switched off here and back on by
                    // setupMatchCentreTabs.
                    binding.viewpager.setNestedScrollingEnabled(false);
                }
            }
            else {
                if (!previousState.equals(fixture.getPeriod())) {
                    enableScroll();
                }
                previousState = fixture.getPeriod();

                setupMatchCentreTabs(fixture);

                setupToolbarScoreboard(fixture);

                showInMatchElements(fixture);
            }
        }
    }


    /**
     * Chooses between two fan panels. If this is the stored featured match, still at PreMatch and
     * without lineups, the panel gets buttons that open the score and lineup predictors. Any other
     * fixture instead shows share buttons for predictions already saved under this match ID, and
     * the panel is hidden when there are none.
     */
    private void addFanEngagementElements(Fixture fixture) {

        Fixture featuredMatch = StorageUtil.getInstance(mContext).getFeaturedMatch();

        if (featuredMatch != null && featuredMatch.getMatchID().equals(fixture.getMatchID()) && fixture.getPeriod().equals("PreMatch") && !fixture.lineupsAvailable()) {
            binding.fanEngagementPregameContainer.setVisibility(View.VISIBLE);
            binding.fanEngagementContainer.setVisibility(View.GONE);

            binding.scorePredictor.setOnClickListener((View.OnClickListener) view -> {
                // Each predictor receives the fixture under the extra key "FIXTURE".
                Intent intent =  new Intent(this, ScorePredictorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("FIXTURE", fixture);
                intent.putExtras(bundle);
                startActivity(intent);
            });

            binding.lineupPredictor.setOnClickListener((View.OnClickListener) view -> {
                Intent intent =  new Intent(this, LineupPredictorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("FIXTURE", fixture);
                intent.putExtras(bundle);
                startActivity(intent);
            });

        }
        else {
            binding.fanEngagementContainer.setVisibility(View.VISIBLE);
            binding.fanEngagementPregameContainer.setVisibility(View.GONE);

            ScorePrediction scorePrediction = StorageUtil.getInstance(mContext).getScorePrediction(fixture.getMatchID());
            if (scorePrediction != null) {
                binding.scorePrediction.setVisibility(View.VISIBLE);
                // Opens the share dialog with both the fixture and the stored prediction.
                binding.scorePrediction.setOnClickListener((View.OnClickListener) view -> {
                    Intent intent =  new Intent(this, ShareDialogActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("FIXTURE", fixture);
                    bundle.putSerializable("SCORE_PREDICTION", scorePrediction);
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
            }
            else {
                binding.scorePrediction.setVisibility(View.GONE);
            }

            LineupPrediction lineupPrediction = StorageUtil.getInstance(mContext).getLineupPrediction(fixture.getMatchID());
            if (lineupPrediction != null){
                binding.lineupPrediction.setVisibility(View.VISIBLE);
                binding.lineupPrediction.setOnClickListener((View.OnClickListener) view -> {
                    Intent intent =  new Intent(this, ShareDialogActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("FIXTURE", fixture);
                    bundle.putSerializable("LINEUP_PREDICTION", lineupPrediction);
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
            }
            else {
                binding.lineupPrediction.setVisibility(View.GONE);
            }

            // With neither prediction saved there is nothing to share, so the container shown
            // above is hidden again.
            if (scorePrediction == null && lineupPrediction == null) {
                binding.fanEngagementContainer.setVisibility(View.GONE);
            }

        }
    }


    /**
     * The fixture draws its own background into the header image view.
     */
    private void setBackgroundImage(Fixture fixture) {
        fixture.setFixtureBackground(mContext, binding.matchCentreBackground, null);
    }

    /**
     * Slides the audio bar into view in place of the match action buttons. The bar's controls are
     * re-enabled with the current title first, because closing the bar disables them. Once the 300
     * ms slide ends, the button shows the pause icon to match a running player.
     */
    private void showAudioControls() {
        if (binding.audioControlContainer != null) {
            enableAudioControls(audioTitle);
            binding.matchCentreActionsContainer.setVisibility(View.GONE);
            binding.audioControlContainer.setVisibility(View.VISIBLE);
            binding.audioControlContainer.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            binding.audioControls.audioControlBarPlayPause.setImageDrawable(getDrawable(R.drawable.ic_pause_black_24dp));
                        }
                    });
        }
    }





    /**
     * Requests the latest copy of this fixture by match ID, season ID and teamID. On success it
     * replaces the fixture field and redraws the screen, or closes the screen if the fresh copy is
     * custom. Failures are only logged, and the screen keeps its last data. It is called from
     * onCreate when asked and from mHandlerTask each minute.
     */
    private void getSingleMatch(Fixture fixture) {
        RetrofitApiManager manager = RetrofitApiManager.INSTANCE;
        manager.getGamechangerApi().getFixture(GcApiUrlsJvm.FIXTURE_SINGLE_URL, fixture.getMatchID(), String.valueOf(fixture.getSeasonID()), teamID).enqueue(new Callback<SingleFixtureResponse>() {

            @Override
            public void onResponse(Call<SingleFixtureResponse> call, Response<SingleFixtureResponse> response) {
                Log.d(TAG, "onResponse: " + response.raw());
                // response.body() is null for HTTP error codes, so the check below lets only
                // successful responses past this line.
                if (response.body() != null && response.body().getBody() != null) {
                    MatchCentreActivity.this.fixture = response.body().getBody();
                    // The same custom check as in onCreate, applied to the fresh copy.
                    if (!MatchCentreActivity.this.fixture.getCustom()) {
                        addFixtureToScreen(MatchCentreActivity.this.fixture);
                    }
                    else {
                        matchCentreUnavailable();
                    }
                }
            }

            @Override
            public void onFailure(Call<SingleFixtureResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t);
            }
        });
    }

    /**
     * Shows a toast, then finishes; onCreate returns right after calling this so nothing else is
     * drawn.
     */
    private void matchCentreUnavailable() {
        Toast.makeText(mContext, "Match centre unavailable", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Looks up the match report as a native news article, using the report link's path as the post
     * slug. A found article makes the report button open it in-app. If the request fails, the
     * button still appears but opens the raw link in a browser tab. Without media assets or a
     * report link, no report button is shown from here.
     */
    private void getMatchReport(Fixture fixture) {
        if (fixture.getMediaAssets() != null && fixture.getMediaAssets().getMatchReportUrl() != null) {
            String matchReportUrl = null;
            try {
                // For a full link only the path is kept, so a link ending in /news/match-report
                // yields "/news/match-report"; text that does not parse as a URL is used whole as
                // the slug.
                URL url = new URL(fixture.getMediaAssets().getMatchReportUrl());
                matchReportUrl = url.getPath();
            } catch (MalformedURLException e) {
                matchReportUrl = fixture.getMediaAssets().getMatchReportUrl();
            }

            Log.d(TAG, "Match Report: " +matchReportUrl);
            if (matchReportUrl != null) {

                // Builds NEWS_BY_SLUG with the slug as the postSlug query value;
                // appendQueryParameter encodes it, so the slashes in the path are escaped.
                Uri.Builder builder = new Uri.Builder();
                builder.encodedPath(GcApiUrlsJvm.NEWS_BY_SLUG);
                builder.appendQueryParameter("postSlug", matchReportUrl);

                String url = builder.build().toString();
                Log.d(TAG, url);
                JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                        response -> {

                            Log.d(TAG, response.toString());
                            try {
                                // The response's "body" field holds a JSON array string of
                                // articles; only the first is used, and an empty array shows no
                                // button.
                                List<News> newsStories = new Gson().fromJson(response.getString("body"), new TypeToken<List<News>>() {}.getType());

                                if (newsStories != null && !newsStories.isEmpty()) {
                                    matchReportIsExternal = false;
                                    matchReport = newsStories.get(0);
                                    // Content is cleared, so the article passed to
                                    // NativeNewsActivity carries no body content.
                                    matchReport.setContent(null);
                                    displayMatchReport();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        },
                        error -> {

                            Log.d(TAG, error.toString());

                            // Checks the built request address, not the fixture link; when it
                            // passes, the report button falls back to opening the fixture's link
                            // externally.
                            if (URLUtil.isValidUrl(url)) {
                                Log.d(TAG, "URL VALID");
                                matchReportIsExternal = true;
                                displayMatchReport();
                            }
                            else {
                                Log.d(TAG, "URL NOT VALID");
                            }
                        }
                );

                // 5-second timeout with the library's default retry count and backoff multiplier.
                req.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                OkHttpAdapter.INSTANCE.enqueueRequest(req);

            }
        }
    }

    /**
     * Shows the report button, which decides at click time from matchReportIsExternal whether to
     * open the stored article natively, with an analytics event, or the fixture's report link in a
     * browser tab.
     */
    private void displayMatchReport() {
        binding.matchCentreReportButton.setVisibility(View.VISIBLE);
        binding.matchCentreReportButton.setOnClickListener((View.OnClickListener) view -> {

            if (! matchReportIsExternal) {
                if (matchReport != null) {
                    Log.d(TAG, "MATCH REPORT:" + matchReport.getPostTitle());

                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("News_ID", matchReport.getPostID());
                    eventParams.put("News_Title", matchReport.getPostTitle());
                    AnalyticsManager.getInstance(mContext).sendEvent("Match_Centre_Report_Selected", eventParams);

                    Intent intent = new Intent(this, NativeNewsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("NEWS_ITEM", matchReport);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                }
            }
            else {
                // Reads the fixture field's current media assets, which a later fetch may have
                // replaced.
                if (fixture.getMediaAssets().getMatchReportUrl() != null) {
                    Log.d(TAG, "MATCH REPORT EXTERNAL: " + fixture.getMediaAssets().getMatchReportUrl());
                    ChromeTabLauncher.getInstance(mActivity).launchChromeTab(Uri.parse(fixture.getMediaAssets().getMatchReportUrl()));
                }
            }
        });
    }



    /**
     * Asks the videos provider for the fixture's highlights video by ID; the result arrives in
     * getVideoSingleSuccess or getVideoSingleError. Without media assets or a highlights ID,
     * nothing happens.
     */
    private void getMatchVideoHighlights(Fixture fixture){
        if (fixture != null) {
            if (fixture.getMediaAssets() != null) {
                if (fixture.getMediaAssets().getHighlightsVideoID() != null) {
                    VideosProvider provider = Videos2Manager.getInstance(mActivity).getVideosProvider();
                    provider.getVideoSingle(fixture.getMediaAssets().getHighlightsVideoID(), this);
                }
            }
        }
    }

    /**
     * Parses a highlights feed JSON object into a VideoFeed and hands it to
     * displayVideoHighlights.
     */
    private void onHighlightsFeedResponse(JSONObject response) {
        Log.d(TAG, response.toString());
        VideoFeed videoFeed =  new Gson().fromJson(response.toString(), VideoFeed.class);
        displayVideoHighlights(videoFeed);
    }

    /**
     * Only logs the error.
     */
    private static void onHighlightsFeedError(VolleyError error) {
        Log.d(TAG, error.toString());
    }

    /**
     * Shows the highlights button, and a tap lets the provider play the returned video. A null
     * result leaves the button as it was.
     */
    @Override
    public void getVideoSingleSuccess(Videos2Data videoData) {
        if (videoData != null) {
            binding.matchCentreVideoHighlightsButtonButton.setVisibility(View.VISIBLE);
            binding.matchCentreVideoHighlightsButtonButton.setOnClickListener((View.OnClickListener) view -> {
                Videos2Manager.getInstance(mContext).getVideosProvider().onVideoClicked(MatchCentreActivity.this, videoData, null);
            });
        }
    }

    /**
     * Toast for a failed highlights lookup; addFixtureToScreen starts that lookup on every pass.
     */
    @Override
    public void getVideoSingleError() {
        Toast.makeText(mContext, "Video not found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the first feed item: it shows the highlights button, which sends an analytics event and
     * opens VideoPlayerActivity with that item. A null feed or empty item list shows nothing.
     */
    private void displayVideoHighlights(VideoFeed videoFeed) {
        if (videoFeed != null) {
            if (videoFeed.getItemData() != null) {
                if (videoFeed.getItemData().size() > 0) {
                    Log.d(TAG, "Highlights Video Available");
                    BrivoLixVideoData videoData = videoFeed.getItemData().get(0);
                    binding.matchCentreVideoHighlightsButtonButton.setVisibility(View.VISIBLE);

                    binding.matchCentreVideoHighlightsButtonButton.setOnClickListener((View.OnClickListener) view -> {
                        HashMap<String, String> eventParams = new HashMap();
                        eventParams.put("Video_Entry_ID", videoData.getMediaData().getEntryId());
                        eventParams.put("Video_Title", videoData.getMetaData().getTitle());
                        AnalyticsManager.getInstance(mContext).sendEvent("Match_Centre_Highlights_Selected", eventParams);

                        Intent intent = new Intent(this,  VideoPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("VIDEO_DATA", videoData);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    });
                }
            }
        }
    }

    /**
     * Decides which action buttons show. Every container is hidden first, so each pass starts
     * clean. The ticket link is then resolved and hideBuyTickets set, and finally either the live
     * or the non-subscriber actions are chosen. A FullTime fixture not played today keeps
     * everything hidden.
     */
    private void setScreenActions(Fixture fixture) {
        if (fixture != null) {

            binding.matchCentreNonSubActions.setVisibility(View.GONE);
            binding.matchCentreSubscriberActions.setVisibility(View.GONE);
            binding.matchCentrePackagesContainer.setVisibility(View.GONE);
            binding.matchCentreBuyTicketsContainer.setVisibility(View.GONE);
            binding.matchCentreListenLiveContainer.setVisibility(View.GONE);
            binding.matchCentreWatchLiveContainer.setVisibility(View.GONE);
            binding.matchCentreSubscriberActionsSplitter.setVisibility(View.GONE);

            // A non-empty ticket link in resources takes precedence over fixture and config links.
            String matchCentreTicketLink = mContext.getResources().getString(R.string.match_centre_ticket_link);
            if (!matchCentreTicketLink.isEmpty()) {
                binding.matchCentreBuyTickets.setOnClickListener((View.OnClickListener) view -> ChromeTabLauncher.getInstance(this).launchChromeTab(Uri.parse(matchCentreTicketLink)));
                hideBuyTickets = false;
            }
            else {
                // Otherwise the fixture's own ticket URL is used, then the config link for teamID
                // from getTeamTicketingLink; an empty result hides Buy Tickets.
                String ticketingUrl;
                if (fixture.getMediaAssets() != null && fixture.getMediaAssets().getTicketUrl() != null) {
                    ticketingUrl = fixture.getMediaAssets().getTicketUrl();
                }
                else {
                    ticketingUrl = getTeamTicketingLink();
                }

                if (ticketingUrl != null && !ticketingUrl.isEmpty()) {
                    Log.d(TAG, "setScreenActions: " + ticketingUrl);
                    binding.matchCentreBuyTickets.setOnClickListener((View.OnClickListener) view -> ChromeTabLauncher.getInstance(this).launchChromeTab(Uri.parse(ticketingUrl)));
                    hideBuyTickets = false;
                }
                else {
                    hideBuyTickets = true;
                }
            }

            Log.d(TAG, "setScreenActions: " + hideBuyTickets);


            // Outer gate: any fixture not at FullTime, or any fixture played today.
            if (!fixture.getPeriod().equals("FullTime") || DateUtil.matchIsToday(mContext, fixture.getKickOffUTC()) ) {
                // Live buttons apply on match day unless Postponed or Abandoned, or whenever
                // forceLiveButtons is set. For example, a FullTime match today still qualifies,
                // while a PreMatch match tomorrow does not.
                if ( (DateUtil.matchIsToday(mContext, fixture.getKickOffUTC())
                        && (
                        (!(fixture.getPeriod()).equals("Postponed")) &&
                                (!(fixture.getPeriod()).equals("Abandoned"))
                )
                ) || forceLiveButtons ) {
                    // Signed-in users with live buttons enabled get video and audio, audio only,
                    // or the packages step, depending on their entitlements; everyone else sees
                    // the non-subscriber actions.
                    if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn() && !liveButtonsDisabled) {
                        if (LoginManager.INSTANCE.getAuthMethod(mContext).userHasVideoEntitlements) {
                            activateLiveVideoAndAudio();
                        }
                        else if (LoginManager.INSTANCE.getAuthMethod(mContext).userHasAudioEntitlements) {
                            activateLiveAudio();
                        }
                        else {
                            showPackages();
                        }
                    }
                    else {
                        binding.matchCentreNonSubActions.setVisibility(View.VISIBLE);


                        // In this branch Buy Tickets stays hidden, as it was reset above.
                        if (fixture.getPeriod().equals("PreMatch")) {
                            binding.matchCentreBuyTicketsContainer.setVisibility(View.GONE);
                        }

                    }
                }
                else {
                    // Not match day, or Postponed or Abandoned today: non-subscriber actions, with
                    // Buy Tickets unless hideBuyTickets; both sign-in branches below do the same.
                    binding.matchCentreNonSubActions.setVisibility(View.VISIBLE);
                    binding.matchCentreSubscriberActions.setVisibility(View.GONE);
                    if (LoginManager.INSTANCE.getAuthMethod(mContext).isUserLoggedIn()) {
                        if (!hideBuyTickets) {
                            binding.matchCentreBuyTicketsContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        if (!hideBuyTickets) {
                            binding.matchCentreBuyTicketsContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks a ticket link from the config map keyed by teamID: the home link for home fixtures,
     * the away link otherwise, then the map's default, and finally the buy_tickets_url resource. A
     * missing teamID, config or map entry also ends at the resource link, so the result is never
     * null.
     */
    private String getTeamTicketingLink() {
        if (teamID != null) {
            ConfigResponse configResponse = StorageUtil.getInstance(mContext).getConfig();
            if (configResponse != null) {
                if (configResponse.getSport().getFootball().getMatchCentreTicketingURLs() != null) {

                    MatchCentreTicketingUrl urls = configResponse.getSport().getFootball().getMatchCentreTicketingURLs().get(teamID);

                    if (urls != null) {
                        if (fixture.getHomeOrAway().equals("Home") && urls.getHome() != null) {
                            return urls.getHome();
                        } else if (!fixture.getHomeOrAway().equals("Home") && urls.getAway() != null) {
                            return urls.getAway();
                        } else  if (urls.getDefault() != null) {
                            return urls.getDefault();
                        } else {
                            return mContext.getString(R.string.buy_tickets_url);
                        }
                    }
                }
            }

        }

        return mContext.getString(R.string.buy_tickets_url);
    }

    /**
     * Enables the bar's buttons, sets the title and wires the buttons to broadcasts for the audio
     * player. Play/pause sends the same action each time; the icon is updated later from the
     * player's PLAY, PAUSED and similar broadcasts.
     */
    private void enableAudioControls(String title) {
        binding.audioControls.audioControlBarPlayPause.setEnabled(true);
        binding.audioControls.audioControlBarClose.setEnabled(true);

        binding.audioControls.audioControlBarTitle.setText(title);

        binding.audioControls.audioControlBarPlayPause.setOnClickListener((View.OnClickListener) view -> {
            Intent audioPlayIntent = new Intent("LIVE_AUDIO_PLAYER_PLAY_FROM_MATCH_CENTRE");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(audioPlayIntent);
        });

        binding.audioControls.audioControlBarClose.setOnClickListener((View.OnClickListener) view -> {
            Log.d(TAG, "audioControlClose");
            Intent audioStopIntent = new Intent("LIVE_AUDIO_PLAYER_CLOSE_FROM_MATCH_CENTRE");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(audioStopIntent);
            // Slides the bar away at once, without waiting for the player's CLOSED reply; the
            // buttons stay disabled until showAudioControls runs again.
            liveAudioClosed();
            binding.audioControls.audioControlBarClose.setEnabled(false);
            binding.audioControls.audioControlBarPlayPause.setEnabled(false);
        });
    }

    /**
     * Slides the bar down by its own height over 300 ms, then hides it and brings back the match
     * action buttons. Used by the close button and by the player's CLOSED broadcast.
     */
    private void liveAudioClosed() {
        binding.audioControlContainer.animate()
                .translationY(binding.audioControlContainer.getHeight())
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.audioControlContainer.setVisibility(View.GONE);
                        binding.matchCentreActionsContainer.setVisibility(View.VISIBLE);
                    }
                });
    }



    private void showPackages(){
        mContext.getResources().getBoolean(R.bool.match_centre_show_packages);
    }

    private void launchTicketLink(String url, View view) {
        ChromeTabLauncher.getInstance(this).launchChromeTab(Uri.parse(url));
    }


    /**
     * Shows both Watch Live and Listen Live. Each becomes fully active once kick-off is within its
     * window, counted only in the final hour: 30 minutes for video and 15 for audio. It is also
     * active once the period has moved past PreMatch, or when forced. Before that it is drawn at
     * half opacity, and a tap only shows the not-yet-live message.
     */
    private void activateLiveVideoAndAudio() {
        Log.d(TAG, "activateLiveVideoAndAudio");


        // While the audio service is bound, the action buttons stay hidden so the audio bar keeps
        // their place.
        if (audioServiceBound) {
            binding.matchCentreActionsContainer.setVisibility(View.GONE);
        }

        binding.matchCentreSubscriberActions.setVisibility(View.VISIBLE);

        binding.matchCentreSubscriberActionsSplitter.setVisibility(View.VISIBLE);
        binding.matchCentreWatchLiveContainer.setVisibility(View.VISIBLE);
        binding.matchCentreListenLiveContainer.setVisibility(View.VISIBLE);

        // -- Watch Live Button

        if ((hoursUntil == 0 && minutesUntil <= videoEnableButtonMins) || (!fixture.getPeriod().equals("PreMatch")) || forceLiveButtons)
        {
            // Reached with, for example, 0 hours 25 minutes left (25 <= 30); with 1 hour 5 minutes
            // left it is not, because hoursUntil is not 0.
            binding.matchCentreWatchLive.setAlpha(1);
            binding.matchCentreWatchLive.setOnClickListener((View.OnClickListener) view -> {
                Log.d(TAG, "VIDEO CLICKED");
                // The fixture goes out in a local broadcast, and playback is left to the receiver
                // of MESSAGE_LIVE_VIDEO_PLAYER.
                Intent videoIntent = new Intent("MESSAGE_LIVE_VIDEO_PLAYER");
                videoIntent.putExtra("FIXTURE_DATA", fixture);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(videoIntent);
            });
        } else {
            // Dimmed, with a message instead of playback, until the window opens; the next pass
            // rechecks it.
            binding.matchCentreWatchLive.setAlpha(0.5f);
            binding.matchCentreWatchLive.setOnClickListener((View.OnClickListener) view -> {
                Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show();
            });
        }

        // -- Listen Live Button

        if ((hoursUntil == 0 && minutesUntil <= audioEnableButtonMins) || (!fixture.getPeriod().equals("PreMatch")) || forceLiveButtons)
        {
            // With 25 minutes left audio is still dimmed (25 > 15); with 10 minutes left it is
            // active.
            binding.matchCentreListenLive.setAlpha(1);
            binding.matchCentreListenLive.setOnClickListener((View.OnClickListener) view -> {
                Intent audioIntent = new Intent("MESSAGE_LIVE_AUDIO_PLAYER");
                audioIntent.putExtra("FIXTURE_DATA", fixture);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(audioIntent);
            });
        } else {
            binding.matchCentreListenLive.setAlpha(0.5f);
            binding.matchCentreListenLive.setOnClickListener((View.OnClickListener) view -> {
                Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show();
            });
        }
    }


    /**
     * Audio-only variant for users with audio but no video entitlement. The Watch Live container
     * and the splitter between the two buttons are hidden, and Listen Live follows the same
     * 15-minute rule.
     */
    private void activateLiveAudio() {
        Log.d(TAG, "activateLiveAudio");

        if (audioServiceBound) {
            binding.matchCentreActionsContainer.setVisibility(View.GONE);
        }

        binding.matchCentreSubscriberActions.setVisibility(View.VISIBLE);
        binding.matchCentreWatchLiveContainer.setVisibility(View.GONE);
        binding.matchCentreSubscriberActionsSplitter.setVisibility(View.GONE);
        binding.matchCentreListenLiveContainer.setVisibility(View.VISIBLE);

        // -- Listen Live Button

        if ((hoursUntil == 0 && minutesUntil <= audioEnableButtonMins) || (!fixture.getPeriod().equals("PreMatch")) || forceLiveButtons)
        {
            binding.matchCentreListenLive.setAlpha(1);
            binding.matchCentreListenLive.setOnClickListener((View.OnClickListener) view -> {
                Intent audioIntent = new Intent("MESSAGE_LIVE_AUDIO_PLAYER");
                audioIntent.putExtra("FIXTURE_DATA", fixture);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(audioIntent);
            });
        } else {
            binding.matchCentreListenLive.setAlpha(0.5f);
            binding.matchCentreListenLive.setOnClickListener((View.OnClickListener) view -> {
                Toast.makeText(mContext, mContext.getString(R.string.stream_not_yet_live_message), Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * Fills the compact toolbar shown when the header is collapsed: team initials, scores once
     * past PreMatch, a dash in the time slot, and both crests, using alternate crests when the
     * resource flag says so. Team index 0 is home and index 1 is away throughout.
     */
    private void setupToolbarScoreboard(Fixture fixture) {

        binding.toolbarMatchHomeTeam.setText(fixture.getTeamData().get(0).getTeamNameInitials());
        binding.toolbarMatchAwayTeam.setText(fixture.getTeamData().get(1).getTeamNameInitials());

        // In PreMatch the score views keep whatever they held before.
        if (!fixture.getPeriod().equals("PreMatch")) {
            binding.toolbarMatchHomeScore.setText(fixture.getTeamData().get(0).getScore());
            binding.toolbarMatchAwayScore.setText(fixture.getTeamData().get(1).getScore());
        }

        binding.toolbarMatchTime.setText("-");

        boolean useAltHeaderImage = mContext.getResources().getBoolean(R.bool.match_centre_use_alt_crest);
        Uri imgUri = ImageUtil.getTeamCrestUri(mContext, fixture, 0, useAltHeaderImage);
        Glide.with(mContext)
                .load(imgUri)
                .into(binding.toolbarMatchHomeCrest);

        imgUri = ImageUtil.getTeamCrestUri(mContext, fixture, 1, useAltHeaderImage);
        Glide.with(mContext)
                .load(imgUri)
                .into(binding.toolbarMatchAwayCrest);
    }


    /**
     * Fills the in-match panel from the fixture and hides the pre-match panel; details with no
     * value are hidden rather than left blank.
     */
    private void showInMatchElements(Fixture fixture) {
        binding.matchCentreInMatchContainer.setVisibility(View.VISIBLE);
        binding.matchCentrePreMatchContainer.setVisibility(View.GONE);


        if (fixture.getAttendance() != null) {
            // Attendance must be numeric text, since Double.parseDouble throws on anything else;
            // "#,###" groups thousands, so "12345" becomes "12,345".
            double attendance = Double.parseDouble(fixture.getAttendance());

            DecimalFormat formatNum = new DecimalFormat("#,###");
            String formattedAttendance = formatNum.format(attendance);
            binding.matchCentreAttendance.setText(formattedAttendance);
            binding.matchCentreAttendance.setVisibility(View.VISIBLE);
        }
        else {
            binding.matchCentreAttendance.setVisibility(View.GONE);
        }

        if (fixture.getMatchOfficial() != null) {
            if (fixture.getMatchOfficial().size() > 0) {
                // The first official listed is shown as the referee, first name then surname.
                if (fixture.getMatchOfficial().get(0) != null) {
                    binding.matchCentreReferee.setText(fixture.getMatchOfficial().get(0).getFirstName() + " " + fixture.getMatchOfficial().get(0).getSurname());
                    binding.matchCentreReferee.setVisibility(View.VISIBLE);
                }
                else {
                    binding.matchCentreReferee.setVisibility(View.GONE);
                }
            }
            else {
                binding.matchCentreReferee.setVisibility(View.GONE);
            }
        }
        else {
            binding.matchCentreReferee.setVisibility(View.GONE);
        }

        // Known periods map to a short status; any other period text counts as live and shows the
        // minute.
        switch (fixture.getPeriod()) {
            case "PreMatch":
                binding.matchCentreStatus.setVisibility(View.GONE);
                break;
            // Half time hides the minute counter; the other fixed statuses leave it as it was.
            case "HalfTime":
                binding.matchCentreStatus.setText("HT");
                binding.matchCentreStatus.setVisibility(View.VISIBLE);
                binding.matchCentreMinutes.setVisibility(View.GONE);
                break;
            case "FullTime":
                binding.matchCentreStatus.setText("FT");
                binding.matchCentreStatus.setVisibility(View.VISIBLE);
                break;
            case "Postponed":
                binding.matchCentreStatus.setText("POSTPONED");
                binding.matchCentreStatus.setVisibility(View.VISIBLE);
                break;
            case "Abandoned":
                binding.matchCentreStatus.setText("ABANDONED");
                binding.matchCentreStatus.setVisibility(View.VISIBLE);
                break;
            case "Cancelled":
                binding.matchCentreStatus.setText("CANCELLED");
                binding.matchCentreStatus.setVisibility(View.VISIBLE);
                break;
            default:
                binding.matchCentreStatus.setText("LIVE");
                binding.matchCentreStatus.setVisibility(View.VISIBLE);

                // Reads the fixture field, which every shown caller also passes in as the
                // argument; minute "67" shows as "67' MINS".
                if (this.fixture.getMatchMinute() != null) {
                    binding.matchCentreMinutes.setText(this.fixture.getMatchMinute() + "' MINS");
                    binding.matchCentreMinutes.setVisibility(View.VISIBLE);
                }
        }

        // The short team name is preferred, and the full name is used when there is none.
        binding.matchCentreHomeTeam.setText(fixture.getTeamData().get(0).getShortTeamName() != null ? fixture.getTeamData().get(0).getShortTeamName() : fixture.getTeamData().get(0).getTeamName());
        binding.matchCentreAwayTeam.setText(fixture.getTeamData().get(1).getShortTeamName() != null ? fixture.getTeamData().get(1).getShortTeamName() : fixture.getTeamData().get(1).getTeamName());
        binding.matchCentreHomeScore.setText(fixture.getTeamData().get(0).getScore());
        binding.matchCentreAwayScore.setText(fixture.getTeamData().get(1).getScore());

        // The penalty line appears only when both sides have a shoot-out score. The side named
        // comes first with its own tally first, so home 4 and away 3 gives the home team's name
        // followed by "win 4-3 on penalties". When home is not ahead, the away side is named.
        if (fixture.getTeamData().get(0).getPenaltyShootOutScore() != null && fixture.getTeamData().get(1).getPenaltyShootOutScore() != null) {
            int homePenalties = Integer.valueOf(fixture.getTeamData().get(0).getPenaltyShootOutScore());
            int awayPenalties = Integer.valueOf(fixture.getTeamData().get(1).getPenaltyShootOutScore());

            if (homePenalties > awayPenalties) {
                binding.matchCentreExtraInfo.setText(fixture.getTeamData().get(0).getTeamName() + " win " + homePenalties + "-" + awayPenalties + " on penalties");
                binding.matchCentreExtraInfo.setVisibility(View.VISIBLE);
            }
            else {
                binding.matchCentreExtraInfo.setText(fixture.getTeamData().get(1).getTeamName() + " win " + awayPenalties + "-" + homePenalties + " on penalties");
                binding.matchCentreExtraInfo.setVisibility(View.VISIBLE);
            }
        }
        else {
            binding.matchCentreExtraInfo.setVisibility(View.GONE);
        }

        // The in-match panel always uses the standard crests, unlike the header views, which
        // honour the alternate-crest flag.
        Uri imgUri = ImageUtil.getTeamCrestUri(mContext, fixture, 0, false);
        Glide.with(mContext).load(imgUri).into(binding.matchCentreHomeCrest);
        imgUri = ImageUtil.getTeamCrestUri(mContext, fixture, 1, false);
        Glide.with(mContext).load(imgUri).into(binding.matchCentreAwayCrest);


        // New adapters are created on every pass, so each redraw replaces the event lists with the
        // fixture's current events.
        binding.matchCentreHomeEvents.setLayoutManager(new LinearLayoutManager(mContext));
        binding.matchCentreAwayEvents.setLayoutManager(new LinearLayoutManager(mContext));
        homeEventsAdapter = new MatchEventsAdapter(mContext, fixture.getTeamData().get(0).getTeamEvents());
        binding.matchCentreHomeEvents.setAdapter(homeEventsAdapter);

        awayEventsAdapter = new MatchEventsAdapter(mContext, fixture.getTeamData().get(1).getTeamEvents());
        binding.matchCentreAwayEvents.setAdapter(awayEventsAdapter);

    }


    /**
     * Fills the pre-match panel with team names and crests and hides the in-match panel.
     */
    private void showPreMatchElements(Fixture fixture) {
        binding.matchCentrePreMatchContainer.setVisibility(View.VISIBLE);
        binding.matchCentreInMatchContainer.setVisibility(View.GONE);

        binding.matchCentreHomeTeamPre.setText(fixture.getTeamData().get(0).getShortTeamName() != null ? fixture.getTeamData().get(0).getShortTeamName() : fixture.getTeamData().get(0).getTeamName());
        binding.matchCentreAwayTeamPre.setText(fixture.getTeamData().get(1).getShortTeamName() != null ? fixture.getTeamData().get(1).getShortTeamName() : fixture.getTeamData().get(1).getTeamName());

        boolean useAltHeaderImage = mContext.getResources().getBoolean(R.bool.match_centre_use_alt_crest);
        Uri imgUri = ImageUtil.getTeamCrestUri(mContext, fixture, 0, useAltHeaderImage);

        Glide.with(mContext).load(imgUri).into(binding.matchCentreHomeCrestPre);

        imgUri = ImageUtil.getTeamCrestUri(mContext, fixture, 1, useAltHeaderImage);
        Glide.with(mContext).load(imgUri).into(binding.matchCentreAwayCrestPre);
    }

    /**
     * Starts a one-second countdown to kick-off, cancelling any running timer first so repeated
     * passes never leave two timers writing the fields. If kick-off has passed, the fields are
     * zeroed and the countdown is hidden; when the timer ends, it hides the countdown too.
     */
    private void setCountdownTimer(Fixture fixture) {
        Log.d(TAG, "setCountdownTimer");

        long today = System.currentTimeMillis();
        long kickOffUTCTimestamp = fixture.getKickOffUTCTimestamp();
        long distanceKickOff = kickOffUTCTimestamp - today;

        if (distanceKickOff > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            countDownTimer = new CountDownTimer(distanceKickOff, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into parts: 90,061,000 ms gives 1 day, leaving
                    // 3,661,000 ms for 1 hour, then 61,000 ms for 1 minute and 1 second.
                    daysUntil = ((millisUntilFinished / 1000) / 86400);
                    millisUntilFinished -= daysUntil * 86400000;
                    hoursUntil = millisUntilFinished / 3600000;
                    millisUntilFinished -= hoursUntil * 3600000;
                    minutesUntil = millisUntilFinished / 60000;
                    millisUntilFinished -= minutesUntil * 60000;
                    secondsUntil = millisUntilFinished / 1000;

                    // Two-digit padding; 100 days or more print in full.
                    String sDays = String.format("%02d", daysUntil);
                    binding.matchCentreCountdownTimerDays.setText(sDays);

                    String sHours = String.format("%02d", hoursUntil);
                    binding.matchCentreCountdownTimerHours.setText(sHours);

                    String sMinutes = String.format("%02d", minutesUntil);
                    binding.matchCentreCountdownTimerMinutes.setText(sMinutes);

                    String sSeconds = String.format("%02d", secondsUntil);
                    binding.matchCentreCountdownTimerSeconds.setText(sSeconds);
                }

                @Override
                public void onFinish() {
                    binding.matchCentreCountdownContainer.setVisibility(View.GONE);
                }
            }.start();
        }
        else {
            daysUntil = 0;
            hoursUntil = 0;
            minutesUntil = 0;
            secondsUntil = 0;

            binding.matchCentreCountdownContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The first call builds five tabs and a pager adapter from a bundle holding the fixture and
     * squad. Later calls, detected by a non-zero tab count, instead broadcast
     * "match-centre-update" with the new fixture and squad so existing pages can refresh.
     */
    private void setupMatchCentreTabs(Fixture fixture) {
        binding.tabs.setVisibility(View.VISIBLE);
        binding.viewpager.setVisibility(View.VISIBLE);

        binding.viewpager.setNestedScrollingEnabled(true);

        if (binding.tabs.getTabCount() == 0) {
            String[] tabTitles = new String[]{"Min by min", "Lineups", "Stats", "Today's Games", "Table"};


            binding.tabs.removeAllTabs();

            // Five placeholder tabs make the count non-zero; TabLayoutMediator.attach below
            // repopulates the tabs from the adapter and titles them through setTabTitle.
            for (int i=0; i<5; i++){
                binding.tabs.addTab(binding.tabs.newTab());
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("MATCH_CENTRE_FIXTURE", fixture);
            // squadList may still be null here; a later pass sends it in the update broadcast.
            bundle.putSerializable("MATCH_CENTRE_SQUAD_LIST", (Serializable) squadList);

            ParentTabsPagerAdapter pagerAdapter = new ParentTabsPagerAdapter(getLifecycle(), getSupportFragmentManager(), tabTitles, bundle);
            binding.viewpager.setAdapter(pagerAdapter);

            // Turns off saving and restoring of the pager's view state.
            binding.viewpager.setSaveEnabled(false);

            binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);

            TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> pagerAdapter.setTabTitle(tabTitles, position, tab));
            mediator.attach();



            // The font file is named by the tab_font string and loaded from assets; it is applied
            // to the first tab now and to each tab whose selection changes.
            final Typeface tabFont = Typeface.createFromAsset(getAssets(), getString(R.string.tab_font));
            setTabTypeface(binding.tabs.getTabAt(0), tabFont);

            binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    setTabTypeface(tab, tabFont);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    setTabTypeface(tab, tabFont);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        else {
            Intent fixtureStatsIntent = new Intent("match-centre-update");
            Bundle bundle = new Bundle();
            bundle.putSerializable("FIXTURE_DATA", fixture);
            bundle.putSerializable("MATCH_CENTRE_SQUAD_LIST", (Serializable) squadList);
            fixtureStatsIntent.putExtras(bundle);
            LocalBroadcastManager.getInstance(this).sendBroadcast(fixtureStatsIntent);
        }
    }

    /**
     * Sets the font on every TextView directly inside the tab's view.
     */
    private void setTabTypeface(TabLayout.Tab tab, Typeface tabFont) {
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            View tabChild = tab.view.getChildAt(i);
            if (tabChild instanceof TextView) {
                ((TextView) tabChild).setTypeface(tabFont);
            }
        }
    }


    /**
     * Freezes the header. The app bar and collapsing toolbar are made to fill the screen, the
     * scroll flags are cleared, and the app bar behaviour is removed so the header cannot
     * collapse. Used before match day, when the tabs are hidden.
     */
    public void disableScroll() {
        binding.appbar.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.collapsingToolbar.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        layoutParams.setScrollFlags(0);
        binding.collapsingToolbar.setLayoutParams(layoutParams);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams();
        params.setBehavior(null);
        binding.appbar.setLayoutParams(params);
    }

    /**
     * Opposite of disableScroll: a wrap-content app bar, scroll plus exit-until-collapsed flags,
     * and a fresh AppBarLayout.Behavior. Scrolling the tabs then collapses the header down to the
     * toolbar and fires onOffsetChangedListener.
     */
    public void enableScroll() {
        binding.appbar.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        binding.collapsingToolbar.setLayoutParams(layoutParams);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams();
        params.setBehavior(new AppBarLayout.Behavior());
        binding.appbar.setLayoutParams(params);
    }


    /**
     * Observes the squad for teamID with this activity as lifecycle owner. Each emission stores
     * the list and redraws the whole screen, which repeats the report and highlights lookups.
     * Without a teamID, no squad is loaded.
     */
    private void getSquadData(String teamID) {
        if (teamID != null) {
            SquadViewModel viewModel = new SquadViewModel(getApplication(), teamID);
            viewModel.getSquads().observe(this, players -> {
                this.squadList = players;
                addFixtureToScreen(fixture);
            });
        }
    }

    /**
     * Stops the countdown and removes the audio receiver from all seven actions.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Only defers to the default back handling; the toolbar back arrow calls this too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Wraps the base context with ViewPump so views inflated here pass through its interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    /**
     * Refresh period for mHandlerTask: one minute.
     */
    private static final int INTERVAL = 1000 * 60; // 60 seconds
    Handler mHandler = new Handler();
    /**
     * Refresh loop on the main thread: it fetches the fixture unless the fixture is at FullTime,
     * then posts itself again a minute later. It keeps posting after full time, just without
     * fetching.
     */
    Runnable mHandlerTask = new Runnable()
    {
        @Override
        public void run() {

            if (fixture != null) {
                if (!fixture.getPeriod().equals("FullTime")) {
                    getSingleMatch(fixture);
                }
            }
            mHandler.postDelayed(mHandlerTask, INTERVAL);
        }
    };

    /**
     * Runs one refresh at once; run then keeps the loop going.
     */
    void startRepeatingTask()
    {
        mHandlerTask.run();
    }

    /**
     * Removes every pending post of the task, which ends the loop.
     */
    void stopRepeatingTask()
    {
        mHandler.removeCallbacks(mHandlerTask);
    }

    /**
     * Schedules the first refresh one minute after resume, not immediately.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();

        mHandler.postDelayed(mHandlerTask, INTERVAL);
    }

    /**
     * Stops the loop while the screen is not in the foreground; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopRepeatingTask();
    }

    /**
     * Mirrors the audio player's state in the bar. It shows the bar when the player reports live
     * or started, switches the play/pause icon on pause, stop, play and resume, and slides the bar
     * away on close.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            switch (intent.getAction()) {
                case "LIVE_AUDIO_PLAYER_IS_LIVE":
                    // A reply to the IS_LIVE check sent from onCreate. Like STARTED, it stores the
                    // title that showAudioControls reads.
                    audioServiceBound = intent.getBooleanExtra("AUDIO_SERVICE_BOUND", false);
                    audioTitle = intent.getStringExtra("AUDIO_TITLE");

                    if (audioServiceBound) {
                        showAudioControls();
                    }

                    break;
                // STARTED shows the bar without changing audioServiceBound.
                case "LIVE_AUDIO_PLAYER_STARTED":
                    audioTitle = intent.getStringExtra("AUDIO_TITLE");
                    showAudioControls();
                    break;
                // Paused or stopped shows the play icon; play or resume, below, shows pause.
                case "LIVE_AUDIO_PLAYER_PAUSED":
                case "LIVE_AUDIO_PLAYER_STOP":
                    if (binding.audioControls.audioControlBarPlayPause != null) {
                        binding.audioControls.audioControlBarPlayPause.setImageDrawable(getDrawable(R.drawable.ic_play_arrow_black_24dp));
                    }

                    break;
                case "LIVE_AUDIO_PLAYER_PLAY":
                case "LIVE_AUDIO_PLAYER_RESUME":
                    if (binding.audioControls.audioControlBarPlayPause != null) {
                        binding.audioControls.audioControlBarPlayPause.setImageDrawable(getDrawable(R.drawable.ic_pause_black_24dp));
                    }

                    break;
                case "LIVE_AUDIO_PLAYER_CLOSED":
                    liveAudioClosed();
                    break;
            }
        }
    };

    /**
     * Shows the compact score toolbar when the header is fully collapsed, and the full toolbar
     * otherwise. An offset of 0 is expanded; an offset whose size reaches the total scroll range,
     * such as -400 with a range of 400, is collapsed; anything between is idle. Views change only
     * when the state changes, and state starts null, so the first callback always sets them.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        private State state;
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {
                if (state != State.EXPANDED) {
                    Log.d(TAG, "Expanded");
                    binding.toolbarContainer.setVisibility(View.VISIBLE);
                    binding.toolbarMatchContainer.setVisibility(View.GONE);
                }
                state = State.EXPANDED;
            }
            else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != State.COLLAPSED) {
                    binding.toolbarContainer.setVisibility(View.GONE);
                    binding.toolbarMatchContainer.setVisibility(View.VISIBLE);
                }
                state = State.COLLAPSED;
            }
            else {
                if (state != State.IDLE) {
                    binding.toolbarContainer.setVisibility(View.VISIBLE);
                    binding.toolbarMatchContainer.setVisibility(View.GONE);
                }
                state = State.IDLE;
            }
        }
    };
}
