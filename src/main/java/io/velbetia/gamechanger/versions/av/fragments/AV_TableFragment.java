/*
 * Shows one team's league table in a swipe-to-refresh list, loaded over the network for the Team
 * passed in the fragment arguments. onViewCreated reads that team and calls getTablesData, which
 * enqueues a JSON request. Its success callback parses the response into TableData and passes it
 * to addDataToAdapter, which installs a fresh adapter holding the header and standings.
 * Pull-to-refresh repeats the request for the same team, and the last parsed TableData feeds the
 * analytics event in onResume.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.versions.av.activities.AV_TableActivity;
import io.velbetia.gamechanger.versions.av.adapters.AV_TableAdapter;
import io.velbetia.gamechanger.versions.gamechanger.adapters.TablesAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AV_TableFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, TablesAdapter.OnClickListener, AV_TableAdapter.OnClickListener {

    private static final String TAG = "TablesFragment";
    private View view;
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Set only from the "TEAM" argument; its id drives every request and the full-screen intent.
     */
    private Team team;
    /**
     * Most recent parsed response; it stays null until a request succeeds, so onResume sends
     * nothing before then.
     */
    private TableData tableData;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AV_TableAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.av_fragment_table, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        mRecyclerView = view.findViewById(R.id.table_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);
        Bundle data = getArguments();

        if (data != null) {
            // The request is made only when the arguments carry a Team under "TEAM".
            team = (Team) data.getSerializable("TEAM");
            if(team != null){
                getTablesData(team.getId());
            }
        }
    }

    private void getTablesData(String teamID) {
        swipeRefreshLayout.setRefreshing(true);
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(GcApiUrlsJvm.LEAGUE_TABLE_URL);
        // Uri.Builder encodes the id as the teamID query parameter, so an id of "42" is sent as
        // teamID=42 after the base path.
        builder.appendQueryParameter("teamID", teamID);
        String mRequestUrl = builder.build().toString();

        Log.d(TAG, mRequestUrl);
        final JsonObjectRequest tableRequest = new JsonObjectRequest(Request.Method.GET, mRequestUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                Gson gson = new Gson();
                try {
                    // The table arrives as a JSON string inside the "body" field, so it is read as
                    // a string and then parsed a second time with Gson; a missing field raises
                    // JSONException, which is only printed and leaves the spinner running.
                    tableData = gson.fromJson(response.getString("body"), TableData.class);
                    // The team id is copied in because addDataToAdapter builds the adapter from
                    // the TableData alone.
                    tableData.setTeamID(teamID);
                    addDataToAdapter(tableData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are logged and the refresh indicator started in getTablesData is turned
                // off after a failed request.
                Log.d(TAG, error.toString());
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // First argument 5000, with the policy class's default retry count and backoff multiplier.
        tableRequest.setRetryPolicy(new DefaultRetryPolicy(5000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        OkHttpAdapter.INSTANCE.enqueueRequest(tableRequest);
    }

    private void addDataToAdapter(TableData tableData) {
        if (tableData != null) {
            // A new adapter is built for every response, so a refresh replaces the list rather
            // than appending to it.
            mAdapter = new AV_TableAdapter(mContext, tableData.getTeamID(), AV_TableAdapter.VIEW_BASIC, this);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addItemDecoration(new StickyHeaderItemDecoration(mAdapter));
            // The header goes in first; standings are added only when both the league table and
            // its standings list are present, otherwise only the header shows.
            mAdapter.addHeader(tableData);
            if(tableData.getLeagueTable() != null) {
                if(tableData.getLeagueTable().getTeamStandings() != null) {
                    mAdapter.addData(tableData.getLeagueTable().getTeamStandings());
                }
            }
            // The spinner is stopped here once data has arrived. A null result leaves it running
            // until the next successful refresh.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        getTablesData(team.getId());
    }

    @Override
    public void GoFullScreen() {
        Intent i = new Intent(getActivity(), AV_TableActivity.class);
        Bundle b = new Bundle();
        // The full-screen screen gets just the team id under "TEAM_ID" and not the loaded table.
        b.putSerializable("TEAM_ID", team.getId());
        i.putExtras(b);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(tableData != null){
            HashMap<String, String> params = new HashMap<>();
            params.put("Competition_ID", String.valueOf(tableData.getCompetitionID()));
            params.put("Competition_Name", tableData.getCompetitionName());
            // The event carries the loaded competition's id and name, which is why it waits until
            // tableData is set.
            AnalyticsManager.getInstance(mContext).sendEvent("Table_Team_Tab_Selected", params);
        }
    }

    @Override
    public void CloseFullScreen() {
    }
}
