/*
 * Turns a list of match summaries from the widget JSON into a nested list of fixtures and results.
 * bind parses the summaries with Gson, starts a fresh map and walks the list with getMatchDetails.
 * Each Retrofit callback stores the fetched fixture and then starts the next request. When the
 * walk ends, addFixturesToAdapter builds a new adapter and places each fixture in the fixture or
 * result section according to its period. The holder is also the adapter's click listener, and
 * only match centre taps are passed on to the news adapter's callback.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.match_centre.SingleFixtureResponse;
import io.velbetia.gamechanger.models.news.MatchSummary;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.news_article.NewsContentAdapter;
import io.velbetia.gamechanger.retrofit.RetrofitApiManager;
import io.velbetia.gamechanger.versions.gamechanger.adapters.FixturesAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the fixtures listed in the widget data. Each match is fetched one request at a time, and
 * the nested list is only filled after the last one is answered.
 */
public class FixturesListViewHolder extends RecyclerView.ViewHolder implements FixturesAdapter.OnClickListener {
    private static final String TAG = "FixturesListViewHolder";
    RecyclerView recyclerView;
    Context mContext;
    ProgressBar progress;
    View view;
    FixturesAdapter adapter;
    /**
     * Keyed by match id, so duplicate ids keep one fixture. The map is replaced on every bind, and
     * callbacks compare their captured map with it to tell whether they still belong to the
     * current bind. HashMap order decides the order in which rows are added.
     */
    HashMap<String, Fixture> fixtureHashMap;
    NewsContentAdapter.ClickListener mCallback;

    public FixturesListViewHolder(Context mContext, View itemView, NewsContentAdapter.ClickListener callback) {
        super(itemView);
        view = itemView;
        this.mContext = mContext;
        mCallback = callback;
        recyclerView = itemView.findViewById(R.id.fixtures_recycler);
        progress = itemView.findViewById(R.id.progress);
    }

    public void bind(NewsContent content){
        try {
            // A missing key throws JSONException, which is only printed. A JSON null comes back as
            // the text "null", which Gson reads as a null list, and the check below then skips it.
            String fixturesJson = content.getRowData().getWidgetDataObject().getString("fixtures");
            if(fixturesJson != null){
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<MatchSummary>>(){}.getType();
                List<MatchSummary> matches = gson.fromJson(fixturesJson, type);
                if(matches != null){
                    fixtureHashMap = new HashMap<>();
                    // With an empty list, the walk only hides the progress bar and never builds an
                    // adapter.
                    getMatchDetails(matches,0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Loads the fixtures one after another, then fills the adapter once all are fetched
    private void getMatchDetails(List<MatchSummary> matchesList,int pos){
        if(pos < matchesList.size()) {
            progress.setVisibility(View.VISIBLE);
            MatchSummary matchSummary = matchesList.get(pos);
            // Captures the map this walk writes to; a callback that finds the field pointing at a
            // newer map drops itself, so an earlier bind can't fill this row.
            final HashMap<String, Fixture> requestMap = fixtureHashMap;
            // Requests one fixture by match id, season and squad. Retrofit on Android runs the
            // callback on the main thread, so views can be changed inside it directly.
            RetrofitApiManager.INSTANCE.getGamechangerApi().getFixture(
                    GcApiUrlsJvm.FIXTURE_SINGLE_URL, matchSummary.getMatchID(), matchSummary.getSeason(), matchSummary.getSquad()).enqueue(new Callback<SingleFixtureResponse>() {
                @Override
                public void onResponse(Call<SingleFixtureResponse> call, Response<SingleFixtureResponse> response) {
                    Log.d(TAG, response.toString());
                    if(requestMap != fixtureHashMap) {
                        return;
                    }
                    SingleFixtureResponse fixtureResponse = response.body();
                    // On an empty body, or on failure, this match is skipped and the chain
                    // carries on with the later matches.
                    if(fixtureResponse != null && fixtureResponse.getBody() != null) {
                        Fixture match = fixtureResponse.getBody();
                        if(match != null) {
                            fixtureHashMap.put(matchSummary.getMatchID(), match);
                        }
                    }
                    // With three matches, the response for position 2 makes nextPos 3, which ends
                    // the walk and fills the adapter; at most one request is in flight per walk.
                    int nextPos = pos + 1;
                    if(nextPos < matchesList.size()){
                        getMatchDetails(matchesList,nextPos);
                    } else {
                        addFixturesToAdapter();
                    }
                }
                @Override
                public void onFailure(Call<SingleFixtureResponse> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t);
                    if(requestMap != fixtureHashMap) {
                        return;
                    }
                    // A failed request is skipped the same way as an empty body, so the walk still
                    // reaches the end and fills the adapter.
                    if(pos + 1 < matchesList.size()){
                        getMatchDetails(matchesList,pos + 1);
                    } else {
                        addFixturesToAdapter();
                    }
                }
            });
        } else {
            // Reached only for an empty list, because the callbacks end the walk themselves before
            // pos passes the last index.
            progress.setVisibility(View.GONE);
        }
    }

    private void addFixturesToAdapter(){
        // The layout manager and adapter are replaced on each fill, so rows from an earlier bind
        // are not kept.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FixturesAdapter(mContext,this);
        recyclerView.setAdapter(adapter);
        if(fixtureHashMap != null){
            for (Map.Entry<String, Fixture> entry : fixtureHashMap.entrySet()) {
                Fixture fixture = entry.getValue();
                if(fixture.getPeriod() != null) {
                    // PreMatch, Postponed and Abandoned go to the fixture section and any other
                    // period goes to results; a fixture whose period is null is not shown.
                    if (fixture.getPeriod().equals("PreMatch") || fixture.getPeriod().equals("Postponed") || fixture.getPeriod().equals("Abandoned")) {
                        adapter.addFixture(fixture);
                    } else {
                        adapter.addResult(fixture);
                    }
                }
            }
        }
        progress.setVisibility(View.GONE);
    }

    @Override
    public void MatchCentre(Fixture fixture) {
        // A tap opens the match centre only when it isn't hidden for the app and the match was
        // neither postponed nor abandoned.
        if(fixture.getHideAppMatchCentre() == false && !fixture.getPeriod().equals("Postponed") && !fixture.getPeriod().equals("Abandoned")) {
            mCallback.onFixtureClicked(fixture);
        }
    }

    /**
     * The other adapter actions are accepted and ignored in this widget.
     */
    @Override
    public void Watch(Fixture fixture) {
    }

    @Override
    public void Listen(Fixture fixture) {
    }

    @Override
    public void Login() {

    }

    @Override
    public void MatchStarted(Fixture fixture) {

    }

    @Override
    public void Packages(String message) {

    }

    @Override
    public void SponsorClicked(String link) {

    }

    @Override
    public void EcalOpen(String message) {

    }

    @Override
    public void Buy(String link){
    }
}
