/*
 * Shows a header logo taken from the video provider config and a three-page pager for TV, full
 * schedule and live events, driven by a TabLayout. getTvSchedule observes a Streamline TV channel
 * response, keeps the first channel, wraps its stream info as a live Videos2Data and reads its
 * first schedule. Only when that schedule exists does setupTabLayout build the tabs and give both
 * the schedule and the stream to the pager adapter. A listener on each side keeps pager and tabs
 * in step, goToTab selects a page by its title, and onRefresh repeats the fetch.
 */
package io.velbetia.gamechanger.versions.lfc.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.LfcTvTabsFragmentBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.versions.lfc.LFC_TvSchedule;
import io.velbetia.gamechanger.versions.lfc.adapters.LFC_TvTabsFragmentStateAdapter;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.models.Videos2Data;
import io.velbetia.gamechanger.videos2.streamline.models.StreamlineContent;
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlineTvChannelData;
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlineTvChannelViewModel;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LFC_LiveTabsFragment extends BaseFragment {

    private static final String TAG = "Videos2TVTabsFragment";

    /**
     * Set in the observer before setupTabLayout runs, because the pager adapter is created from
     * its value at that moment.
     */
    private Videos2Data tvChannelStream;
    private StreamlineTvChannelData tvChannelData;

    private LfcTvTabsFragmentBinding binding;

    private Context mContext;
    private View view;

    /**
     * These titles fix the page order: TAB_TV is position 0, TAB_SCHEDULE 1 and TAB_LIVE_EVENTS 2,
     * and goToTab must be given one of them exactly.
     */
    public static final String TAB_TV = "LFCTV";
    public static final String TAB_SCHEDULE = "Full Schedule";
    public static final String TAB_LIVE_EVENTS = "Live Events";
    private List<String> tabTitles;
    private int selectedTab = 0;

    private LFC_TvTabsFragmentStateAdapter pagerAdapter;

    public LFC_LiveTabsFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and no parent; the binding is kept because
        // observers, listeners and posted tasks later reach the tabs and pager through it.
        binding = LfcTvTabsFragmentBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        setLogo();
        getTvSchedule();

    }

    //-------------------------------------------------------------------------
    // LOGO
    //-------------------------------------------------------------------------
    private void setLogo() {
        Videos2Manager videos2Manager = Videos2Manager.getInstance(mContext);
        Videos2Config config = videos2Manager.getVideosProvider().getConfig();
        // The logo keeps its layout visibility unless both the config and its dark logo key exist;
        // the image URL is the image handler base with the key appended.
        if(config != null && config.getLogoDarkKey() != null) {
            Glide.with(mContext).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + config.getLogoDarkKey()).fitCenter().into(binding.toolbarLogo);
            binding.toolbarLogo.setVisibility(View.VISIBLE);
        }
    }

    //-------------------------------------------------------------------------
    // TV SCHEDULE
    //-------------------------------------------------------------------------
    public void getTvSchedule() {

        StreamlineTvChannelViewModel streamlineTvChannelViewModel = new StreamlineTvChannelViewModel(getActivity().getApplication());
        // Observed with the view lifecycle as owner, so the observer is removed with this view;
        // every call to getTvSchedule, including onRefresh, adds another observer on a fresh view model.
        streamlineTvChannelViewModel.getStreamlineTvChannelResponse().observe(getViewLifecycleOwner(), streamlineTvChannelResponse -> {
            // Null, missing or empty data leaves the current tabs untouched; only the first
            // channel is used.
            if(streamlineTvChannelResponse != null && streamlineTvChannelResponse.getData() != null && streamlineTvChannelResponse.getData().size() > 0) {
                tvChannelData = streamlineTvChannelResponse.getData().get(0);
                // An empty schedule list yields null, which later skips tab setup; otherwise the
                // first entry is cast to LFC_TvSchedule.
                LFC_TvSchedule tvSchedule = tvChannelData.getAttributes().getSchedules().isEmpty() ? null : (LFC_TvSchedule) tvChannelData.getAttributes().getSchedules().get(0);

                StreamlineContent scheduleStream = new StreamlineContent();

                // The stream info supplies both the content id and its attributes, and the result
                // is tagged as a STREAMLINE_LIVE item for the pager.
                scheduleStream.setId(tvChannelData.getAttributes().getStreamInfo().get_id());
                scheduleStream.setAttributes(tvChannelData.getAttributes().getStreamInfo());

                tvChannelStream = new Videos2Data(scheduleStream, "STREAMLINE_LIVE");



                // Without a schedule the stream fields are still refreshed, but no tabs or pager
                // are built.
                if(tvSchedule != null)  {
                    setupTabLayout(selectedTab, tvSchedule);
                }

            }
        });
    }

    private void setupTabLayout(int selectedTabIndex, LFC_TvSchedule tvSchedule) {

        tabTitles = new ArrayList<>();
        tabTitles.add(TAB_TV);
        tabTitles.add(TAB_SCHEDULE);
        tabTitles.add(TAB_LIVE_EVENTS);

        // Clearing first stops a refresh from appending a second set of three tabs.
        binding.tablayout.removeAllTabs();

        for(int i = 0; i < tabTitles.size(); i++){
            TabLayout.Tab tab = binding.tablayout.newTab();
            binding.tablayout.addTab(tab);
        }

        // A second pass is needed because addCustomTab reads each tab back by index, so all tabs
        // must already exist.
        for(int i = 0; i < binding.tablayout.getTabCount(); i++){
            addCustomTab(binding.tablayout, tabTitles, i);
        }

        // Child fragments follow this fragment's lifecycle; the adapter receives the titles, the
        // schedule and the live stream built above.
        pagerAdapter = new LFC_TvTabsFragmentStateAdapter(getChildFragmentManager(), getLifecycle(), tabTitles, tvSchedule, tvChannelStream);
        binding.viewpager2.setAdapter(pagerAdapter);

        // Swiping the pager selects the matching tab, and tapping a tab moves the pager, so either
        // control drives the other.
        binding.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tablayout.selectTab(binding.tablayout.getTabAt(position));
            }
        });

        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewpager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override public void onTabReselected(TabLayout.Tab tab) { }
        });

        // Posting with zero delay runs the jump after the current message, once the adapter has
        // been attached; the pager moves without animation. Example: with three titles, index 2
        // opens the live events page.
        new Handler().postDelayed(() -> {
            if(binding.tablayout != null && binding.viewpager2 != null) {
                // Fall back to the first tab when the index is out of range
                int tabIndex = selectedTabIndex >= tabTitles.size() ? 0 : selectedTabIndex;
                binding.viewpager2.setCurrentItem(tabIndex, false);
            }
        },0);

    }

    private void addCustomTab(CustomTabLayout tabLayout, List<String> tabTitles, int index) {
        String tabTitle = tabTitles.get(index);
        // Inflated against the tab layout for its layout parameters but not attached;
        // setCustomView attaches it to the tab at the same index.
        View customView = getLayoutInflater().inflate(R.layout.videos2_video_type_tab, binding.tablayout, false);

        AppCompatTextView titleTextView = customView.findViewById(R.id.tab_text);
        titleTextView.setText(tabTitle);
        tabLayout.getTabAt(index).setCustomView(customView);
    }

    public void goToTab(String tab) {
        if(tabTitles != null) {
            // Does nothing until the first schedule has built tabTitles. Example: "Full Schedule"
            // gives index 1, while an unknown title gives -1 from indexOf.
            new Handler().postDelayed(() -> {
                binding.tablayout.selectTab(binding.tablayout.getTabAt(tabTitles.indexOf(tab)));
            }, 50);
        }
    }

    public void onRefresh() {
        getTvSchedule();
    }

    //-------------------------------------------------------------------------
    // Analytics
    //-------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to the screen logs another screen_view.
        HashMap<String, String> params = new HashMap<>();
        params.put("screen_name", "TV");
        params.put("screen_class", "LFC_LiveTabsFragment");
        AnalyticsManager.getInstance(mContext).sendEvent("screen_view", params);
    }
}
