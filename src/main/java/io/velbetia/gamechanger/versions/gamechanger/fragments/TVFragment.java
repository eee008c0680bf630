/*
 * Shows a two-page TV screen, "On Demand" then "Live", in a ViewPager2 tied to a TabLayout, under
 * a toolbar that shows a logo drawable when one exists and an optional account button.
 * onViewCreated sets up the toolbar first and then the tabs. setTabLayout wires the pager, the
 * mediator and a tab listener so that pager and tabs follow each other, and it records the chosen
 * index in selectedTab. selectTab lets other code switch page by title. Both selectTab and the
 * first page jump are posted to a Handler on the current thread's looper, so they run only after
 * the current work returns.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.FragmentTvBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.versions.gamechanger.adapters.TVTabsAdapter;

import java.util.ArrayList;
import java.util.List;

public class TVFragment extends BaseFragment {
    private static final String TAG = "TVFragment";

    private Context mContext;

    private FragmentTvBinding binding;
    private List<String> tabTitles;
    /**
     * Index of the last chosen tab. It lives on the fragment rather than the view, so
     * onViewCreated hands it back to setTabLayout and a rebuilt view reopens the same page.
     */
    private int selectedTab = 0;

    /**
     * These titles set the tab order in setTabLayout and are also the keys selectTab looks up, so
     * callers must pass one of these exact strings.
     */
    public static final String TAB_ON_DEMAND = "On Demand";
    public static final String TAB_STREAMING = "Live";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTvBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        setToolbar();
        setupAccountButton();
        setTabLayout(selectedTab);
        // Swiping is off, so the page changes only through tab taps or selectTab.
        binding.viewpager.setUserInputEnabled(false);
    }

    private void setToolbar() {
        // getIdentifier returns 0 when the package has no drawable named "tv_logo", and the text
        // title is shown instead.
        int id = mContext.getResources().getIdentifier("tv_logo", "drawable", mContext.getPackageName());
        if (id > 0) {
            binding.toolbarTvLogo.setImageResource(id);
            binding.toolbarTvLogo.setVisibility(View.VISIBLE);
            binding.toolbarTitle.setVisibility(View.GONE);
        } else {
            binding.toolbarTitle.setVisibility(View.VISIBLE);
            binding.toolbarTvLogo.setVisibility(View.GONE);
        }
    }

    private void setupAccountButton() {
        // When the flag is false, the button keeps its layout visibility and gets no click
        // handler. A click logs an analytics event and asks the hosting MainActivity to switch to
        // its account tab.
        boolean showAccountOnVideo = requireContext().getResources().getBoolean(R.bool.show_account_on_video);
        if (showAccountOnVideo) {
            binding.toolbarAccount.setVisibility(View.VISIBLE);
            binding.toolbarAccount.setOnClickListener(view -> {
                AnalyticsManager.getInstance(requireContext()).sendEvent("Latest_Account_Button", null);
                ((MainActivity) getActivity()).goToAccountTab();
            });
        }
    }
    private void setTabLayout(int selectedTab) {
        tabTitles = new ArrayList<>();

        tabTitles.add(TAB_ON_DEMAND);
        tabTitles.add(TAB_STREAMING);

        TVTabsAdapter pagerAdapter = new TVTabsAdapter(getActivity(), tabTitles);
        // Clears earlier tabs and adds one blank tab per title. The mediator attached below
        // supplies their text.
        binding.tabs.removeAllTabs();
        for (int i = 0; i < tabTitles.size(); i++) {
            binding.tabs.addTab(binding.tabs.newTab());
        }
        binding.viewpager.setAdapter(pagerAdapter);
        // The limit equals the page count, so both pages are kept alive while switching.
        binding.viewpager.setOffscreenPageLimit(tabTitles.size());
        binding.tabs.setTabMode(TabLayout.MODE_FIXED);
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabs.selectTab(binding.tabs.getTabAt(position));
            }
        });

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> {
            tab.setText(tabTitles.get(position));
        });
        tabLayoutMediator.attach();
        binding.tabs.setTabsFont();

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Saving the position lets the deferred jump below, or a rebuilt view, return to
                // this tab.
                TVFragment.this.selectedTab = tab.getPosition();

                binding.viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Queued so the jump happens after the adapter and mediator are attached, with no scroll
        // animation. A saved index past the end falls back to 0: selectedTab 2 with two titles
        // opens page 0.
        new Handler().postDelayed(() -> {
            if (binding.tabs != null && binding.viewpager != null) {
                int tabIndex = selectedTab >= tabTitles.size() ? 0 : selectedTab;
                binding.viewpager.setCurrentItem(tabIndex,false);
            }
        }, 0);
    }

    public void selectTab(String tabType) {
        Log.d(TAG, "selectTab: " + tabType);

        // indexOf turns the title into a position, so TAB_STREAMING gives 1. getTabAt returns null
        // for any position outside the tab range, so a title not in tabTitles leaves the visible
        // page unchanged.
        new Handler().postDelayed(() -> {
            if (tabTitles != null && binding.tabs != null && binding.viewpager != null) {
                    selectedTab = tabTitles.indexOf(tabType);
                    Log.d(TAG, "selectTab: 1: " + selectedTab);
                if (binding.tabs.getTabAt(selectedTab) != null) {
                    binding.tabs.getTabAt(selectedTab).select();
                    binding.viewpager.setCurrentItem(selectedTab,false);
                }
            }
        }, 0);
    }
}
