package io.velbetia.gamechanger.versions.efc;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.models.Player;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_PlayerBottomSheetFragment;
import io.velbetia.gamechanger.versions.efc.fragments.EFC_RoverExperienceFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentMatchers;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** EFC screens that page through, or recover from, what the back end serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EfcScreensTest {
    private static final String EXPERIENCES = "rover.cms/v1/experiences.json";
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

    /** A themed host activity holding the fragment, as MainActivity holds the explore screens. */
    private static AppCompatActivity host(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void appExclusivesLoadTheNextPageAtTheEndOfTheList() throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            body.append(i > 1 ? "," : "").append("{\"roverID\": \"r").append(i).append("\", \"title\": \"Experience ").append(i)
                    .append("\", \"addedUTCDateTime\": \"2025-03-").append(String.format("%02d", i)).append("T12:00:00Z\"}");
        }
        TestBackend.write(EXPERIENCES, "{\"body\": [" + body + "]}");
        try {
            // EFC_ExploreFragment opens it with no arguments
            AppCompatActivity activity = host(new EFC_RoverExperienceFragment());
            RecyclerView list = activity.findViewById(R.id.rover_experience_recycler);
            TestBackend.waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);

            // the user scrolls to the end of the first page
            layOut(list);
            for (int i = 0; i < 20 && list.getAdapter().getItemCount() == 20; i++) {
                list.scrollBy(0, 2000);
                layOut(list);
                shadowOf(Looper.getMainLooper()).idle();
            }
            TestBackend.waitFor("the second page", () -> list.getAdapter().getItemCount() == 25);
        } finally {
            TestBackend.restore(EXPERIENCES);
        }
    }

    @Test
    public void playerUpdatesShowWhenTheVideoSearchFails() {
        TestBackend.dataDir();
        // the video search (streaming/api/search) has no document here, so the request fails
        Player player = new Gson().fromJson("{\"playerID\": \"p2\", \"teamID\": \"t1\", \"firstName\": \"Alex\", \"surname\": \"Back\"}", Player.class);
        List<Player> favourites = new ArrayList<>();
        favourites.add(player);
        // as EFC_VideoFragment.FavPlayerClicked opens it
        EFC_PlayerBottomSheetFragment sheet = EFC_PlayerBottomSheetFragment.newInstance(player, favourites, "Video");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        sheet.show(activity.getSupportFragmentManager(), "PlayerBottomSheetFragment");
        shadowOf(Looper.getMainLooper()).idle();

        View updates = sheet.getView().findViewById(R.id.player_updates_recycler);
        TestBackend.waitFor("the updates", () -> updates.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.progress_container).getVisibility());
        // the empty placeholder
        assertEquals(1, ((RecyclerView) updates).getAdapter().getItemCount());
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 400);
    }
}
