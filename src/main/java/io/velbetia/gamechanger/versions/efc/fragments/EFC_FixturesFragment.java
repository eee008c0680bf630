/*
 * Shows one team's fixtures and results in a pull-to-refresh list, plus a button that opens a
 * league table sheet. The team comes from the "TEAM" argument read in onCreate. onViewCreated then
 * starts two fetches: fixtures through a view model, and the table through a queued JSON request.
 * Each fixtures response is cached in fixtureList and passed to addDataToAdapter. That method
 * rebuilds the adapter from scratch, places the stored featured match specially and sorts the
 * other fixtures into fixture or result rows by period. Login, logout and entitlement broadcasts
 * rebuild the rows from the cached list, and tapping a row either opens an external page or
 * fetches the single match before starting the match centre screen.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.efc.activities.EFC_MatchCentreActivity;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_FixturesAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.viewmodels.FixturesViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as its own pull-to-refresh listener and as the adapter's click listener, so refresh
 * gestures and row taps both arrive in this class.
 */
public class EFC_FixturesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EFC_FixturesAdapter.ClickListener {

    private static final String TAG = "FixturesFragmentV2";

    private View view;
    private Context mContext;
    private SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView mRecyclerView;
    private EFC_FixturesAdapter mAdapter;

    private LinearLayoutManager layoutManager;
    /**
     * Last list received from the fixtures response; it stays null until the first response, and
     * while null a broadcast-triggered rebuild does nothing because addDataToAdapter ignores null.
     */
    private List<Fixture> fixtureList;
    private Team teamData;
    /**
     * Reloaded from storage on each loop step of addDataToAdapter and replaced by the list's own
     * fixture when the match IDs agree, so the timer task reads the period from the latest
     * response.
     */
    private Fixture featuredMatch;
    private MaterialCardView tableFab;
    /**
     * Null until the table request succeeds; showTableBottomSheet shows a toast instead of the
     * sheet while it is null.
     */
    private TableData tableData;
    /**
     * -1 means the user has not scrolled yet, which lets addDataToAdapter jump to the featured
     * match; any other value is the first visible row and is restored after a rebuild.
     */
    private int mScrollPosition;

    // Timer stuff
    private static final int LIVE_INTERVAL = 60000;

    /**
     * Rebuilds the rows from the cached list without a network call whenever the user's login or
     * entitlement state changes.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            // The three handled actions match the filters registered in onCreate; any other action
            // is ignored.
            switch (intentAction) {
                case "login-successful":
                case "logout-successful":
                case "entitlements-successful":
                    addDataToAdapter(fixtureList);
                    break;
                default:
                    break;
            }
        }
    };

    Handler mHandler = new Handler();
    boolean isRunning = false;

    /**
     * Each run refetches fixtures and schedules itself again after LIVE_INTERVAL (60 seconds)
     * while the featured match period is not FullTime, Abandoned or Postponed; once the period
     * reaches one of those, the task stops rescheduling itself.
     */
    Runnable mHandlerTask = new Runnable(){
        @Override
        public void run() {
            Log.d(TAG, "TIMER TASK");
            isRunning = true;
            if (!featuredMatch.getPeriod().equals("FullTime") && !featuredMatch.getPeriod().equals("Abandoned") && !featuredMatch.getPeriod().equals("Postponed")) {
                getFixturesData(teamData.getId());
                mHandler.postDelayed(mHandlerTask, LIVE_INTERVAL);
            }
        }

    };

    public EFC_FixturesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.efc_fragment_fixtures, container, false);

        return view;
    }

    /**
     * The receiver is registered once per action with a separate filter, and the single unregister
     * in onDestroy removes all three registrations.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtain args data
        Log.d(TAG, "onActivityCreated");
        // This context is kept for all later storage, toast, analytics and adapter calls.
        mContext = getContext();
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("login-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("logout-successful"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver,
                new IntentFilter("entitlements-successful"));


        // Without a "TEAM" argument, teamData stays null, and nothing is fetched.
        Bundle args = getArguments();
        if (args != null) {
            teamData = (Team) args.getSerializable("TEAM");
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Implement recyclerView and adapter
        mRecyclerView = v.findViewById(R.id.fixtures_recycler);
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Reset with each new view so the first build after creation scrolls to the featured
        // match.
        mScrollPosition = -1;

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the first visible row on every scroll, so a later rebuild returns the
                // user to the same spot instead of the featured match.
                mScrollPosition = ((LinearLayoutManager)mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
        });

        // Pull to refresh
        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner starts before any fetch; addDataToAdapter turns it off only when it receives
        // a non-null list.
        swipeRefreshLayout.setRefreshing(true);

        // Get fixtures data
        if (teamData != null) {
            getFixturesData(teamData.getId());
        }

        tableFab = v.findViewById(R.id.fixtures_table_fab);
        // Stays disabled until the table request's success handler enables it.
        tableFab.setEnabled(false);

        tableFab.setOnClickListener((view) -> {
            showTableBottomSheet();
        });

        // Get table data
        if (teamData != null) {
            getTablesData(teamData.getId());
        }
    }

    private void showTableBottomSheet() {
        if(tableData != null) {
            EFC_TableBottomSheetFragment fragment = EFC_TableBottomSheetFragment.newInstance(teamData.getId(), tableData);
            fragment.show(getChildFragmentManager(), "TableBottomSheetFragment");

            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("Competition_ID", String.valueOf(tableData.getCompetitionID()));
            eventParams.put("Competition_Name", tableData.getCompetitionName());
            AnalyticsManager.getInstance(mContext).sendEvent("Matches_Table_Opened", eventParams);
        } else {
            Toast.makeText(mContext, "Table data not yet available", Toast.LENGTH_SHORT).show();
        }

    }

    private void getFixturesData(String teamId) {
        swipeRefreshLayout.setRefreshing(true);
        // Each call creates a new view model and adds a new observer bound to the view lifecycle,
        // so observers are removed when the view is destroyed.
        FixturesViewModel viewModel = new FixturesViewModel(requireActivity().getApplication(), teamId);

        viewModel.getFixtures(null);
        viewModel.getFixturesResponse().observe(getViewLifecycleOwner(), responseObject -> {
            if (responseObject != null) {
                // Keep the list so broadcasts can rebuild the adapter
                fixtureList = responseObject.getBody();
                addDataToAdapter(responseObject.getBody());
            }
        });
    }

    private void getTablesData(String teamID) {
        Uri.Builder builder = new Uri.Builder();

        // Add encoded path including endpoint and its parameters
        builder.encodedPath(GcApiUrlsJvm.LEAGUE_TABLE_URL)
                .appendQueryParameter("teamID", teamID);


        // builder.build().toString() automatically encodes the query parameters
        String uri = builder.build().toString();
        Log.d(TAG, uri);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, uri, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        final Gson gson = new Gson();
                        try {
                            // The response's "body" field holds a JSON string that Gson maps onto
                            // TableData; if the field is missing, the JSONException is only logged
                            // and the button stays disabled.
                            tableData = gson.fromJson(response.getString("body"), TableData.class);
                            tableFab.setEnabled(true);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });

        // Set timeout to 5 seconds
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Runs asynchronously; tableData and the button are updated only when the response
        // arrives.
        OkHttpAdapter.INSTANCE.enqueueRequest(request);
    }




    /**
     * Rebuilds every row in response order: it clears decorations, replaces the adapter, routes
     * each fixture to a featured, fixture or result row, adds an empty row if nothing was added,
     * and then scrolls.
     */
    private void addDataToAdapter(List<Fixture> fixtures) {
        if(fixtures != null) {
            Log.d(TAG, "addDataToAdapter");
            // Clear first if there are current decorations.
            while (mRecyclerView.getItemDecorationCount() > 0)
                mRecyclerView.removeItemDecorationAt(0);

            // Initialise the adapter instance
            mAdapter = new EFC_FixturesAdapter(mContext, this);
            // A fresh adapter per build discards all rows from earlier builds, so repeated
            // broadcasts or refreshes never duplicate rows.
            mRecyclerView.setAdapter(mAdapter);

            // Initialise date variables
            int curMonth = 0;
            int curFixtureMonth;

            // Tracks the month of each kick-off against the last month seen, starting at 0.
            for (Fixture fixture : fixtures) {
                // Check header month
                curFixtureMonth = getMonthOfMatch(fixture.getKickOffUTC());
                // Example: August (8) > 0 sets curMonth to 8; a later December sets it to 12;
                // January (1) is not greater than 12, but the 12-to-1 wrap clause still moves
                // curMonth to 1.
                if(curFixtureMonth > curMonth || (curMonth == 12 && curFixtureMonth == 1) ) {
                    getMonthNow();
                    curMonth = curFixtureMonth;
                }

                // Check if featured exists and if current item needs to be the featured match
                featuredMatch = StorageUtil.getInstance(mContext).getFeaturedMatch();
                // When the stored featured match ID equals this fixture's ID, the list's copy
                // becomes the featured match; with two rows already added, for example, its index
                // is 2, and that becomes the scroll target only if the user has not scrolled.
                if (featuredMatch != null && featuredMatch.getMatchID().equals(fixture.getMatchID())) {
                    featuredMatch = fixture;
                    mAdapter.addFeaturedMatch(fixture);
                    if (mScrollPosition == -1) {
                        mScrollPosition = mAdapter.getItemCount()-1;
                    }
                } else {
                    //if the PreMatch, Abandoned, or Postponed then add Fixture Item
                    if (fixture.getPeriod() != null) {
                        // PreMatch, Postponed and Abandoned fixtures become upcoming fixture rows,
                        // any other period (for example FullTime) becomes a result row, and a
                        // fixture with a null period is skipped entirely.
                        if (fixture.getPeriod().equals("PreMatch")
                                || fixture.getPeriod().equals("Postponed")
                                || fixture.getPeriod().equals("Abandoned")) {
                            mAdapter.addFixture(fixture);
                        } else { // Otherwise add as Result Items
                            mAdapter.addResult(fixture);
                        }
                    }
                }
            }

            // Shows the empty row when nothing was added, including when every fixture had a null
            // period.
            if (mAdapter.getItemCount() == 0) {
                mAdapter.addEmpty();
            }

            // Once the season has ended, the target is the last row, overriding both the featured
            // match and the user's scroll position.
            if (StorageUtil.getInstance(mContext).getSeasonEnded()) {
                mScrollPosition = mAdapter.getItemCount()-1;
            }
            mRecyclerView.scrollToPosition(mScrollPosition);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Fetches the full fixture for this match and opens the match centre with it, showing the
     * spinner while the request runs.
     */
    private void getSingleMatch(Fixture fixture) {
        swipeRefreshLayout.setRefreshing(true);
        String teamId = "";
        // Any value other than "Home" selects the away team's ID.
        if(fixture.getHomeOrAway().equals("Home")) {
            teamId = fixture.getHomeTeamID();
        } else {
            teamId = fixture.getAwayTeamID();
        }

        RetrofitApiManager.INSTANCE.getGamechangerApi().getFixture(GcApiUrlsJvm.FIXTURE_SINGLE_URL, fixture.getMatchID(), String.valueOf(fixture.getSeasonID()), teamId).enqueue(new Callback<SingleFixtureResponse>() {
            @Override
            public void onResponse(Call<SingleFixtureResponse> call, retrofit2.Response<SingleFixtureResponse> response) {
                Log.d(TAG, response.toString());
                if (response.body() != null && response.body().getBody() != null) {
                    SingleFixtureResponse linkResponse = response.body();
                    Fixture singleFixture = linkResponse.getBody();
                    Intent i = new Intent(mContext, EFC_MatchCentreActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("FIXTURE_DATA", singleFixture);
                    i.putExtras(args);
                    // The response can arrive after the fragment is detached, and startActivity on
                    // a detached fragment throws, so the launch is skipped in that case.
                    if (isAdded()) {
                        startActivity(i);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<SingleFixtureResponse> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t);
                // On a network failure the spinner stops and nothing opens.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Parses date given to readable format
     * @param dateText input date to parse
     * @return formatted text eg. June 2019
     */
    private String formatHeaderDate(String dateText) {
        // The literal 'Z' is matched as text, so the time is read in the device time zone rather
        // than as UTC; input must include milliseconds, e.g. "2019-06-15T14:00:00.000Z", and a
        // parse failure returns "".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date date = null;
        String formattedDate = "";
        try {
            date = format.parse(dateText);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy");
            formattedDate = dateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    private int getMonthOfMatch(String utcText) {
        // Returns 1 to 12 because Calendar.MONTH counts from 0, so "2019-06-15T14:00:00.000Z"
        // gives 6; a parse failure returns 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date date;
        int month = 0;
        try {
            date = format.parse(utcText);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            month = cal.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return month;
    }

    /**
     * Current device month, from 1 to 12.
     */
    private int getMonthNow() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH) + 1;
    }

    @Override
    public void onRefresh() {
        // The pull gesture refetches, and the response rebuilds the whole list.
        if (teamData != null) {
            getFixturesData(teamData.getId());
        }
    }

    // Click listener
    @Override
    public void onMatchCentre(Fixture fixtureData) {
        // Match Centre
        if (fixtureData != null) {
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("Match_ID", fixtureData.getMatchID());
            // The title joins the first and second teamData names with " v ".
            eventParams.put("Match_Title", fixtureData.getTeamData().get(0).getTeamName() + " v " + fixtureData.getTeamData().get(1).getTeamName());

            AnalyticsManager.getInstance(mContext).sendEvent("Matches_Match_Selected", eventParams);
        }


        // An external match centre link takes priority; otherwise hidden, postponed and abandoned
        // matches do nothing, and every other match is fetched before the match centre opens.
        if (fixtureData.getMediaAssets()!= null && fixtureData.getMediaAssets().getExternalMatchCentre() != null ) {
            ChromeTabLauncher.getInstance(getActivity()).launchChromeTab(Uri.parse((fixtureData.getMediaAssets().getExternalMatchCentre())));
        } else if (fixtureData.getHideAppMatchCentre() || "Postponed".equals(fixtureData.getPeriod()) || "Abandoned".equals(fixtureData.getPeriod())) {

        } else {
            getSingleMatch(fixtureData);
        }
    }

    /**
     * Timer functions
     */
    void startRepeatingTask()
    {
        // The first run happens immediately on the calling thread; later runs come from the
        // handler.
        mHandlerTask.run();
    }

    void stopRepeatingTask()
    {
        isRunning = false;
        // Cancels any pending run so polling cannot continue after this call.
        mHandler.removeCallbacks(mHandlerTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops whenever the fragment pauses.
        stopRepeatingTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onCreate, which run once per fragment instance.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a team tab event on every resume, but only when a team argument was supplied.
        if(teamData != null) {
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("Team_ID", teamData.getId());
            eventParams.put("Team_Name", teamData.getAttributes().teamName);

            AnalyticsManager.getInstance(mContext).sendEvent("Matches_Team_Tab_Selected", eventParams);
        }
    }
}
