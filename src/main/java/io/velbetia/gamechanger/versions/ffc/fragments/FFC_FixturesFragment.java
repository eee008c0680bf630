/*
 * Shows one team's fixtures and results for a season as a month-grouped list, with sticky top and
 * bottom bars that point back to a stored featured match. getFixturesData asks a FixturesViewModel
 * for the season; its observer keeps the response in fixtureList and passes it to
 * addDataToAdapter. addDataToAdapter rebuilds the adapter with month headers, the featured match,
 * upcoming fixtures and results, scrolls to a starting row, fills the sticky bars and installs the
 * scroll listener that reports the visible month to the parent fragment. Row taps come back
 * through the adapter's click callbacks. Login, logout and entitlement broadcasts rebuild from the
 * kept list, and a Handler task reloads every minute while the featured match is unfinished until
 * onPause stops it.
 */
package io.velbetia.gamechanger.versions.ffc.fragments;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.MyApplication;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.FfcFragmentFixturesBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.ConfigResponse;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.ffc.adapters.FFC_FixturesAdapter;
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.viewmodels.FixturesViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Month;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the swipe-to-refresh listener and passed to each new adapter as its click
 * listener, so row actions arrive in the callback methods below.
 */
public class FFC_FixturesFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, FFC_FixturesAdapter.OnClickListener {

    /**
     * Set in onCreateView; every view access in this class goes through it.
     */
    private FfcFragmentFixturesBinding binding;

    private Context mContext;
    /**
     * The last body delivered by the view-model observer; null until the first response, in which
     * case a broadcast-driven rebuild skips the list-building block.
     */
    private List<Fixture> fixtureList;
    private LinearLayoutManager layoutManager;
    private FixturesViewModel fixturesViewModel;
    private FFC_FixturesAdapter mAdapter;

    /**
     * -1 means no scroll target has been chosen yet; the first featured-match hit sets it to that
     * row's adapter index, after which the scroll listener overwrites it with the first visible
     * position.
     */
    private int mScrollPosition;
    /**
     * featuredMatch is read from storage on each rebuild and may be null; featuredMatchData is the
     * matching list entry after the stored force-buttons flag is copied onto it.
     */
    private Fixture featuredMatch, featuredMatchData;

    private static final String TAG = "FixturesFragment";
    private Team teamData;

    private ObjectAnimator showHeaderAnimation;
    private ObjectAnimator hideHeaderAnimation;
    private ObjectAnimator hideFooterAnimation;
    private ObjectAnimator showFooterAnimation;

    /**
     * Reset to false at the start of every rebuild and set true when the first entry matching the
     * featured match ID is added.
     */
    private Boolean featuredMatchFound = false;

    /**
     * Read from integer resources on every rebuild.
     */
    private int featuredMatchOption, fixtureMatchOption, fixtureResultOption;

    /**
     * Scroll target when no featured match is found: the adapter index just before the first
     * upcoming fixture. For example, a month header plus two results gives a count of 3, so the
     * first PreMatch fixture stores 2, the last result.
     */
    private Integer mostRecentFullTimeMatchIndex = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        binding = FfcFragmentFixturesBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d(TAG, "onActivityCreated");

        // Must run before any setMonth call; a parent that does not implement
        // OnMonthSelectListener makes this throw.
        onAttachToParentFragment(getParentFragment());

        mContext = getContext();

        // These three actions all rebuild the list from the last response. The receiver stays
        // registered until onDestroyView.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("logout-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("entitlements-successful"));

        // onRefresh, the timer task and addDataToAdapter all read teamData, so they depend on the
        // TEAM argument having been supplied.
        Bundle bundle = this.getArguments();
        if (bundle != null)
            teamData = (Team) bundle.getSerializable("TEAM");

        // show broadcast mark on live game
        int resID = mContext.getResources().getIdentifier("sticky_header_live_state", "mipmap", mContext.getPackageName());
        if (resID > 0) {
            binding.stickyTopLiveIcon.setImageResource(resID);
            binding.stickyBottomLiveIcon.setImageResource(resID);
        }

        layoutManager = new LinearLayoutManager(mContext);
        // The scroll listener reads this manager back through getLayoutManager to find the first
        // visible row.
        binding.fixturesRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        // Reset so the first featured match found after view creation chooses the initial scroll
        // position.
        mScrollPosition = -1;

        Resources r = getResources();
        // 10dp converted to pixels, the offset the bars slide to when shown; at a density of 2.0
        // this is 20px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, r.getDisplayMetrics());

        // The header is shown at +px below its resting place and hidden at minus its own height;
        // both hide animators are rebuilt in the scroll listener with the height measured at that
        // moment.
        showHeaderAnimation = ObjectAnimator.ofFloat(binding.stickyTop, "translationY", px);
        showHeaderAnimation.setDuration(250);
        hideHeaderAnimation = ObjectAnimator.ofFloat(binding.stickyTop, "translationY", binding.stickyTop.getHeight() * -1);
        hideHeaderAnimation.setDuration(250);
        showFooterAnimation = ObjectAnimator.ofFloat(binding.stickyBottom, "translationY", -px);
        showFooterAnimation.setDuration(250);
        hideFooterAnimation = ObjectAnimator.ofFloat(binding.stickyBottom, "translationY", binding.stickyBottom.getHeight());
        hideFooterAnimation.setDuration(250);

        binding.swipeRefresh.setOnRefreshListener(this);
        // The spinner stays on until addDataToAdapter handles a non-null list or a single-match
        // request finishes.
        binding.swipeRefresh.setRefreshing(true);

    }


    /**
     * Supplied by the parent fragment in onAttachToParentFragment; null only when there is no
     * parent fragment.
     */
    private OnMonthSelectListener mOnMonthSelectListener;
    /**
     * The parent receives the month text to show as its page title.
     */
    interface OnMonthSelectListener {
        void setMonth(String month);
    }


    /**
     * Sets the starting month (the current month when a featured match exists, otherwise the month
     * of the first list entry) and then attaches a listener that updates it and slides the bars as
     * the list scrolls.
     */
    public void setupScrollListener(String headerMonth) {
        Integer featuredMatchLocation = 0;

        if (featuredMatchFound) {
            // The adapter resolves the row index of the featured entry; the scroll listener
            // compares against this fixed value.
            featuredMatchLocation = mAdapter.getFeaturedMatchPosition(featuredMatchData);
            setMonth(getMonthNow());
        } else {
            setMonth(headerMonth);
        }


        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, r.getDisplayMetrics());

        // Copied into an effectively final local so the anonymous listener can capture it.
        Integer finalFeaturedMatchLocation = featuredMatchLocation;
        binding.fixturesRecycler.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.fixturesRecycler.getLayoutManager();
                        Integer firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                        //check if header is there
                        Integer itemViewType = mAdapter.getItemViewType(firstVisiblePosition - 1);
                        Log.d(TAG, "onScrolled: " + itemViewType);
                        if (itemViewType == 0) {

                            //set month here
                            Pair<Boolean, String> header = mAdapter.rowHeaders.get(firstVisiblePosition - 1);
                            setMonth(header.second);
                        }

                        // Kept in the field so the comparisons below and later rebuilds see the
                        // latest position.
                        mScrollPosition = ((LinearLayoutManager) binding.fixturesRecycler.getLayoutManager()).findFirstVisibleItemPosition();


                        if (featuredMatchFound != null) {
                            // A positive dy moves toward later rows; once the first visible row is
                            // past the featured row, the header bar slides in and the footer bar
                            // slides away.
                            if (dy > 0) { //Down
                                if (mScrollPosition > finalFeaturedMatchLocation) {
                                    if (!showHeaderAnimation.isRunning()) {
                                        if (binding.stickyTop.getTranslationY() != px)
                                            showHeaderAnimation.start();
                                    }
                                    if (!hideFooterAnimation.isRunning()) {
                                        if (binding.stickyBottom.getTranslationY() != binding.stickyBottom.getHeight() * -1) {
                                            // Rebuilt with the current height, since the height
                                            // captured in onViewCreated may predate layout.
                                            hideFooterAnimation = ObjectAnimator.ofFloat(binding.stickyBottom, "translationY", binding.stickyBottom.getHeight());
                                            hideFooterAnimation.setDuration(250);
                                            hideFooterAnimation.start();
                                        }
                                    }
                                }
                            } else { //Up

                                // Scrolling back above the featured row reverses the bars: the
                                // footer slides in to -px and the header is hidden above the top.
                                if (mScrollPosition < finalFeaturedMatchLocation) {

                                    Log.d(TAG, "onScrolled: mScrollPosition < featuredMatchLocation");

                                    if (!showFooterAnimation.isRunning()) {
                                        if (binding.stickyBottom.getTranslationY() != -px)
                                            showFooterAnimation.start();
                                    }
                                    if (!hideHeaderAnimation.isRunning()) {
                                        if (binding.stickyTop.getTranslationY() != binding.stickyTop.getHeight() * -1) {
                                            // Rebuilt for the same reason as the footer animator,
                                            // using the header's current height.
                                            hideHeaderAnimation = ObjectAnimator.ofFloat(binding.stickyTop, "translationY", binding.stickyTop.getHeight() * -1);
                                            hideHeaderAnimation.setDuration(250);
                                            hideHeaderAnimation.start();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }


    /**
     * Forwards the text to the parent fragment, silently doing nothing when there is no listener.
     */
    private void setMonth(String month) {
        if (mOnMonthSelectListener != null)
            mOnMonthSelectListener.setMonth(month);
    }


    /**
     * Builds the text from the Month enum's name, which is upper case, followed by the year, so it
     * differs in case from the "MMMM yyyy" header text.
     */
    private String getMonthNow() {
        LocalDate date = LocalDate.now();
        Month month = date.getMonth();
        Integer year = date.getYear();

        return month + " " + year;
    }


    /**
     * Discards the current adapter and builds a new one from dataList in order, so the list must
     * already be sorted by kick-off; the sticky bars and scroll listener are set up even when
     * dataList is null.
     */
    private void addDataToAdapter(List<Fixture> dataList) {

        String currentMonth = "";

        if (dataList != null) {
            Log.d(TAG, "addDataToAdapter");
            int currentMonthDate = 0;
            // Removes every decoration so repeated rebuilds do not stack them on the recycler.
            while (binding.fixturesRecycler.getItemDecorationCount() > 0) {
                binding.fixturesRecycler.removeItemDecorationAt(0);
            }

            featuredMatchOption = mContext.getResources().getInteger(R.integer.featured_match_fixtures_option);
            fixtureMatchOption = mContext.getResources().getInteger(R.integer.fixture_match_option);
            fixtureResultOption = mContext.getResources().getInteger(R.integer.fixture_result_option);
            featuredMatch = StorageUtil.getInstance(mContext).getFeaturedMatch();
            featuredMatchFound = false;

            // Only team ID "t54" gets the adapter's third argument set to true.
            if (teamData.getId().equals("t54"))
                mAdapter = new FFC_FixturesAdapter(mContext, this, true);
            else
                mAdapter = new FFC_FixturesAdapter(mContext, this, false);

            binding.fixturesRecycler.setAdapter(mAdapter);

            // Stays true until the first upcoming (PreMatch, Postponed or Abandoned) entry that is
            // not the featured match has been added.
            boolean firstIndex = true;

            for (int i = 0; i < dataList.size(); i++) {

                Fixture model = dataList.get(i);

                //add month on first index added
                if (i == 0) currentMonth = formatHeaderDate(model.getKickOffUTC());

                // Returns 1 to 12, or 0 when the kick-off text fails to parse.
                int monthInt = getMonthOfMatch(model.getKickOffUTC());

                // A header starts whenever the month number rises, or wraps from December to
                // January; for months 11, 12, 1 each gets a header because 11 > 0, 12 > 11 and the
                // 12-to-1 case matches. An unparsable date gives 0, which never exceeds the
                // current value, so it starts no header.
                if (monthInt > currentMonthDate || (currentMonthDate == 12 && monthInt == 1)) {
                    // The header flag is false only when the entry opening the month is upcoming
                    // and is not the featured match; results and the featured match give true.
                    if ("PreMatch".equals(model.getPeriod()) || "Postponed".equals(model.getPeriod()) || "Abandoned".equals(model.getPeriod())) {
                        if (featuredMatch != null) {
                            if (featuredMatch.getMatchID().equals(model.getMatchID()))
                                mAdapter.addHeader(new Pair<>(true, formatHeaderDate(model.getKickOffUTC())));
                            else
                                mAdapter.addHeader(new Pair<>(false, formatHeaderDate(model.getKickOffUTC())));
                        } else {
                            mAdapter.addHeader(new Pair<>(false, formatHeaderDate(model.getKickOffUTC())));
                        }
                    } else {
                        mAdapter.addHeader(new Pair<>(true, formatHeaderDate(model.getKickOffUTC())));
                    }
                    currentMonthDate = monthInt;
                }

                //add featured match
                if (featuredMatch != null && featuredMatch.getMatchID().equals(model.getMatchID()) && !featuredMatchFound) {
                    model.setForceVideoAudioButtonsToAppear(featuredMatch.getForceVideoAudioButtonsToAppear());
                    dataList.set(i, model);
                    mAdapter.addNextMatch(model);
                    featuredMatchData = model;

                    if (mScrollPosition == -1) {
                        // The index of the row just added, used as the scroll target unless an
                        // earlier rebuild already set one.
                        mScrollPosition = mAdapter.getItemCount() - 1;
                    }

                    featuredMatchFound = true;

                } else {

                    // Entries with a null period get no row at all, although they may already have
                    // opened a month header above.
                    if (model.getPeriod() != null) {
                        //add fixtures
                        if (model.getPeriod().equals("PreMatch") || model.getPeriod().equals("Postponed") || model.getPeriod().equals("Abandoned")) {
                            // Only for the first upcoming fixture, and only if the featured match
                            // was not reached first: the index is taken before the calendar row is
                            // inserted, and that row goes ahead of the fixture.
                            if (firstIndex && !featuredMatchFound) {
                                mostRecentFullTimeMatchIndex = mAdapter.getItemCount() - 1;
                                setupEcal();
                            }

                            firstIndex = false;
                            mAdapter.addFixture(model);
                        } else {
                            //add results
                            mAdapter.addResult(model);
                        }
                    }
                }
            }


            // The empty view is made visible here and is not hidden again in this class.
            if (mAdapter.getItemCount() == 0) {
                showEmpty();
            }

            // Prefers the featured row; otherwise the row recorded before the first upcoming
            // fixture, which stays at its previous value (0 initially) when no upcoming fixture
            // exists.
            if (featuredMatchFound) {
                binding.fixturesRecycler.scrollToPosition(mScrollPosition);
            } else {
                binding.fixturesRecycler.scrollToPosition(mostRecentFullTimeMatchIndex);
            }

            binding.swipeRefresh.setRefreshing(false);
        }

        // The bars show the stored featured match and scroll to its row; when it is absent from
        // the list, both bars are removed from layout.
        if (featuredMatchFound) {
            setFooterAndHeader(featuredMatch, mAdapter.getFeaturedMatchPosition(featuredMatchData));
        } else {
            binding.stickyBottom.setVisibility(View.GONE);
            binding.stickyTop.setVisibility(View.GONE);
        }

        // Uses the first entry's month, or an empty string when dataList was null.
        setupScrollListener(currentMonth);
    }


    private void showEmpty() {
        binding.fixturesEmptyContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Adds a calendar row only when a config is stored, its football calendar link is non-empty
     * and an adapter exists.
     */
    private void setupEcal() {
        ConfigResponse configResponse = StorageUtil.getInstance(mContext).getConfig();

        if (configResponse != null) {
            if (configResponse.getSport().getFootball().getEcalLink() != null && !configResponse.getSport().getFootball().getEcalLink().isEmpty()) {
                if (mAdapter != null)
                    mAdapter.addECal(configResponse.getSport().getFootball().getEcalLink());
            }
        }
    }


    /**
     * Static, so it is shared by every instance; onRefresh and the timer task reload whatever
     * season was requested last.
     */
    public static String selectedSeason;

    /**
     * Each call creates a fresh view model and a fresh observer tied to the view's lifecycle, so
     * observers are removed when the view is destroyed.
     */
    public void getFixturesData(String teamID, String seasonID) {

        selectedSeason = seasonID;

        binding.swipeRefresh.setRefreshing(true);
        fixturesViewModel = new FixturesViewModel(MyApplication.getInstance(), teamID);
        fixturesViewModel.getFixtures(seasonID);

        fixturesViewModel.getFixturesResponse().observe(getViewLifecycleOwner(), response -> {

            // kept so a login/logout broadcast can rebuild the list
            fixtureList = response.getBody();
            addDataToAdapter(response.getBody());

            // The list is also saved to storage only when this team is the first entry in the
            // saved teams list.
            if (teamID.equals(StorageUtil.getInstance(mContext).getSavedTeamsListDataV2().get(0).getId()))
                StorageUtil.getInstance(mContext).saveFixtureList(response.getBody());
        });
    }


    private static final int LIVE_INTERVAL = 60*1000; // 1 minute


    /**
     * Looks up the full fixture for the tapped row, using the home or away team ID according to
     * the row's HomeOrAway value, and opens MatchCentreActivity with it.
     */
    private void getSingleMatch(Fixture model) {

        binding.swipeRefresh.setRefreshing(true);
        String clubIdFromFixture = "";
        if (model.getHomeOrAway().equals("Home"))
            clubIdFromFixture = model.getHomeTeamID();
        else
            clubIdFromFixture = model.getAwayTeamID();

        Log.d(TAG, "getSingleMatch: " + clubIdFromFixture);
        Log.d(TAG, "getSingleMatch: " + model.getSeasonID());
        Log.d(TAG, "getSingleMatch: " + model.getMatchID());


        RetrofitApiManager.INSTANCE.getGamechangerApi()
                .getFixture(GcApiUrlsJvm.FIXTURE_SINGLE_URL, model.getMatchID(), String.valueOf(model.getSeasonID()), clubIdFromFixture)
                .enqueue(new Callback<SingleFixtureResponse>() {
                    @Override
                    public void onResponse(Call<SingleFixtureResponse> call, Response<SingleFixtureResponse> response) {
                        Log.d(TAG, response.toString());

                        if (response.body() != null && response.body().getBody() != null) {

                            Fixture fixture = response.body().getBody();
                            // The flag from the list row is carried onto the fetched fixture so
                            // the match centre receives the same value.
                            fixture.setForceVideoAudioButtonsToAppear(model.getForceVideoAudioButtonsToAppear());

                            //go to match centre activity
                            Intent intent = new Intent(getActivity(), MatchCentreActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("FIXTURE_DATA", fixture);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        // Runs whether or not the body was usable, so the spinner always clears
                        // after a response.
                        binding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<SingleFixtureResponse> call, Throwable t) {
                        Log.d(TAG, t.toString());
                        binding.swipeRefresh.setRefreshing(false);
                    }
                });
    }


    /**
     * Turns kick-off text with milliseconds into a "MMMM yyyy" header; the Z is matched as a
     * literal, so parsing uses the device's default time zone, and a parse failure returns an
     * empty string.
     */
    private String formatHeaderDate(String stringDate) {
        String header = "";

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        try {
            Date date = inputFormat.parse(stringDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM yyyy");
            header = outputFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return header;

    }


    /**
     * Same input pattern as formatHeaderDate; Calendar months are zero-based, so one is added to
     * get 1 to 12, and 0 is returned on a parse failure.
     */
    private int getMonthOfMatch(String kickoffText) {
        int month = 0;

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        try {
            Date date = inputFormat.parse(kickoffText);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            month = cal.get(Calendar.MONTH) + 1;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return month;
    }


    /**
     * Reloads the current team with the season last requested.
     */
    @Override
    public void onRefresh() {
        getFixturesData(teamData.getId(), selectedSeason);
    }


    /**
     * Hidden, postponed or abandoned fixtures only show a toast; others fetch the single fixture
     * and log an analytics event titled from the first two team entries.
     */
    @Override
    public void MatchCentre(Fixture fixture) {
        if (fixture.getHideAppMatchCentre() || fixture.getPeriod().equals("Postponed") || fixture.getPeriod().equals("Abandoned")) {
            Toast.makeText(mContext, "Match centre not available", Toast.LENGTH_SHORT).show();
        } else {
            getSingleMatch(fixture);

            HashMap<String, String> properties = new HashMap<>();
            properties.put("Match_ID", fixture.getMatchID());
            properties.put("Match_Title", fixture.getTeamData().get(0).getTeamName() + " v " + fixture.getTeamData().get(1).getTeamName());

            AnalyticsManager.getInstance(mContext).sendEvent("Matches_Match_Selected", properties);
        }

    }


    @Override
    public void Packages() {
        // The packages address comes from a string resource and opens in a custom tab.
        String url = mContext.getString(R.string.stream_view_packages);
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
    }


    @Override
    public void Listen(Fixture fixture) {
        //request the live audio player
        Intent intent = new Intent("MESSAGE_LIVE_AUDIO_PLAYER");
        // Uses the same FIXTURE_DATA key that getSingleMatch uses for the match centre.
        intent.putExtra("FIXTURE_DATA", fixture);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }


    @Override
    public void Watch(Fixture fixture) {
        Log.d(TAG, "VIDEO CLICKED");
        //request the live video player
        Intent intent = new Intent("MESSAGE_LIVE_VIDEO_PLAYER");
        intent.putExtra("FIXTURE_DATA", fixture);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }


    /**
     * Assumes the host activity is MainActivity and switches it to the account tab.
     */
    @Override
    public void Login() {
        ((MainActivity) this.getActivity()).goToAccountTab();
    }


    @Override
    public void Buy(String productSKU) {
        Log.d(TAG, "Buy: " + productSKU);
        // The value received is opened directly as a URL.
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(productSKU));
    }

    @Override
    public void MatchStarted(Fixture fixture) {
        Log.d(TAG, "MatchStarted");
        // The guard keeps a second chain of posts from starting while one is active.
        if (!isRunning) {
            startRepeatingTask();
        }
    }


    @Override
    public void SponsorClicked(String sponsorUrl) {
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(sponsorUrl));
    }


    @Override
    public void EcalOpen(String url) {
        Log.d(TAG, "EcalOpen");
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
    }


    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * creates the fragment.
     */
    Handler mHandler = new Handler();

    /**
     * Set by the task's first run and cleared only by stopRepeatingTask.
     */
    boolean isRunning = false;

    // reloads fixtures every interval until the featured match is over
    Runnable mHandlerTask = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "TIMER TASK");
            // The reload and repost happen only while the stored featured match exists and its
            // period is not FullTime, Abandoned or Postponed; otherwise the chain ends, but
            // isRunning stays true until onPause.
            isRunning = true;

            if (featuredMatch != null && !featuredMatch.getPeriod().equals("FullTime") && !featuredMatch.getPeriod().equals("Abandoned") && !featuredMatch.getPeriod().equals("Postponed")) {
                getFixturesData(teamData.getId(), selectedSeason);

                mHandler.postDelayed(mHandlerTask, LIVE_INTERVAL);
            }
        }
    };

    /**
     * Runs the first tick immediately on the caller's thread; later ticks come from the handler.
     */
    void startRepeatingTask() {
        mHandlerTask.run();
    }

    /**
     * Clears the flag and drops any pending tick so a later MatchStarted can restart the chain.
     */
    void stopRepeatingTask() {
        isRunning = false;
        mHandler.removeCallbacks(mHandlerTask);
    }


    /**
     * All three actions rebuild the list from fixtureList without a network request.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case "login-successful":
                case "entitlements-successful":
                case "logout-successful":
            {
                addDataToAdapter(fixtureList);
            }
            break;
            }
        }
    };


    /**
     * Polling stops here and restarts only when the adapter reports a started match again.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopRepeatingTask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the three registrations in onViewCreated; one call removes the receiver for
        // all its filters.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The team analytics event is sent on every resume, but only when a TEAM argument was
        // supplied.
        if (teamData != null) {
            HashMap<String, String> properties = new HashMap<>();
            properties.put("Team_ID", teamData.getId());
            properties.put("Team_Name", teamData.getAttributes().teamName);

            AnalyticsManager.getInstance(mContext).sendEvent("Matches_Team_Tab_Selected", properties);
        }
    }


    /**
     * Binds the fixture to both bars and makes a tap on either one smooth-scroll to the featured
     * row; live or FullTime matches show the live containers, otherwise the pre-match containers
     * are shown.
     */
    public void setFooterAndHeader(Fixture fixture, Integer featuredPosition) {

        binding.setFixture(fixture);

        binding.stickyTop.setOnClickListener(view -> binding.fixturesRecycler.smoothScrollToPosition(featuredPosition));
        binding.stickyBottom.setOnClickListener(view -> binding.fixturesRecycler.smoothScrollToPosition(featuredPosition));

        if (fixture.isLive() || fixture.getPeriod().equals("FullTime")) {
            binding.bottomLiveMatchContainer.setVisibility(View.VISIBLE);
            binding.bottomPreMatchContainer.setVisibility(View.GONE);
            binding.topLiveMatchContainer.setVisibility(View.VISIBLE);
            binding.topPrematchContainer.setVisibility(View.GONE);

            // FullTime shows the match-state label in both bars; a live match hides the bottom
            // live icon and shows only the top label.
            if (fixture.getPeriod().equals("FullTime")) {
                binding.stickyBottomMatchState.setVisibility(View.VISIBLE);
                binding.stickyTopMatchState.setVisibility(View.VISIBLE);
            } else {
                binding.stickyBottomLiveIcon.setVisibility(View.GONE);
                binding.stickyTopMatchState.setVisibility(View.VISIBLE);
            }
        } else {
            binding.bottomLiveMatchContainer.setVisibility(View.GONE);
            binding.bottomPreMatchContainer.setVisibility(View.VISIBLE);
            binding.topLiveMatchContainer.setVisibility(View.GONE);
            binding.topPrematchContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A null parent casts to a null listener, which setMonth then ignores; any other parent must
     * implement OnMonthSelectListener.
     */
    public void onAttachToParentFragment(Fragment fragment) {
        try {
            mOnMonthSelectListener = (OnMonthSelectListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement OnMonthSelectListener");
        }
    }
}
