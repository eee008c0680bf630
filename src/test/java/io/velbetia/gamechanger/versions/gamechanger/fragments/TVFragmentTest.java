package io.velbetia.gamechanger.versions.gamechanger.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.versions.gamechanger.fragments.news_tv.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The TV tab of MainActivity's bottom bar: TVFragment with its On Demand and Live pages. The On
 * Demand page's "ALL" list shows the videos the video vendor's host (served by the back-end
 * stand-in) lists.
 */
@RunWith(RobolectricTestRunner.class)
public class TVFragmentTest {

    @Test
    public void tvTabShowsItsPagesAndListsTheServedVideos() {
        TestBackend.dataDir();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.navigation_tv);
        shadowOf(Looper.getMainLooper()).idle();

        TVFragment tv = (TVFragment) activity.getSupportFragmentManager().findFragmentByTag("TvFragment");
        assertTrue(tv.isVisible());
        TabLayout tabs = tv.requireView().findViewById(R.id.tabs);
        assertEquals(TVFragment.TAB_ON_DEMAND, tabs.getTabAt(0).getText().toString());
        assertEquals(TVFragment.TAB_STREAMING, tabs.getTabAt(1).getText().toString());

        VideoFragment all = findVideoFragment(activity);
        RecyclerView list = all.requireView().findViewById(R.id.video_tab_recycler);
        TestBackend.waitFor("the served videos", () -> StartTest.feedTexts(list).contains("Press conference ahead of the derby"));
        assertTrue(StartTest.feedTexts(list).contains("Full match replay: Sports Club v River Town"));
        assertFalse(((SwipeRefreshLayout) all.requireView().findViewById(R.id.swipe_refresh)).isRefreshing());
        StartTest.assertShown(tabs);
        StartTest.assertShown(list);
    }

    private static VideoFragment findVideoFragment(MainActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof TVOnDemandFragment) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child instanceof VideoFragment) return (VideoFragment) child;
                }
            }
        }
        throw new AssertionError("no On Demand video list");
    }

}
