/*
 * Loads one team's fixtures through FixturesDataService and shows them in a swipe-to-refresh
 * RecyclerView as results, then a live match or a splitter, then upcoming fixtures, each run
 * headed by month. onViewCreated builds the callback, creates the service with it and asks for the
 * team's fixtures. Each reply reaches notifyFixtures, which rebuilds the adapter from scratch
 * through addDataToAdapter. A tapped match is fetched again with getSingleMatch, and
 * notifySingleMatch then opens MatchCentreActivity. The list rebuild and addMonthHeader share
 * previousMonth and mScrollPosition.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.MyApplication;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_FixtureAdapter;
import io.velbetia.gamechanger.versions.av.data.FixturesDataService;
import io.velbetia.gamechanger.versions.gamechanger.activities.MatchCentreActivity;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This fragment displays a team's results, live match and upcoming fixtures, grouped by month
 */
public class AV_MatchesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AV_FixtureAdapter.ClickListener {

    private static final String TAG = "Matches";
    private View view;
    private Context mContext;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private AV_FixtureAdapter mAdapter;
    /**
     * Holds the first visible row while the user scrolls; a rebuild overwrites it with the current
     * month's header row or the live match row, then scrolls there.
     */
    private int mScrollPosition;
    private Team teamData;

    FixturesDataService fixturesDataService;
    FixturesDataService.Callback fixturesDataCallback;
    private List<Fixture> fixtureList;
    private LinearLayoutManager layoutManager;
    private Fixture featuredMatch;
    /**
     * Month number of the last header added; addDataToAdapter resets it to 0 so the first fixture
     * with any month above zero gets a header.
     */
    int previousMonth = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.av_fragment_matches, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getContext();

        // onViewCreated and onRefresh call teamData.getId() directly, so the fragment must be
        // created with a serialized Team under "TEAM".
        Bundle bundle = getArguments();
        if (bundle != null) {
            teamData = (Team) bundle.getSerializable("TEAM");
            Log.d(TAG, "team: " + teamData.getAttributes().teamName);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the service is built, because the service receives fixturesDataCallback
        // and would otherwise get null.
        initCallbacks();
        fixturesDataService = new FixturesDataService(fixturesDataCallback, mContext, MyApplication.getInstance(), this);

        mRecyclerView = view.findViewById(R.id.matches_recycler);
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Define scroll position
        mScrollPosition = -1;

        // Setup OnScrollListener so that we can get scroll position of the recycler view
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because a LinearLayoutManager is set on the list just above.
                mScrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
        });

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner stays on until addDataToAdapter finishes or notifyError turns it off.
        swipeRefreshLayout.setRefreshing(true);

        fixturesDataService.getFixturesData(teamData.getId());
    }

    void initCallbacks() {
        fixturesDataCallback = new FixturesDataService.Callback() {
            @Override
            public void notifyFixtures(List<Fixture> data) {
                fixtureList = data;
                addDataToAdapter(fixtureList);
            }

            @Override
            public void notifyFeaturedMatch(Fixture fixture) {

            }

            @Override
            public void notifyError(VolleyError error) {
                Log.d(TAG, "Volley JSON postThat didn't work!");
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(mContext, "Unable to load matches. Pull down to try again.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void notifySingleMatch(Fixture fixture) {
                // The reply can arrive after the fragment has left its activity; then no match
                // screen is opened.
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), MatchCentreActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("FIXTURE_DATA",  fixture);
                    intent.putExtras(bundle);

                    startActivity(intent);
                }
            }
        };
    }

    private void addDataToAdapter(List<Fixture> data) {
        // Null data leaves the current rows and the refresh spinner as they are.
        if (data != null) {
                Log.d(TAG, "addDataToAdapter");

                // Clears every decoration so that repeated loads do not stack them.
                while (mRecyclerView.getItemDecorationCount() > 0) {
                    mRecyclerView.removeItemDecorationAt(0);
                }


                // A new adapter per load replaces all old rows instead of appending to them.
                mAdapter = new AV_FixtureAdapter(mContext, this);
                mRecyclerView.setAdapter(mAdapter);
                previousMonth = 0;

                List<Fixture> resultsList = new ArrayList<Fixture>();
                List<Fixture> scheduledList = new ArrayList<Fixture>();
                List<Fixture> liveMatchList = new ArrayList<Fixture>();

                // The counts cover every fixture in data, taken before the period split below.
                HashMap<Integer, Integer> matchesInMonth = getMatchesInMonth(data);

                for (int i = 0; i < data.size(); i++) {
                    Fixture fixture = data.get(i);
                    // Fixtures with no period are left out. "FullTime" goes to results;
                    // "PreMatch", "Postponed", "Abandoned" and "Cancelled" go to scheduled; any
                    // other period counts as live.
                    if (fixture.getPeriod() != null) {
                        if (fixture.getPeriod().equals("FullTime")) {
                            resultsList.add(fixture);
                        } else if (fixture.getPeriod().equals("PreMatch") || fixture.getPeriod().equals("Postponed")
                                || fixture.getPeriod().equals("Abandoned") || fixture.getPeriod().equals("Cancelled")) {
                            scheduledList.add(fixture);
                        } else
                            liveMatchList.add(fixture);
                    }
                }

                // Now build the RecyclerView using these lists
                for (Fixture fixture : resultsList) {
                    // previousMonth carries across the results, live and scheduled loops, so a
                    // month gets one header, at its first fixture, when fixtures arrive in kickoff
                    // order; months 3, 3, 4 give headers before the first 3 and before the 4.
                    addMonthHeader(fixture, matchesInMonth);
                    mAdapter.addResult(fixture);
                }

                // Only the first live fixture is shown. The scroll target becomes its row, which
                // was just added and so sits at index count minus one.
                if (liveMatchList.size() > 0) {
                    Fixture fixture = liveMatchList.get(0);
                    addMonthHeader(fixture, matchesInMonth);
                    mAdapter.addLiveMatch(fixture);

                    mScrollPosition = mAdapter.getItemCount() - 1;
                } else {
                    // With no live match, a splitter row separates results from upcoming fixtures.
                    mAdapter.addSplitter();
                }

                for (Fixture fixture : scheduledList) {
                    addMonthHeader(fixture, matchesInMonth);
                    // A header for the current month added here moves the scroll target again,
                    // past any live match row.
                    mAdapter.addFixture(fixture);
                }

                mRecyclerView.scrollToPosition(mScrollPosition);

                swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void addMonthHeader(Fixture fixture, HashMap<Integer, Integer> monthMap) {
        int monthNum = DateUtil.getMonthOfMatch(fixture.getKickOffUTC());
        
        // A header is added when the month number rises, or on the December-to-January wrap:
        // previous 11 and fixture 12 give a header, as do previous 12 and fixture 1, while a
        // fixture in the same month as the previous header gives none.
        if(monthNum  > previousMonth || (previousMonth == 12 && monthNum == 1)) {
            // monthMap always holds monthNum, because getMatchesInMonth counted the same fixtures;
            // a missing key would fail when unboxing.
            int count = monthMap.get(monthNum);
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("month", DateUtil.formatHeaderMonth(fixture.getKickOffUTC()));
            header.put("year", DateUtil.formatHeaderYear(fixture.getKickOffUTC()));
            header.put("count", String.valueOf(count));
            mAdapter.addHeader(header);
            previousMonth = monthNum;
            // When the header is for the current month, the scroll target becomes the header just
            // added, at index item count minus one.
            if (monthNum == DateUtil.getMonthNow()) {
                mScrollPosition = mAdapter.getItemCount() - 1;
            }
        }
    }

    //get number of matches per month
    private HashMap<Integer, Integer> getMatchesInMonth(List<Fixture> fixtures){

        // Counts keyed by month number; fixtures in months 3, 3 and 4 give {3=2, 4=1}.
        HashMap<Integer, Integer> monthCount = new HashMap<Integer, Integer>();
        for(int i = 0; i < fixtures.size(); i++){

            Fixture fixture = fixtures.get(i);

            int monthVal = DateUtil.getMonthOfMatch(fixture.getKickOffUTC());

            if(monthCount.containsKey(monthVal)) {
                int count = monthCount.get(monthVal) + 1;
                monthCount.put(monthVal, count);

            } else {
                monthCount.put(monthVal, 1);

            }
        }

        return monthCount;
    }

    @Override
    public void onRefresh() {
        // The new reply comes back through the same callback and rebuilds the whole list.
        fixturesDataService.getFixturesData(teamData.getId());
    }

    @Override
    public void MatchClicked(Fixture fixture) {
        // Hidden matches and those marked "Postponed" or "Abandoned" do nothing on tap. Otherwise
        // the match is fetched, and the screen opens later from notifySingleMatch. The title reads
        // the first two team entries, so the fixture needs at least two.
        if (!fixture.getHideAppMatchCentre() && !fixture.getPeriod().equals("Postponed") && !fixture.getPeriod().equals("Abandoned")) {
            fixturesDataService.getSingleMatch(fixture);
            HashMap<String, String> eventHash = new HashMap<String, String>();
            eventHash.put("Match_ID", fixture.getMatchID());
            eventHash.put("Match_Title", fixture.getTeamData().get(0).getTeamName() + " v " + fixture.getTeamData().get(1).getTeamName());
            AnalyticsManager.getInstance(mContext).sendEvent("Matches_Match_Selected", eventHash);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the tab-selected event on every resume, whenever the fragment has team data.
        if(teamData != null) {
            HashMap<String, String> eventHash = new HashMap<String, String>();
            eventHash.put("Team_ID", teamData.getId());
            eventHash.put("Team_Name", teamData.getAttributes().teamName);
            AnalyticsManager.getInstance(mContext).sendEvent("Matches_Team_Tab_Selected", eventHash);
        }
    }
}
