/*
 * Fetches the table with Retrofit for the team id from the intent and builds a new TablesAdapter
 * from each successful response. onCreate and onRefresh both call getTablesData, which shows the
 * refresh spinner until either callback clears it. As the adapter's OnClickListener the activity
 * receives the table's full-screen buttons: GoFullScreen does nothing, and CloseFullScreen
 * finishes the activity.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.ActivityFullScreenTableBinding;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.BodyWrapper;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.versions.gamechanger.adapters.TablesAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The league table of one team (extra TEAM_ID) with every column, loaded on open and on each
 * pull to refresh. The table's close button finishes the screen.
 */
public class FullScreenTableActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TablesAdapter.OnClickListener {

    private static final String TAG = "FullScreenTableActivity";

    private ActivityFullScreenTableBinding binding;
    /**
     * Read once in onCreate and reused for every request and every new adapter; it is null when
     * the intent lacks TEAM_ID.
     */
    private String teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullScreenTableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tablesRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeRefresh.setOnRefreshListener(this);
        teamId = getIntent().getStringExtra("TEAM_ID");
        getTablesData();
    }

    private void getTablesData() {
        // Set before the request is queued, so the spinner shows on the first load as well as on a
        // pull; both callbacks turn it off.
        binding.swipeRefresh.setRefreshing(true);
        // Retrofit on Android delivers callbacks on the main thread, which is why the callbacks
        // can touch views directly.
        RetrofitApiManager.INSTANCE.getGamechangerApi().leagueTableUrl(GcApiUrlsJvm.LEAGUE_TABLE_URL, teamId).enqueue(new Callback<BodyWrapper<TableData>>() {
            @Override
            public void onResponse(Call<BodyWrapper<TableData>> call, Response<BodyWrapper<TableData>> response) {
                binding.swipeRefresh.setRefreshing(false);
                // A missing body, or a wrapper with no inner body, leaves the current table as it
                // was and only stops the spinner.
                if (response.body() != null && response.body().getBody() != null) {
                    addDataToAdapter(response.body().getBody());
                }
            }

            @Override
            public void onFailure(Call<BodyWrapper<TableData>> call, Throwable t) {
                // Failures are only logged; the previous table, if there is one, stays on screen.
                Log.d(TAG, "onFailure: " + t.getMessage());
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void addDataToAdapter(TableData tables) {
        // A new adapter per response means a refresh replaces every row instead of merging with
        // the old ones.
        TablesAdapter adapter = new TablesAdapter(this, teamId, this, true);
        binding.tablesRecycler.setAdapter(adapter);
        // The sticky header reads the adapter it was made with, so each new adapter gets its own.
        while (binding.tablesRecycler.getItemDecorationCount() > 0) {
            binding.tablesRecycler.removeItemDecorationAt(0);
        }
        binding.tablesRecycler.addItemDecoration(new StickyHeaderItemDecoration(adapter));
        adapter.addHeader(tables);
        adapter.addColumns();
        // Rows are added only when both the league table and its standings list are present;
        // otherwise only what addHeader and addColumns added is shown.
        if (tables.getLeagueTable() != null && tables.getLeagueTable().getTeamStandings() != null) {
            adapter.addData(tables.getLeagueTable().getTeamStandings());
        }
    }

    @Override
    public void onRefresh() {
        getTablesData();
    }

    /**
     * Required by TablesAdapter.OnClickListener and left empty on this screen.
     */
    @Override
    public void GoFullScreen() {
    }

    /**
     * The table's close control ends this activity and returns to whatever opened it.
     */
    @Override
    public void CloseFullScreen() {
        finish();
    }
}
