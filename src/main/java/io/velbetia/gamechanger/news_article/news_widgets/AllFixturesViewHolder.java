/*
 * Shows a team's fixtures and results inside a news article. bind reads JSON text under
 * "fixtures", parses it into a MatchSummary, installs a fresh FixturesAdapter and calls
 * getFixtures, which requests the fixture list for that season and team. The response is parsed
 * into Fixture objects and handed to addFixturesToAdapter, which sorts them into fixtures or
 * results and hides the progress bar. The holder is also the adapter's click listener and forwards
 * match-centre taps to the article's callback.
 */
package io.velbetia.gamechanger.news_article.news_widgets;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.models.news.MatchSummary;
import io.velbetia.gamechanger.models.news.NewsContent;
import io.velbetia.gamechanger.news_article.NewsContentAdapter;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.versions.gamechanger.adapters.FixturesAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllFixturesViewHolder extends RecyclerView.ViewHolder implements FixturesAdapter.OnClickListener {

    View view;
    RecyclerView recyclerView;
    FixturesAdapter adapter;
    Context mContext;
    NewsContentAdapter.ClickListener mCallback;
    /**
     * Holds the last parsed response; it is replaced by an empty list on each bind and by the
     * parsed body when a response arrives.
     */
    List<Fixture> fixtureList;
    ProgressBar progress;

    private static final String TAG = "AllFixtures";

    public AllFixturesViewHolder(Context context, View itemView, NewsContentAdapter.ClickListener callback) {
        super(itemView);
        view = itemView;
        mContext = context;
        mCallback = callback;
        recyclerView = view.findViewById(R.id.fixtures_recycler);
        progress = view.findViewById(R.id.progress);
    }

    /**
     * A missing "fixtures" key or malformed JSON is caught here, leaving the list and progress bar
     * as they were.
     */
    public void bind(NewsContent content){
        Log.d(TAG, "bind: ");
        try {
            String fixturesString = content.getRowData().getWidgetDataObject().getString("fixtures");
            Log.d(TAG, fixturesString);
            if (fixturesString != null){
                Gson gson = new Gson();
                MatchSummary matchSummary = gson.fromJson(fixturesString, MatchSummary.class);
                if (matchSummary != null){
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    // A new adapter per bind is what lets a late response from an earlier bind be
                    // recognised and dropped in onResponse.
                    adapter = new FixturesAdapter(mContext, this);
                    recyclerView.setAdapter(adapter);
                    fixtureList = new ArrayList<>();
                    getFixtures(matchSummary);
                }
            }
        } catch (JSONException | JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void getFixtures(MatchSummary matchSummary){
        Log.d(TAG, "getFixtures: ");
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(GcApiUrlsJvm.FIXTURES_LIST_URL);
        builder.appendQueryParameter("clientMatches", "true");
        builder.appendQueryParameter("seasonID", matchSummary.getSeason());
        builder.appendQueryParameter("teamID", matchSummary.getSquad());
        // A single request with clientMatches=true and pageSize 100 is made; no further pages are
        // fetched.
        builder.appendQueryParameter("pageSize", "100");
        String url = builder.build().toString();
        Log.d(TAG, url);
        // Captures the adapter that is current when the request starts; if bind runs again before
        // the reply, the field points at a newer adapter and this reply is ignored.
        final FixturesAdapter requestAdapter = adapter;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                if (requestAdapter != adapter) {
                    return;
                }
                Gson gson = new Gson();
                try {
                    // Parse the body to a list of Fixtures and add to adapter
                    Type listType = new TypeToken<List<Fixture>>() {}.getType();
                    // The payload is JSON text under "body"; a missing key or an unparsable list
                    // leaves the adapter empty and the progress bar visible.
                    fixtureList = gson.fromJson(response.getString("body"), listType);
                    addFixturesToAdapter(fixtureList);
                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
            }
        });
        // Allows 60000 ms per attempt, with the library's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonObjectRequest);
    }

    private void addFixturesToAdapter(List<Fixture> fixtureList){
        Log.d(TAG, "addFixturesToAdapter: ");
        // Adds only while the adapter is still empty, so a second delivery to the same adapter
        // does not duplicate rows; the progress bar is hidden either way.
        if (this.adapter.getItemCount() == 0){
            Log.d(TAG, "addFixturesToAdapter: ADD");
            if (fixtureList != null) {
                for (Fixture fx : fixtureList) {

                    // Fixtures with no period are dropped; PreMatch, Postponed and Abandoned go to
                    // the fixtures list and any other period goes to results.
                    if (fx.getPeriod() != null) {
                        if (fx.getPeriod().equals("PreMatch") || fx.getPeriod().equals("Postponed") || fx.getPeriod().equals("Abandoned")) {
                            adapter.addFixture(fx);
                        }else{
                            adapter.addResult(fx);
                        }
                    }
                }
            }
        }
        progress.setVisibility(View.GONE);
    }

    @Override
    public void MatchCentre(Fixture fixture) {
        // Opens the match centre only when the fixture does not hide it and is neither Postponed
        // nor Abandoned; other taps do nothing.
        if (!fixture.getHideAppMatchCentre()){
            if (!fixture.getPeriod().equals("Postponed") && !fixture.getPeriod().equals("Abandoned")){
                mCallback.onFixtureClicked(fixture);
            }
        }
    }

    @Override
    public void EcalOpen(String url) {

    }

    @Override
    public void Buy(String url) {

    }

    @Override
    public void Packages(String url) {

    }

    @Override
    public void Login() {

    }

    @Override
    public void MatchStarted(Fixture fixture) {

    }


    @Override
    public void Watch(Fixture fixture) {

    }

    @Override
    public void Listen(Fixture fixture) {

    }

    @Override
    public void SponsorClicked(String targetUrl) {

    }
}
