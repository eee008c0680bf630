/*
 * Shows a full-screen league table for one team. onCreate reads TEAM_ID and calls getTablesData,
 * which builds the table URL with a teamID query and queues a GET through OkHttpAdapter. On
 * success the "body" string is parsed with Gson into TableData, and addDataToAdapter builds a
 * fresh adapter holding the header and the standings. Pull-to-refresh repeats the same request,
 * and the adapter's close callback finishes the activity.
 */
package io.velbetia.gamechanger.versions.av.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.versions.av.adapters.AV_TableAdapter;

import org.json.JSONException;

public class AV_TableActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AV_TableAdapter.OnClickListener {

    private static final String TAG = "FullScreenTableActivity";

    private Context mContext;
    private AV_TableAdapter mAdapter;
    /**
     * Holds the most recent parsed table and is replaced on each successful load.
     */
    private TableData tableData;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String teamId;
    private Fixture fixture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av_activity_table_full_screen);
        mContext = getApplicationContext();
        mRecyclerView = findViewById(R.id.tables_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner shows at once while the first request is in flight. It is cleared after a
        // successful parse or a failed request.
        swipeRefreshLayout.setRefreshing(true);

        Intent i = getIntent();
        teamId = i.getStringExtra("TEAM_ID");

        getTablesData(teamId);
    }
    private void getTablesData(String teamId) {
        // Setting the spinner here covers the pull-to-refresh path as well as the first load.
        swipeRefreshLayout.setRefreshing(true);
        Uri.Builder builder = new Uri.Builder();
        // The path is set already encoded, while appendQueryParameter encodes the teamID value.
        builder.encodedPath(GcApiUrlsJvm.LEAGUE_TABLE_URL);
        builder.appendQueryParameter("teamID", teamId);
        String uri = builder.build().toString();

        Log.d(TAG, uri);
        // The spinner is left running when "body" is missing, because only the success and error
        // paths clear it.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, uri, null, response -> {
            Log.d(TAG, response.toString());
            Gson gson = new Gson();
            try {
                // "body" holds a JSON string that Gson parses; getString throws JSONException when
                // the key is absent.
                tableData =  gson.fromJson(response.getString("body"), TableData.class);
                addDataToAdapter(tableData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            Log.d(TAG, error.toString());
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(mContext, "Could not load the table", Toast.LENGTH_SHORT).show();
        });
        // Each attempt times out after 5000 ms, with the library's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
    }

    private void addDataToAdapter(TableData tables) {
        // A new adapter is built on every successful load, so a refresh replaces the rows instead
        // of appending to them.
        mAdapter = new AV_TableAdapter(mContext, teamId, AV_TableAdapter.VIEW_FULL, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new StickyHeaderItemDecoration(this.mAdapter));
        //Load the table header, then the team standings, into the adapter
        mAdapter.addHeaderFull(tables);
        // This reads the field, which is the same object just passed in; when there is no league
        // table, only the header is shown.
        if (this.tableData.getLeagueTable() != null) {
            mAdapter.addData(this.tableData.getLeagueTable().getTeamStandings());
        }

        // The spinner is cleared only after the adapter has been filled.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        getTablesData(teamId);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void CloseFullScreen() {
        finish();
    }

    @Override
    public void GoFullScreen() {

    }
}
