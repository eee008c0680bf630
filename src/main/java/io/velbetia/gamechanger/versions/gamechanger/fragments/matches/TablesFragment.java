/*
 * Shows a team's league table in a RecyclerView with sticky headers, fetched from the league-table
 * endpoint and refreshable by swipe. The team comes from the TEAM_ID argument or, when that is
 * missing, from the match-centre fixture, and a simulated UTC time can be sent with the request. A
 * successful response is parsed into tableData. tableData is kept across recreation and feeds the
 * adapter and the analytics event on resume. A load with no rows, or an unparsable response, shows
 * the empty container.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.matches;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.versions.gamechanger.activities.FullScreenTableActivity;
import io.velbetia.gamechanger.versions.gamechanger.adapters.TablesAdapter;

import java.util.HashMap;

import org.json.JSONException;

public class TablesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TablesAdapter.OnClickListener {

    private static final String TAG = "TablesFragment";
    // Store instance variables
    private String teamId;
    private View view;

    private TablesAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * When true, requests add simulationUTCTime as the utcNow query parameter, so the table is
     * asked for as of that time.
     */
    private boolean isMatchCentreSimulation;
    private String simulationUTCTime;
    private Fixture fixture;
    private Context mContext;

    /**
     * Holds the last table parsed from a response or restored from saved state, and is null until
     * the first success. It decides whether a failed request shows the empty view and whether
     * onResume sends analytics.
     */
    private TableData tableData;

    public TablesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_tables, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        mRecyclerView = view.findViewById(R.id.tables_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner is turned off by addDataToAdapter with non-null data, by showEmpty, or when
        // a request fails.
        swipeRefreshLayout.setRefreshing(true);

        // After recreation the saved table is shown again without a new request. If it was saved
        // as null, the table is requested again.
        if (savedInstanceState != null) {
            teamId = savedInstanceState.getString("TEAM_ID");
            isMatchCentreSimulation = savedInstanceState.getBoolean("MATCH_CENTRE_SIMULATION", false);
            simulationUTCTime = savedInstanceState.getString("utcNow");
            fixture = (Fixture) savedInstanceState.getSerializable("MATCH_CENTRE_FIXTURE");
            tableData = (TableData) savedInstanceState.getSerializable("TABLE_DATA");
            if (tableData != null) {
                addDataToAdapter(tableData);
            } else {
                getTablesData(teamId);
            }
        } else {
            Bundle args = getArguments();
            if (args != null) {
                teamId = args.getString("TEAM_ID");
                // With no TEAM_ID the fixture must be present. The team is the home team when
                // getHomeOrAway() is exactly "Home" and the away team for any other value, so
                // "Away" gives getAwayTeamID().
                if (teamId == null) {
                    fixture = (Fixture) args.getSerializable("MATCH_CENTRE_FIXTURE");
                    isMatchCentreSimulation = args.getBoolean("MATCH_CENTRE_SIMULATION", false);
                    simulationUTCTime = args.getString("utcNow");
                    teamId = fixture.getHomeOrAway().equals("Home") ? fixture.getHomeTeamID() : fixture.getAwayTeamID();
                }
            }
            getTablesData(teamId);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TEAM_ID", teamId);
        outState.putBoolean("MATCH_CENTRE_SIMULATION", isMatchCentreSimulation);
        outState.putString("utcNow", simulationUTCTime);
        outState.putSerializable("MATCH_CENTRE_FIXTURE", fixture);
        outState.putSerializable("TABLE_DATA", tableData);
    }

    private void getTablesData(String teamId) {
        swipeRefreshLayout.setRefreshing(true);

        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(GcApiUrlsJvm.LEAGUE_TABLE_URL);

        builder.appendQueryParameter("teamID", teamId);

        if (isMatchCentreSimulation) {
            builder.appendQueryParameter("utcNow", simulationUTCTime);
        }

        String url = builder.build().toString();
        Log.d(TAG, url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
            Log.d(TAG, response.toString());

            Gson gson = new Gson();
            try {
                // The payload is read from the response's "body" field as a string and parsed by
                // Gson. If that field is absent, getString throws JSONException and the empty view
                // is shown.
                tableData = gson.fromJson(response.getString("body"), TableData.class);
                addDataToAdapter(tableData);
            } catch (JSONException e) {
                e.printStackTrace();
                showEmpty();
            }
        }, error -> {
            Log.d(TAG, error.toString());
            // A failed refresh keeps a table that is already shown and only stops the spinner. The
            // empty view appears only when nothing has loaded yet.
            if (tableData == null) {
                showEmpty();
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
    }

    private void addDataToAdapter(TableData tables) {

        if (tables != null) {
            // Each call builds a new adapter, and the order of steps matters: header first, then
            // the column row, then the standings, so row positions follow that sequence. Standings
            // are added only when both the league table and its list are non-null. If the adapter
            // ends up with no items, the empty view is shown.
            mAdapter = new TablesAdapter(mContext, teamId, this, false);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addItemDecoration(new StickyHeaderItemDecoration(mAdapter));
            mAdapter.addHeader(tables);
            mAdapter.addColumns();
            if (tables.getLeagueTable() != null && tables.getLeagueTable().getTeamStandings() != null) {
                mAdapter.addData(tables.getLeagueTable().getTeamStandings());
            }
            if (mAdapter.getItemCount() == 0) {
                showEmpty();
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showEmpty() {
        LinearLayout emptyContainer = view.findViewById(R.id.table_empty_container);
        emptyContainer.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        getTablesData(teamId);
    }

    @Override
    public void GoFullScreen() {

        Intent intent = new Intent(getActivity(), FullScreenTableActivity.class);
        Bundle args = new Bundle();

        // Only the team id is passed. The full-screen activity gets no table data, fixture or
        // simulation time.
        args.putSerializable("TEAM_ID", teamId);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void CloseFullScreen() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is sent only when a table is already held, such as one restored from saved
        // state or loaded before a later resume. The competition id is turned into text with
        // String.valueOf.
        if (tableData != null) {
            HashMap<String, String> eventProperties = new HashMap<>();
            eventProperties.put("Competition_ID", String.valueOf(tableData.getCompetitionID()));
            eventProperties.put("Competition_Name", tableData.getCompetitionName());
            AnalyticsManager.getInstance(mContext).sendEvent("Table_Team_Tab_Selected", eventProperties);
        }
    }
}
