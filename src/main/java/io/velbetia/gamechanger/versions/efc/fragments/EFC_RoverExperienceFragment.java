/*
 * Lists exclusive experiences fetched page by page from a web API and opens the one tapped.
 * onViewCreated picks a grid of two or three columns on tablets, or a single column otherwise,
 * requests page one, and installs a scroll listener that asks for the next page once the last
 * loaded item is in view. Each response's "body" string is parsed with Gson and handed to
 * presentRoverExperiences, which either replaces the adapter or appends to it. The loading flag is
 * shared by the scroll listener and both response paths, and stops the listener from requesting
 * another page while one is loading. Taps are reported to analytics and passed to RoverManager.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.RoverExperience;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.rover.kotlin.RoverManager;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_RoverExperienceAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EFC_RoverExperienceFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        EFC_RoverExperienceAdapter.ClickListener {

    private static final String TAG = "YoutubeListFragment";

    /*
        Views
     */
    private View view;
    private RecyclerView mRecyclerView;
    private EFC_RoverExperienceAdapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /*
        Variables
     */
    private Context mContext;
    /**
     * One-based number of the last page requested. The scroll listener increments it and onRefresh
     * resets it to 1.
     */
    private int pageNumber;
    /**
     * Items asked for per request, sent as the pageSize query parameter.
     */
    private int pageSize = 20;
    private int scrollLocation;
    /**
     * True while a page request is outstanding. It starts true because page one is requested in
     * onViewCreated, and only a parsed response or an error clears it.
     */
    private boolean loading = true;
    /**
     * Values recomputed on each downward scroll from whichever layout manager is active.
     */
    private int pastVisibleItems, visibleItemCount, totalItemCount;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    private boolean isTablet = false;
    private int orientation = -1;
    /**
     * Grid column count: 3 in landscape and 2 otherwise. Only the tablet grid uses it.
     */
    private int columns = 2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.efc_fragment_rover_experiences, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        setSystemBar();

        AppCompatImageButton backButton = view.findViewById(R.id.toolbar_back);
        backButton.setOnClickListener(view1 -> onBackPressed());

        mRecyclerView = view.findViewById(R.id.rover_experience_recycler);


        isTablet = getResources().getBoolean(R.bool.is_tablet);
        orientation = getResources().getConfiguration().orientation;


        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns = 3;
        }
        else {
            columns = 2;
        }

        if(isTablet) {
            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            // Every item spans one column, so a landscape row holds three items and a portrait row
            // two.
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });

            mRecyclerView.setLayoutManager(mGridLayoutManager);
        }
        else {
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
        }

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner is shown before the first request, which clears it on success or on error.
        swipeRefreshLayout.setRefreshing(true);

        pageNumber = 1;
        loadRoverExperiences(pageNumber, true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling up never triggers a load.
                if(dy > 0) {

                    // The branch must match the manager chosen in onViewCreated, since only one of
                    // the two fields is set.
                    if(isTablet) {
                        visibleItemCount = mGridLayoutManager.getChildCount();
                        totalItemCount = mGridLayoutManager.getItemCount();
                        pastVisibleItems = mGridLayoutManager.findFirstVisibleItemPosition();
                    }
                    else {
                        visibleItemCount = mLinearLayoutManager.getChildCount();
                        totalItemCount = mLinearLayoutManager.getItemCount();
                        pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                    }

                    scrollLocation = visibleItemCount + pastVisibleItems;

                    if(!loading) {
                        // With 20 items loaded, 5 on screen and the first visible at position 15,
                        // 5 + 15 = 20 reaches the total and page 2 is requested.
                        if((visibleItemCount + pastVisibleItems) >= totalItemCount) {

                            // The flag is set before the request is sent, so further scroll events
                            // during the same gesture don't request the same page again.
                            loading = true;

                            pageNumber ++;
                            loadRoverExperiences(pageNumber, false);
                        }
                    }
                }
            }
        });
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged");

        // The column rule is repeated for the new orientation. Tablets get a new grid manager,
        // while phones keep their linear one. The scroll listener reads mGridLayoutManager at each
        // event, so it picks up the new instance.
        orientation = newConfig.orientation;

        if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns = 3;
        }
        else {
            columns = 2;
        }

        if(isTablet) {
            mGridLayoutManager = new GridLayoutManager(mContext, columns);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });

            mRecyclerView.setLayoutManager(mGridLayoutManager);
        }
    }



    private void loadRoverExperiences(int page, boolean clearList) {

        // The API base comes from a string resource, set as an already-encoded path. The page
        // parameters are appended to it, giving for example "<base>?pageNumber=2&pageSize=20".
        Uri baseUri = new Uri.Builder()
                .encodedPath(mContext.getString(R.string.rover_web_api))
                .build();

        Uri.Builder queryUriBuilder = baseUri.buildUpon();
        queryUriBuilder.appendQueryParameter("pageNumber", String.valueOf(page));
        queryUriBuilder.appendQueryParameter("pageSize", String.valueOf(pageSize));

        String uri = queryUriBuilder.build().toString();
        Log.d(TAG, uri);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, uri, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());


                Gson gson = new Gson();
                try {
                    Type listType = new TypeToken<List<RoverExperience>>(){}.getType();
                    // The response object carries the list as a JSON string under "body", which
                    // Gson parses into RoverExperience objects. If "body" is missing, the
                    // exception is only printed, and the spinner and the loading flag are left as
                    // they were.
                    List<RoverExperience> roverExperiences = gson.fromJson(response.getString("body"), listType);
                    presentRoverExperiences(roverExperiences, clearList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is logged and stops the spinner. The list stays as it was.
                Log.d(TAG, error.toString());
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
            }
        });


        // The request uses a 5000 ms socket timeout with DefaultRetryPolicy's default retry count
        // and backoff multiplier.
        int socketTimeout = 5000;
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);

        // The request is tagged with the fragment's log tag and then queued on the shared
        // OkHttpAdapter instance.
        jsObjRequest.setTag(TAG);
        OkHttpAdapter.INSTANCE.enqueueRequest(jsObjRequest);
    }

    private void presentRoverExperiences(List<RoverExperience> roverExperiences, boolean newList) {

        // A fresh list (page one or a refresh) gets a new adapter, which drops earlier items.
        // Later pages are appended to the existing adapter.
        if(newList) {
            mAdapter = new EFC_RoverExperienceAdapter(mContext, this, true);
            mRecyclerView.setAdapter(mAdapter);
        }

        for(RoverExperience item : roverExperiences) {
            mAdapter.addItem(item);
        }

        // Clearing the flag here lets the scroll listener request the next page.
        loading = false;

        // The empty view appears only when the adapter holds no items at all. An empty later page
        // leaves the loaded items in place.
        if(mAdapter.getItemCount() == 0) {
            showEmptyView();
        }

        swipeRefreshLayout.setRefreshing(false);
        // After the first response the layout is disabled, so the pull gesture no longer reaches
        // onRefresh.
        swipeRefreshLayout.setEnabled(false);
    }

    private void showEmptyView() {
        // The empty view is looked up in the root inflated in onCreateView, and nothing in this
        // class hides it again.
        LinearLayout emptyView = view.findViewById(R.id.rover_empty);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {

        // Refreshing restarts from page one, and the response replaces the adapter's contents.
        pageNumber = 1;
        loadRoverExperiences(pageNumber, true);

    }

    @Override
    public void onRoverItemClicked(RoverExperience roverExperience) {
        // The tapped item's id and title are sent to analytics before its URL is opened through
        // RoverManager.
        HashMap<String, String> extras = new HashMap<>();
        extras.put("Rover_ID", roverExperience.getRoverID());
        extras.put("Rover_Title", roverExperience.getTitle());
        AnalyticsManager.getInstance(mContext).sendEvent("App_Exclusives_Selected", extras);

        RoverManager.Companion.getInstance(mContext)
                .startExperience(getActivity(), roverExperience.getUrl());

    }

    @Override
    public void onResume() {
        super.onResume();

        // This event is sent on every resume, with no extra parameters.
        AnalyticsManager.getInstance(mContext).sendEvent("App_Exclusives_Screen_Views", null);
    }
}
