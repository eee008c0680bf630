/*
 * Shows a squads screen with one scrollable tab per team, built from the team list cached by
 * StorageUtil, with each page supplied by EFC_TeamTabsPagerAdapter under the "PlayersV2" type.
 * After the tabs are built from the cache, it requests the team filters endpoint and writes the
 * parsed list back to the cache. The tabs already on screen are not rebuilt, so fetched data shows
 * the next time the view is created. onResume sends a screen-view analytics event.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_TeamTabsPagerAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.List;

import org.json.JSONException;

public class EFC_SquadsFragment extends BaseFragment {
    private static final String TAG = "SquadsFragmentV2";

    private Context mContext;
    private View view;

    private List<Team> teamsList;
    private String tabType;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.efc_fragment_squads, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the application context set in onAttach with the host context, which is then
        // used for storage reads and writes and for analytics in onResume.
        mContext = getContext();

        setSystemBar();

        //back
        AppCompatImageButton backBtn = view.findViewById(R.id.toolbar_back);
        backBtn.setOnClickListener(v -> onBackPressed());


        // Must be set before addTabsForTeams, which passes it to the pager adapter.
        tabType = "PlayersV2";

        // Reads the cache before the network request; if this returns null, addTabsForTeams sets
        // up no tabs or pages.
        teamsList = StorageUtil.getInstance(mContext).getSavedTeamsListDataV2();
        addTabsForTeams(teamsList);
        // Only refreshes the cache; it does not call addTabsForTeams again.
        updateTeamsData();
    }

    private void addTabsForTeams(List<Team> teams) {
        if(teams != null) {
            // Tab i takes team i's name, and the adapter is built from the same list, so titles
            // line up with pages.
            String[] tabNames = new String[teams.size()];
            for (int i = 0; i < teams.size(); i++) {
                tabNames[i] = teams.get(i).getAttributes().teamName;
            }
            EFC_TeamTabsPagerAdapter tabsAdapter = new EFC_TeamTabsPagerAdapter(getChildFragmentManager(), tabType, teams);
            setTabLayout(tabNames, tabsAdapter);
        }

    }

    private void setTabLayout(String[] tabTitles, EFC_TeamTabsPagerAdapter tabsPagerAdapter){


        CustomTabLayout tabLayout = view.findViewById(R.id.tabs);
        tabLayout.removeAllTabs();
        // Adds one blank tab per title; setupWithViewPager below repopulates tabs from the
        // adapter's pages.
        for(int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        ViewPager viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(tabsPagerAdapter);
        // A limit equal to the page count keeps every team page alive once created; with 5 teams,
        // all 5 stay in memory while swiping.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Links tabs and pager so selecting one moves the other.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Fetches the team filters from the API and caches them
     */
    private void updateTeamsData() {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(GcApiUrlsJvm.TEAM_FILTERS_URL);
        // Only a path is set, with no scheme or host, so the string is the TEAM_FILTERS_URL value
        // as given.
        String url = builder.build().toString();

        Log.d(TAG, url);

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
                url,
                null, response -> {

            Log.d(TAG, response.toString());
            try {
                // The "data" field holds the team array as a string. A missing field throws
                // JSONException and a malformed array throws JsonSyntaxException; both are logged
                // below and the cache is left as it was.
                List<Team> teamFeedResult = new Gson().fromJson(response.getString("data"),
                        new TypeToken<List<Team>>() {
                        }.getType());

                StorageUtil.getInstance(mContext).saveTeamsListDataV2(teamFeedResult);
            } catch (JsonSyntaxException | JSONException e) {
                Log.e(TAG, "error parsing: " + response, e);
            }

        }, error -> {
            // Failures are only logged; the screen keeps the tabs built from the cache.
            Log.d(TAG, error.toString());
        });

        int socketTimeout = 5000;//5 seconds
        // 5000 ms socket timeout, with the policy's default retry count and backoff multiplier.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        jsonRequest.setRetryPolicy(policy);
        OkHttpAdapter.INSTANCE.enqueueRequest(jsonRequest);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(mContext == null){
            // Only a fallback until onViewCreated sets the host context; the application context
            // does not hold the host.
            mContext = context.getApplicationContext();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance(mContext).sendEvent("Squad_Screen_Views", null);
    }
}
