/*
 * Hosts a two-page pager with Streaming and On Demand tabs under a toolbar that has a logo or
 * title, a menu button and an account button. onViewCreated first binds the parent fragment as
 * MainFragmentInterface, then builds the tabs, the toolbar and the account button. The binding has
 * to come first because the menu button calls showMenu on that parent. Tabs and pages are linked
 * by TabLayoutMediator over AV_TVTabsAdapter, and the first page shown comes from selectedTab.
 */
package io.velbetia.gamechanger.versions.av.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.versions.av.activities.AV_AccountActivity;
import io.velbetia.gamechanger.versions.av.adapters.AV_TVTabsAdapter;
import io.velbetia.gamechanger.versions.av.interfaces.MainFragmentInterface;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

import java.util.ArrayList;
import java.util.List;

public class AV_TVFragment extends BaseFragment {

    public static final String TAB_ON_DEMAND_TAB = "";
    public static final String TAB_ON_DEMAND = "On Demand";
    public static final String TAB_STREAMING = "Streaming";
    /**
     * Holds the parent fragment cast in onAttachToParentFragment; the menu button's click handler
     * calls through it.
     */
    MainFragmentInterface mainFragmentInterface;
    private int selectedTeamIndex = 0;
    /**
     * Position of the last selected tab, starting at 0 (Streaming). The tab listener updates it
     * and setSelectedTeamTabs passes it on when the tabs are built.
     */
    private int selectedTab = 0;
    private Context mContext;
    private AppCompatImageView titleLogo;
    private AppCompatTextView titleText;
    private View view;
    private static final String TAG = "AV_TVFragment";


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.av_fragment_tv, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();
        // Throws ClassCastException when the parent does not implement MainFragmentInterface, so
        // the fragment must be nested in such a parent.
        onAttachToParentFragment(getParentFragment());
        setSelectedTeamTabs();
        setToolbar();
        setupAccountButton();
    }

    private void setToolbar() {

        titleLogo = view.findViewById(R.id.toolbar_tv_logo);
        titleText = view.findViewById(R.id.toolbar_title);

        String iconName = "tv_logo";
        // getIdentifier returns 0 when no drawable with that name exists in the app package, which
        // is why the check is > 0.
        int iconId = mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName());

        // A found logo replaces the title text; without one the text is shown instead, so exactly
        // one of the two is visible.
        if (iconId > 0) {
            titleLogo.setImageResource(iconId);
            titleLogo.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleLogo.setVisibility(View.GONE);
        }

        view.findViewById(R.id.latest_burger_button).setOnClickListener(v ->
                mainFragmentInterface.showMenu());
    }

    private void setupAccountButton() {

        AppCompatImageButton btn = view.findViewById(R.id.toolbar_account);
        // The account screen opens with a slide transition and no result is awaited, so returning
        // from it does not refresh anything here.
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), AV_AccountActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });
    }

    private void setSelectedTeamTabs() {

        List<String> titles = new ArrayList<>();
        // List order fixes both tab order and page order: position 0 is Streaming and position 1
        // is On Demand.
        titles.add(TAB_STREAMING);
        titles.add(TAB_ON_DEMAND);

        // Pages are tied to this fragment's lifecycle and child fragment manager, so they are
        // owned by this fragment rather than the activity.
        FragmentStateAdapter adapter = new AV_TVTabsAdapter(getLifecycle(),
                getChildFragmentManager(), titles);
        setTabLayout(titles, adapter, selectedTab);
    }

    private void setTabLayout(List<String> titles, FragmentStateAdapter adapter, int selectedTab) {

        CustomTabLayout tabLayout = view.findViewById(R.id.tabs);
        // Clears any earlier tabs so that building the layout again does not duplicate them.
        tabLayout.removeAllTabs();

        for (int i = 0; i < titles.size(); i++) {

            tabLayout.addTab(tabLayout.newTab());
        }

        ViewPager2 viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // The mediator keeps tabs and pages in step, filling tabs from the adapter's pages and
        // labelling each from titles by position.
        new TabLayoutMediator(tabLayout,
                viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Records the position so a later rebuild of the tabs reopens the same page.
                AV_TVFragment.this.selectedTab = tab.getPosition();
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });

        // Posting with zero delay runs the switch after the current message, once the adapter and
        // mediator are attached. An out-of-range index such as 5 with 2 titles falls back to page
        // 0.
        new Handler().postDelayed(() -> {

            if (tabLayout == null || viewPager == null) {
                return;
            }
            int tabToShow = selectedTab >= titles.size() ? 0 : selectedTab;
            // false jumps straight to the page without a scroll animation.
            viewPager.setCurrentItem(tabToShow, false);

        }, 0);
    }

    /**
     * A null parent casts without error and leaves the interface field null; only a non-null
     * parent of the wrong type throws.
     */
    public void onAttachToParentFragment(Fragment fragment)
    {
        try
        {
            mainFragmentInterface = (MainFragmentInterface)fragment;
        }
        catch (ClassCastException e)
        {
            // Rethrows with the parent's string form added so the failing host can be identified.
            throw new ClassCastException(fragment + " must implement LatestFragmentListener");
        }
    }
}
