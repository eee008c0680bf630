/*
 * Hosts the video tabs: it builds the titles "All" plus the names of the sections cached in
 * StorageUtil, and links a ViewPager2 with AV_VideoTabsAdapter to the tab layout through
 * TabLayoutMediator. The tabs are built from what was cached before getVideosFeed runs; that
 * request only refreshes the stored feed, which child tabs and later view creations read. Child
 * AV_VideoFragment instances call OnCategorySelect to switch to the tab of a section.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.stream_amg_video.VideoFeed;
import io.velbetia.gamechanger.models.stream_amg_video.VideoSection;
import io.velbetia.gamechanger.retrofit.DefaultRetryPolicy;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.retrofit.Response;
import io.velbetia.gamechanger.retrofit.VolleyError;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.av.adapters.AV_VideoTabsAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The child fragments cast their parent to OnCategorySelectListener in onAttachToParentFragment,
 * so this host must implement it.
 */
public class AV_VideoHomeFragment extends BaseFragment implements AV_VideoFragment.OnCategorySelectListener {

    private static final String TAG = "AV_VideoHomeFragment";

    private View view;
    private Context mContext;

    private CustomTabLayout tabLayout;
    private ViewPager2 viewPager;

    private String tabType;

    /**
     * Tab titles in tab order, with "All" at index 0; OnCategorySelect searches it to turn a
     * section name into a tab position.
     */
    private List<String> sectionsList;


    public AV_VideoHomeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.av_fragment_video_home, container, false);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = this.getContext();

        tabType = "VideoV2";

        SearchView searchView = view.findViewById(R.id.tab_search);
        searchView.setQueryHint(mContext.getString(R.string.video_search_hint));



        sectionsList = new ArrayList<>();
        // "All" goes first so position 0 matches the child fragment's tabIndex == 0 test for the
        // all-videos tab.
        sectionsList.add("All");

        // With no cached feed, for example before the first fetch has been saved, only the All tab
        // exists.
        VideoFeed video = StorageUtil.getInstance(mContext).getVideoSections();
        if(video != null && video.getSections() != null) {
            for (VideoSection item : video.getSections()) {
                sectionsList.add(item.getName());
            }
        }

        // Fill array with tab names
        String[] titles = sectionsList.toArray(new String[0]);

        // The same titles array feeds the adapter and the tab labels, so page positions and tab
        // positions line up.
        AV_VideoTabsAdapter adapter = new AV_VideoTabsAdapter(getLifecycle(), getChildFragmentManager(), titles);

        setTabLayout(titles, adapter);

        getVideosFeed();
    }


    private void setTabLayout(String[] titles, FragmentStateAdapter adapter) {

        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.removeAllTabs();

        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The mediator creates one tab per adapter page and calls setTabs for each position to
        // give it its label and custom view.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabs(titles, position, tab));
        mediator.attach();
        // Selecting a tab moves the pager to the same position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }





    /** Fetches the video sections feed and stores it **/
    private void getVideosFeed() {

        // Only the sections path is requested, with no paging parameters.
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(mContext.getString(R.string.stream_amg_video_sections));
        String requestString = builder.build().toString();
        Log.d(TAG, requestString);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, requestString, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());

                try {
                    Gson gson = new Gson();
                    VideoFeed feed = gson.fromJson(response.toString(), VideoFeed.class);
                    // The parsed feed replaces the stored one, which later section tabs look up by
                    // name.
                    StorageUtil.getInstance(mContext).saveVideoSections(feed);
                } catch (JsonSyntaxException ex) {
                    // A parse failure is logged and leaves the stored feed unchanged.
                    Log.e(TAG, "error parsing: " + response, ex);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged, so any earlier cached feed stays in use.
                Log.d(TAG, error.toString());
            }
        });

        // Same 5-second timeout policy as the child fragment's requests.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        OkHttpAdapter.INSTANCE.enqueueRequest(request);
    }



    /**
     * Selects every tab whose title equals the section name, so with duplicate names the last
     * match wins; an unknown name changes nothing.
     */
    @Override
    public void OnCategorySelect(VideoSection section) {

        for (int i = 0; i < sectionsList.size(); i++) {
            if(sectionsList.get(i).equals(section.getName())) {
                tabLayout.getTabAt(i).select();
            }
        }

    }



    /**
     * position indexes tabNames directly, so the array must have at least as many entries as the
     * adapter has pages.
     */
    public void setTabs(String[] tabNames, Integer position, TabLayout.Tab tab) {
        View tabCustom = getLayoutInflater().inflate(R.layout.av_news_category_tab, tabLayout, false);
        final AppCompatTextView textView = tabCustom.findViewById(R.id.tab_text);
        textView.setText(tabNames[position]);
        tab.setText(tabNames[position]);
        tab.setCustomView(tabCustom);
    }




    /**
     * Stores the application context only if none is set yet; onViewCreated then replaces it with
     * the fragment's context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mContext == null)
            mContext = context.getApplicationContext();
    }





    /**
     * Sends the screen-view analytics event with no parameters on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        AnalyticsManager.getInstance(mContext).sendEvent("TV_Screen_Views", null);

    }
}
