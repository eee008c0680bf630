/*
 * Hosts the club TV tabs in a ViewPager2 behind a loading overlay. onViewCreated reads the tab
 * list and starts the videos provider, and either provider callback then builds the tabs once
 * through setupTabs. Tab selection is always posted. That way a starting tab from the arguments,
 * and a live-tab request that arrives before the tabs exist, are both applied after the pager has
 * its adapter. The binding and tabTypes set in onViewCreated are shared by the callbacks, so they
 * are assigned before init is started.
 */
package io.velbetia.gamechanger.videos2.ui.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.Videos2MainFragmentBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.videos2.Videos2Manager;
import io.velbetia.gamechanger.videos2.VideosProvider;
import io.velbetia.gamechanger.videos2.models.Videos2Config;
import io.velbetia.gamechanger.videos2.ui.adapters.Videos2MainFragmentStateAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The club TV hub. It starts the videos provider (config, memberships), then shows the tabs named
 * in the videos2_tabs array. As a detail screen ("STARTING_TAB" argument) it has a back button and
 * opens on that tab.
 */
public class Videos2MainFragment extends BaseFragment implements VideosProvider.VideosInitCallback {

    private static final String TAG = "Videos2MainFragment";

    private Context mContext;
    private Videos2MainFragmentBinding binding;
    private List<String> tabTypes;
    private String startingTab;
    private String pendingTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = Videos2MainFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        // The same value drives the back button's visibility and the tab that setupTabs opens on.
        startingTab = getArguments() != null ? getArguments().getString("STARTING_TAB") : null;

        binding.toolbarBack.setVisibility(startingTab != null ? View.VISIBLE : View.GONE);
        binding.toolbarBack.setOnClickListener(v -> onBackPressed());
        // Live audio has its own bar in the main screen.
        binding.audioControls.getRoot().setVisibility(View.GONE);
        // The overlay stays up until setupTabs runs from one of the provider callbacks.
        binding.loadingOverlay.setVisibility(View.VISIBLE);

        // This order is the page order: selectTab maps a tab name to its index in this list, so a
        // name listed twice always resolves to its first position.
        tabTypes = Arrays.asList(mContext.getResources().getStringArray(R.array.videos2_tabs));
        // The tabs are only built when the provider calls back into initSuccess or initError.
        Videos2Manager.getInstance(mContext).getVideosProvider().init(requireActivity().getApplication(), getViewLifecycleOwner(), this);
    }

    @Override
    public void initSuccess(Videos2Config config) {
        // The callback can arrive after the view is gone, when binding belongs to a discarded
        // view, so nothing is touched.
        if (getView() == null) return;
        // A missing or empty brand name leaves the toolbar title as it already is.
        if (config.getBrandName() != null && !config.getBrandName().isEmpty()) {
            binding.toolbarTitle.setText(config.getBrandName());
        }
        setupTabs();
    }

    @Override
    public void initError() {
        // The tabs still work without the config; they only miss its branding and filters.
        if (getView() != null) setupTabs();
    }

    @Override
    public void initCategories() {
    }

    private void setupTabs() {
        // An adapter means the tabs are already built for this view, so a second callback does
        // nothing; a new view has a fresh pager and builds again.
        if (binding.viewpager2.getAdapter() != null) return;
        binding.loadingOverlay.setVisibility(View.GONE);
        binding.viewpager2.setAdapter(new Videos2MainFragmentStateAdapter(getChildFragmentManager(), getLifecycle(), tabTypes));
        // Swiping is off, so pages change only through the tabs or setCurrentItem.
        binding.viewpager2.setUserInputEnabled(false);
        // For example, four tabs give MODE_SCROLLABLE and three give MODE_FIXED.
        binding.tabs.setTabMode(tabTypes.size() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

        final Typeface tabFont = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.videos2_tab_font));
        final String[] titles = tabTypes.toArray(new String[0]);
        // The mediator makes one tab per page with no text of its own; the loop then hands each
        // index to addCustomTab, and the listener below expects every tab's custom view to hold
        // R.id.tab_text.
        new TabLayoutMediator(binding.tabs, binding.viewpager2, (tab, position) -> { }).attach();
        for (int i = 0; i < titles.length; i++) {
            addCustomTab(mContext, tabFont, binding.tabs, titles, i, 0);
        }
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppCompatTextView text = tab.getCustomView().findViewById(R.id.tab_text);
                text.setTextColor(ContextCompat.getColor(mContext, R.color.main_tab_text_on));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                AppCompatTextView text = tab.getCustomView().findViewById(R.id.tab_text);
                text.setTextColor(ContextCompat.getColor(mContext, R.color.main_tab_text_off));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Both selections are posted and run in order, so a pending live request wins: a
        // STARTING_TAB of another tab plus an earlier selectLiveTab call ends on Live.
        if (startingTab != null) {
            selectTab(startingTab);
        }
        if (pendingTab != null) {
            selectTab(pendingTab);
            pendingTab = null;
        }
    }

    /**
     * Called by MainActivity to open the live schedule.
     */
    public void selectLiveTab() {
        // Before the tabs exist the request is kept in pendingTab and applied at the end of
        // setupTabs.
        if (binding == null || binding.viewpager2.getAdapter() == null) {
            pendingTab = "Live";
            return;
        }
        selectTab("Live");
    }

    private void selectTab(String tabType) {
        // With no delay the change still runs only after the current message; the checks are
        // repeated at that point, and an unknown tab name does nothing.
        new Handler().postDelayed(() -> {
            if (binding != null && tabTypes != null && tabTypes.contains(tabType) && binding.viewpager2.getAdapter() != null) {
                binding.viewpager2.setCurrentItem(tabTypes.indexOf(tabType), false);
            }
        }, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including returns from other screens; mContext is set in
        // onViewCreated, which runs before onResume.
        AnalyticsManager.getInstance(mContext).sendEvent("Videos_Screen_Views", null);
    }
}
