/*
 * Hosts a two-tab screen, "Matches" and "Tables", with a ViewPager2 whose child fragments come
 * from ParentTabsPagerAdapter. Two listeners keep the pager and tabs in step in both directions,
 * and restyle tab text when selection changes. selectTabIndex lets callers switch tabs once the
 * views exist.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.matches;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.versions.gamechanger.adapters.ParentTabsPagerAdapter;
import io.velbetia.gamechanger.versions.gamechanger.fragments.BaseFragment;
import io.velbetia.gamechanger.widgets.CustomTabLayout;

public class MatchesFragment extends BaseFragment {

    private static final String TAG = "MatchesFragment";
    private View view;
    private Context mContext;
    private CustomTabLayout tabLayout;
    private ViewPager2 viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_matches, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();

        String[] tabTitles = {
                "Matches",
                "Tables"
        };

        tabLayout = view.findViewById(R.id.tabs);
        // Clears existing tabs before adding new ones, so recreating the view does not duplicate
        // them.
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++)
        {
            tabLayout.addTab(tabLayout.newTab());
        }

        final Typeface tabFont = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.main_tab_font));

        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++)
        {
            // Each tab gets a custom view from the inherited addCustomTab helper. The listeners
            // below rely on that view containing R.id.tab_text.
            addCustomTab(mContext, tabFont, tabLayout, tabTitles, i, 0);
        }

        // View Pager
        viewPager = view.findViewById(R.id.viewpager);
        ParentTabsPagerAdapter adapter;
        adapter = new ParentTabsPagerAdapter(getLifecycle(), getChildFragmentManager(), tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        //
        // Listeners
        //
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Selecting a tab that is already selected only fires onTabReselected, which is
                // blank, so the two listeners do not call each other in a loop.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppCompatTextView customTab = tab.getCustomView().findViewById(R.id.tab_text);
                customTab.setTypeface(tabFont, Typeface.NORMAL);
                customTab.setTextColor(ContextCompat.getColor(mContext, R.color.main_tab_text_on));
                // Moves the pager without animation, so tapping a far tab does not swipe across
                // the pages in between.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                AppCompatTextView customTab = tab.getCustomView().findViewById(R.id.tab_text);
                customTab.setTypeface(tabFont, Typeface.NORMAL);
                customTab.setTextColor(ContextCompat.getColor(mContext, R.color.main_tab_text_off));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Intentionally blank
            }
        });

    }

    public void selectTabIndex(int tabIndex) {
        Log.d(TAG, "GO TO TAB - "+tabIndex);
        // Posting with zero delay runs the selection after the current main-thread work. If the
        // views are not created yet, the null checks make the call do nothing.
        new Handler().postDelayed(() -> {
            if(tabLayout != null) {
                if(viewPager != null) {
                    tabLayout.getTabAt(tabIndex).select();
                }
            }
        }, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics
        AnalyticsManager.getInstance(mContext).sendEvent("Matches_Screen_Views", null);
    }

}
