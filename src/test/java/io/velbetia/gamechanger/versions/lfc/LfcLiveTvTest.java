package io.velbetia.gamechanger.versions.lfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.versions.lfc.fragments.LFC_LiveTabsFragment;
import io.velbetia.gamechanger.videos2.streamline.viewmodels.StreamlineTvChannelViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentMatchers;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The LFC TV section (Videos2's "Live TV" tab), built from the Streamline channel and its schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LfcLiveTvTest {
    private static final String CHANNELS = "streamline/api/channels.json";
    private MockedStatic<FirebaseAnalytics> analytics;

    // AnalyticsManager keeps the FirebaseAnalytics it gets first; no Firebase app runs here.
    @Before
    public void mockAnalytics() {
        analytics = mockStatic(FirebaseAnalytics.class);
        analytics.when(() -> FirebaseAnalytics.getInstance(ArgumentMatchers.any(Context.class)))
                .thenReturn(mock(FirebaseAnalytics.class));
    }

    @After
    public void closeAnalytics() {
        analytics.close();
    }

    @Test
    public void aChannelWithNothingScheduledLeavesTheTvScreenUpWithoutTabs() throws Exception {
        TestBackend.write(CHANNELS, "{\"data\": [{\"attributes\": {\"streamID\": \"s1\", \"schedules\": [],"
                + " \"streamInfo\": {\"_id\": \"s1\", \"title\": \"LFCTV\"}}}]}");
        try {
            // as Videos2MainFragmentStateAdapter's "Live TV" tab holds it
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            LFC_LiveTabsFragment tv = new LFC_LiveTabsFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tv).commitNow();

            // the screen's own request went first; this one comes back after it
            StreamlineTvChannelViewModel channels = new StreamlineTvChannelViewModel(RuntimeEnvironment.getApplication());
            TestBackend.waitFor("the channel", () -> channels.getStreamlineTvChannelResponse().getValue() != null);

            assertTrue(tv.isResumed());
            assertEquals(0, ((TabLayout) tv.requireView().findViewById(R.id.tablayout)).getTabCount());
        } finally {
            TestBackend.restore(CHANNELS);
        }
    }
}
