/*
 * Shows one team's fixtures and results as a list grouped under month headers, fetched through a
 * view model and refreshed by pull-to-refresh, by login, logout and entitlement broadcasts, and by
 * a one-minute timer once a match has started. Each fetch ends in addDataToAdapter, which rebuilds
 * the adapter, decides where each fixture goes, and restores the scroll position. The stored
 * featured match is shown as the "next match" item and pins the list to it if the user has not
 * scrolled. Adapter callbacks open the match centre, start audio or video through local
 * broadcasts, or launch Chrome tabs.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.matches;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.ConfigResponse;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;
import io.velbetia.gamechanger.versions.gamechanger.adapters.FixturesAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.viewmodels.FixturesViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's click listener, so every button in the list routes back to one of the
 * callback methods below.
 */
public class FixturesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, FixturesAdapter.OnClickListener {

    private static final String TAG = "FixturesFragment";
    private View view;
    private RecyclerView mRecyclerView;
    private FixturesAdapter mAdapter;
    private Context mContext;
    /**
     * Read from the "TEAM" argument in onCreate. onViewCreated, onRefresh and the timer all use
     * its ID without a null check, so the argument must be supplied.
     */
    private Team teamData;
    /**
     * Refreshed from storage during each rebuild. The live timer reads its period to decide
     * whether to keep polling.
     */
    private Fixture featuredMatch;
    /**
     * The last non-null list passed to addDataToAdapter. The broadcast receiver replays it to
     * rebuild the list without a network call.
     */
    private List<Fixture> fixtureList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * -1 means the user has not scrolled since the view was created. Otherwise it holds the first
     * visible position, and each rebuild scrolls back to it.
     */
    private int mScrollPosition;

    public FixturesFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fixtures, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onActivityCreated");

        // Setup broadcast listener
        mContext = getContext();
        // One receiver is registered for three actions, so the single unregister call in onDestroy
        // removes all three.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("logout-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, new IntentFilter("entitlements-successful"));

        // Get team
        Bundle bundle = getArguments();
        if (bundle != null) {
            teamData = (Team) bundle.getSerializable("TEAM");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup recycler
        mRecyclerView = view.findViewById(R.id.fixtures_recycler);
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Set scroll position for adapter
        mScrollPosition = -1;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recording the first visible row on every scroll lets a rebuild keep the user's
                // place rather than jumping back to the featured match.
                mScrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
        });

        // Setup swipe to refresh
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner stays visible until addDataToAdapter receives a non-null list, or until a
        // later fetch clears it.
        swipeRefreshLayout.setRefreshing(true);

        // Fetch data
        getFixturesData(teamData.getId());
    }

    /**
     * Rebuilds the whole list from scratch with a new adapter, so repeated calls never append to
     * stale rows.
     */
    private void addDataToAdapter(List<Fixture> fixtures ) {

        // A null list leaves the current adapter, list and refresh spinner untouched. This
        // includes the fixtureList field.
        if(fixtures != null) {

            fixtureList = fixtures;

            Log.d(TAG, "addDataToAdapter");

            // Remove all item decorations
            while (mRecyclerView.getItemDecorationCount() > 0) {
                // A new sticky-header decoration is added on every rebuild, so the old ones must
                // be removed first or the headers would be drawn several times.
                mRecyclerView.removeItemDecorationAt(0);
            }

            mAdapter = new FixturesAdapter(mContext, this);
            mRecyclerView.setAdapter(mAdapter);

            // Add sticky headers
            StickyHeaderItemDecoration headerItemDecoration = new StickyHeaderItemDecoration(mAdapter);
            mRecyclerView.addItemDecoration(headerItemDecoration);


            // Starts at 0, below any real month, so the first fixture with a kickoff that parses
            // always gets a header.
            int lastMonth = 0;

            for (int i = 0; i< fixtures.size(); i++ ) {

                Fixture fixture = fixtures.get(i);

                // Determine month
                int monthNow = getMonthOfMatch(fixture.getKickOffUTC());

                // Add header if month changed
                if(monthNow > lastMonth || (lastMonth == 12 && monthNow == 1)) {
                    mAdapter.addHeader(formatHeaderDate(fixture.getKickOffUTC()));
                    getMonthNow();

                    lastMonth = monthNow;
                }

                // Check for featured match
                featuredMatch = StorageUtil.getInstance(mContext).getFeaturedMatch();

                // Add to list
                if(featuredMatch != null) {
                    // The matching fixture takes the featured match's force-audio/video flag and
                    // becomes the "next match" row, instead of a plain fixture row.
                    if(featuredMatch.getMatchID().equals(fixture.getMatchID())) {

                        // Update the next match with featured match data
                        fixture.setForceVideoAudioButtonsToAppear(featuredMatch.getForceVideoAudioButtonsToAppear());
                        fixtures.set(i, fixture);

                        // Add next match
                        mAdapter.addNextMatch(fixture);

                        // Pin position if not set
                        if(mScrollPosition == -1) {
                            // The row just added is the last item, so its index is the count minus
                            // one. The list scrolls here unless the user has already scrolled.
                            mScrollPosition = mAdapter.getItemCount()-1;
                        }

                        // Skips the fixture/result step so the featured match is not listed twice.
                        continue;
                    }
                } else {
                    if(i==0) {
                        // Setup the e-cal if present and there isn't a featured match
                        setupEcal();
                    }
                }

                // Determine whether fixture or result
                if(fixture.getPeriod() != null) {
                    if(fixture.getPeriod().equals("PreMatch") || fixture.getPeriod().equals("Postponed") || fixture.getPeriod().equals("Abandoned")) {
                        mAdapter.addFixture(fixture);
                    } else {
                        mAdapter.addResult(fixture);
                    }
                }

            }

            // Display empty message
            if(mAdapter.getItemCount() == 0) {
                showEmpty();
            }

            // Scroll to position
            mRecyclerView.scrollToPosition(mScrollPosition);

            // Hide loading indicator
            swipeRefreshLayout.setRefreshing(false);

        }

    }

    private void showEmpty() {
        LinearLayout container = view.findViewById(R.id.fixtures_empty_container);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the e-cal row only when config is stored and its football e-cal link is non-null and
     * non-empty.
     */
    private void setupEcal() {
        ConfigResponse configResponse = StorageUtil.getInstance(mContext).getConfig();

        if(configResponse != null) {
            if(configResponse.getSport().getFootball().getEcalLink() != null) {
                if(!configResponse.getSport().getFootball().getEcalLink().isEmpty()) {
                    if(mAdapter != null) {
                        mAdapter.addECal(configResponse.getSport().getFootball().getEcalLink());
                    }
                }
            }
        }
    }

    private void getFixturesData(String team) {
        // Skipped when the fragment is not attached, because requireActivity and the view
        // lifecycle owner would fail.
        if(isAdded()) {
            swipeRefreshLayout.setRefreshing(true);

            // A new view model and observer are created on each call. The observer is tied to the
            // view lifecycle, so it stops delivering once the view is destroyed.
            final FixturesViewModel fixturesViewModel = new FixturesViewModel(requireActivity().getApplication(), team);
            fixturesViewModel.getFixtures(null);
            fixturesViewModel.getFixturesResponse().observe(this.getViewLifecycleOwner(), fixturesResponse -> {
                if (fixturesResponse != null) {
                    this.addDataToAdapter(fixturesResponse.getBody());
                    // Only the first saved team's fixtures are cached in storage; other teams'
                    // lists are shown but not saved.
                    if(team.equals(StorageUtil.getInstance(mContext).getSavedTeamsListDataV2().get(0).getId())) {
                        StorageUtil.getInstance(mContext).saveFixtureList(fixturesResponse.getBody());
                    }
                }
            });
        }
    }

    private void getSingleMatch(Fixture fixtureData) {
        // Load data
        swipeRefreshLayout.setRefreshing(true);

        String teamID ;
        // Chooses the team ID by the fixture's "HomeOrAway" value: exactly "Home" takes the home
        // team ID, and any other value takes the away team ID.
        if(fixtureData.getHomeOrAway().equals("Home")) {
            teamID = fixtureData.getHomeTeamID();
        } else {
            teamID = fixtureData.getAwayTeamID();
        }

        RetrofitApiManager.INSTANCE.getGamechangerApi().getFixture(GcApiUrlsJvm.FIXTURE_SINGLE_URL,fixtureData.getMatchID(), String.valueOf(fixtureData.getSeasonID()), teamID).enqueue(new Callback<SingleFixtureResponse>() {
            @Override
            public void onResponse(Call<SingleFixtureResponse> call, Response<SingleFixtureResponse> response) {

                Log.d(TAG,response.toString());

                // A response with no body shows the toast. A body with a null inner fixture does
                // nothing visible apart from clearing the spinner.
                if(response.body() == null) {
                    Toast.makeText(mContext, "Match centre not available", Toast.LENGTH_SHORT).show();
                } else if(response.body().getBody() != null) {
                    Fixture fixture = response.body().getBody();

                    // Set force videos to appear
                    fixture.setForceVideoAudioButtonsToAppear(fixtureData.getForceVideoAudioButtonsToAppear());

                    // The response may arrive after the fragment has detached, and startActivity
                    // would then fail.
                    if(isAdded()) {
                        Intent intent = new Intent(getActivity(), MatchCentreActivity.class);
                        Bundle args = new Bundle();
                        args.putSerializable("FIXTURE_DATA", fixture);
                        intent.putExtras(args);
                        startActivity(intent);
                    }
                }

                // Cleared on every response path, including when no activity is started.
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<SingleFixtureResponse> call, Throwable t) {
                Log.d(TAG,"onFailure: "+t);
                Toast.makeText(mContext, "Match centre not available", Toast.LENGTH_SHORT).show();

                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    //
    // Date Utils
    //
    private String formatHeaderDate(final String utcDate) {
        // Returns the month name and four-digit year of the kickoff, for example "March" plus the
        // year, or "" if the text does not parse. The trailing 'Z' is matched as a literal, so the
        // time is read in the device's default time zone.
        String result = "";
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            java.util.Date date = simpleDateFormat.parse(utcDate);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat month_date = new SimpleDateFormat("MMMM yyyy");
            result = month_date.format(date);
        } catch(ParseException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    private int getMonthOfMatch(String kickoffUTC) {
        // Returns 1 to 12 (Calendar months are 0-based, hence the +1), or 0 when parsing fails.
        int result = 0;
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            java.util.Date date = simpleDateFormat.parse(kickoffUTC);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int month = cal.get(Calendar.MONTH);
            result = month + 1;
        } catch(ParseException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the current month in the same 1 to 12 range as getMonthOfMatch.
     */
    private int getMonthNow() {
        int month;
        java.util.Date date = new java.util.Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        month = cal.get(Calendar.MONTH);
        month++;

        return month;
    }

    //
    // Timer to update fixture data when match has started
    //

    private static final int LIVE_INTERVAL = 60000;
    /**
     * Created on the thread that builds the fragment, so the polling task runs there too.
     */
    Handler mHandler = new Handler();
    boolean isRunning = false;
    /**
     * Each run fetches data and schedules itself again 60000 ms later, until the featured match's
     * period is "FullTime", "Abandoned" or "Postponed". The loop then ends because nothing
     * reschedules it. isRunning stays true, so MatchStarted will not restart it until
     * stopRepeatingTask resets the flag.
     */
    Runnable mHandlerTask = new Runnable()
    {
        @Override
        public void run() {
            Log.d(TAG, "TIMER TASK");
            isRunning = true;
            // Only get data if not full-time, abandoned or postponed
            if(!featuredMatch.getPeriod().equals("FullTime") && !featuredMatch.getPeriod().equals("Abandoned") && !featuredMatch.getPeriod().equals("Postponed")) {
                getFixturesData(teamData.getId());
                mHandler.postDelayed(mHandlerTask, LIVE_INTERVAL);
            }
        }
    };

    @Override
    public void onRefresh() {
        // A pull-to-refresh does the same fetch as the initial load.
        getFixturesData(teamData.getId());
    }



    void startRepeatingTask() {
        // The first fetch runs immediately on the caller's thread; only later runs are delayed.
        mHandlerTask.run();
    }

    void stopRepeatingTask() {
        isRunning = false;
        // Removes any pending run, so polling stops while paused. It is not resumed in onResume; a
        // later MatchStarted callback restarts it.
        mHandler.removeCallbacks(mHandlerTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop repeating task
        stopRepeatingTask();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Unregister broadcast receiver
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    // Intercept entitlement update broadcasts
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The list is rebuilt from the cached fixtureList, so entitlement-dependent rows
            // update. If nothing has loaded yet, the list is null and addDataToAdapter does
            // nothing.
            switch (action) {
                case "login-successful":
                case "logout-successful":
                case "entitlements-successful":
                    // Update adapter data
                    addDataToAdapter(fixtureList);
                    break;
            }
        }

    };

    @Override
    public void MatchCentre(Fixture fixtureData) {

        // Hidden, postponed or abandoned matches never reach the network call.
        if(fixtureData.getHideAppMatchCentre() || fixtureData.getPeriod().equals("Postponed") || fixtureData.getPeriod().equals("Abandoned"))
        {
            Toast.makeText(mContext, "Match centre not available", Toast.LENGTH_SHORT).show();
        } else {
            getSingleMatch(fixtureData);

            // Analytics
            HashMap<String,String> detailMap = new HashMap<>();
            detailMap.put("Match_ID",fixtureData.getMatchID());
            // The title joins the first two teamData entries, so the list must hold at least two
            // teams.
            detailMap.put("Match_Title",fixtureData.getTeamData().get(0).getTeamName()+" v "+fixtureData.getTeamData().get(1).getTeamName());
            AnalyticsManager.getInstance(mContext).sendEvent("Matches_Match_Selected",detailMap);
        }

    }

    @Override
    public void Packages(String buyLink) {
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(buyLink));
    }

    @Override
    public void Listen(Fixture fixtureData) {

        // The fixture travels as an extra under "FIXTURE_DATA" to whichever local receiver handles
        // this action.
        Intent intent = new Intent("MESSAGE_LIVE_AUDIO_PLAYER");
        intent.putExtra("FIXTURE_DATA", fixtureData);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public void Watch(Fixture fixtureData) {

        Log.d(TAG, "VIDEO CLICKED");

        Intent intent = new Intent("MESSAGE_LIVE_VIDEO_PLAYER");
        intent.putExtra("FIXTURE_DATA", fixtureData);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

    }

    @Override
    public void Login() {
        ((MainActivity)getActivity()).goToAccountTab();
    }

    @Override
    public void Buy(String buyLink) {
        Log.d(TAG, "Buy: "+buyLink);
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(buyLink));
    }

    @Override
    public void MatchStarted(Fixture fixtureData) {
        Log.d(TAG, "MatchStarted");
        // Start refreshing fixture data periodically
        if(!isRunning) {
            // The guard stops a second polling loop from being started when several list rows
            // report a started match.
            startRepeatingTask();
        }
    }

    @Override
    public void SponsorClicked(String url) {
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(url));
    }

    @Override
    public void EcalOpen(String link) {
        Log.d(TAG, "EcalOpen");
        // Chrome Tab
        ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse(link));
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();

        // Analytics
        if(teamData != null) {
            // Sent on every resume, so returning to the tab counts as another view.
            HashMap<String, String> detailMap = new HashMap<>();
            detailMap.put("Team_ID", teamData.getId());
            detailMap.put("Team_Name", teamData.getAttributes().teamName);
            AnalyticsManager.getInstance(mContext).sendEvent("Matches_Team_Tab_Selected", detailMap);
        }
    }
}
