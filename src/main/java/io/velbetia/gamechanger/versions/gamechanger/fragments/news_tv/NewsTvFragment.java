/*
 * News/Video tab host. It builds two custom tabs and a ViewPager2 of pages, then keeps the two in
 * step in both directions. Swiping is disabled, so pages change only through tab selection, which
 * recolours the tab text and moves the pager without animation; a page change in turn selects its
 * tab. selectedTab remembers the last choice, so a rebuilt view, or a selectTabIndex call made
 * before the view exists, opens on that tab.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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

/**
 * The News and TV tabs. Each page is a NewsTvTabsFragment, told by its tab type which list of
 * categories or video sections to show.
 */
public class NewsTvFragment extends BaseFragment {

    private static final String TAG = "NewsTvFragment";

    private Context mContext;
    private CustomTabLayout tabLayout;
    private ViewPager2 viewPager;
    /**
     * Kept so an index chosen before the view exists is applied when the tabs are built.
     */
    private int selectedTab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_tv, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        // The titles are also the tab types ParentTabsPagerAdapter builds the pages from.
        String[] tabTitles = {"News", "Video"};

        tabLayout = view.findViewById(R.id.tabs);
        // Cleared first so a re-created view never adds tabs on top of old ones.
        tabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        // Loaded once from the assets and shared by both custom tabs.
        final Typeface tabFont = Typeface.createFromAsset(mContext.getAssets(), mContext.getString(R.string.main_tab_font));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            addCustomTab(mContext, tabFont, tabLayout, tabTitles, i, 0);
        }

        viewPager = view.findViewById(R.id.viewpager);
        // The pages are child fragments, tied to this fragment's lifecycle and its child fragment
        // manager.
        viewPager.setAdapter(new ParentTabsPagerAdapter(getLifecycle(), getChildFragmentManager(), tabTitles));
        // With swiping off, the tab listener below is the only way to change page.
        viewPager.setUserInputEnabled(false);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The calls between pager and tabs stop because selecting the tab that is already
                // selected goes to onTabReselected, which does nothing.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored so a later rebuild of the view reopens on this tab.
                selectedTab = tab.getPosition();
                // Each tab got a custom view from addCustomTab, which this lookup and the one in
                // onTabUnselected rely on.
                AppCompatTextView customTab = tab.getCustomView().findViewById(R.id.tab_text);
                customTab.setTextColor(ContextCompat.getColor(mContext, R.color.main_tab_text_on));
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                AppCompatTextView customTab = tab.getCustomView().findViewById(R.id.tab_text);
                customTab.setTextColor(ContextCompat.getColor(mContext, R.color.main_tab_text_off));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Reapplies the remembered index, 0 on first creation, once the listeners are attached.
        selectTabIndex(selectedTab);
    }

    /**
     * 0 is News and 1 is Video. Posted so the selection lands after any pending layout; before the
     * view exists the index is only remembered.
     */
    public void selectTabIndex(int tabIndex) {
        selectedTab = tabIndex;
        // Handler() binds to the calling thread's looper, so the zero-delay post runs after the
        // current message, once pending layout is done.
        new Handler().postDelayed(() -> {
            // Before the view exists, or for an index outside 0 and 1, nothing is selected; only
            // selectedTab is kept.
            if (tabLayout != null && tabLayout.getTabAt(tabIndex) != null) {
                tabLayout.getTabAt(tabIndex).select();
            }
        }, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, whichever of the two tabs is showing.
        AnalyticsManager.getInstance(mContext).sendEvent("News_Screen_Views", null);
    }
}
