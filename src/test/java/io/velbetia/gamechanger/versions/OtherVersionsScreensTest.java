package io.velbetia.gamechanger.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.retrofitresponses.Team;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;
import io.velbetia.gamechanger.utils.StorageUtil;
import io.velbetia.gamechanger.versions.av.activities.AV_TableActivity;
import io.velbetia.gamechanger.versions.efc.activities.EFC_FavPlayerActivity;
import io.velbetia.gamechanger.versions.efc.activities.EFC_ThemeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentMatchers;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each declared screen of the AV and EFC versions starts, opened as its caller opens it, and shows its main view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtherVersionsScreensTest {

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2000);
    }

    @Test
    public void avTableShowsTheLeagueTableOfTheTeam() {
        TestBackend.dataDir();
        // as AV_TableFragment.GoFullScreen passes it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AV_TableActivity.class).putExtra("TEAM_ID", "t1");
        AV_TableActivity activity = Robolectric.buildActivity(AV_TableActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.tables_recycler);
        TestBackend.waitFor("the table", () -> recycler.getAdapter() != null);
        layOut(recycler);

        // competition header, then one row per standing
        assertEquals(3, recycler.getAdapter().getItemCount());
        recycler.scrollToPosition(1);
        layOut(recycler);
        TextView first = recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.table_item_team);
        assertEquals("RT", first.getText().toString());
    }

    @Test
    public void efcFavouritePlayersShowsTheSquadOfASavedTeam() throws Exception {
        TestBackend.dataDir();
        TestBackend.write("filters.football/v2/filters.json", "{\"data\": ["
                + "{\"type\": \"team\", \"id\": \"t1\", \"attributes\": {\"teamName\": \"Sports Club\"}},"
                + "{\"type\": \"team\", \"id\": \"t3\", \"attributes\": {\"teamName\": \"Sports Club Women\"}}]}");
        try {
            // the saved teams, loaded as SplashActivity loads them
            List<Team> teams = new ArrayList<>();
            OkHttpAdapter.INSTANCE.enqueueRequest(new JsonObjectRequest(Request.Method.GET, GcApiUrlsJvm.TEAM_FILTERS_URL, null,
                    response -> teams.addAll(new Gson().<List<Team>>fromJson(response.optString("data"),
                            new TypeToken<List<Team>>() {}.getType())),
                    error -> { }));
            TestBackend.waitFor("the teams", () -> !teams.isEmpty());
            StorageUtil.getInstance(RuntimeEnvironment.getApplication()).saveTeamsListDataV2(teams);
        } finally {
            TestBackend.restore("filters.football/v2/filters.json");
        }

        // EFC_AccountFragment opens it with no extras
        EFC_FavPlayerActivity activity = Robolectric.buildActivity(EFC_FavPlayerActivity.class).setup().get();
        layOut(activity.getWindow().getDecorView());
        TestBackend.waitFor("the squad", () -> {
            RecyclerView keepers = activity.findViewById(R.id.ob_fav_player_goalkeepers_recycler);
            return keepers != null && keepers.getAdapter() != null;
        });

        RecyclerView keepers = activity.findViewById(R.id.ob_fav_player_goalkeepers_recycler);
        assertEquals(1, keepers.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ob_fav_player_container).getVisibility());
    }

    @Test
    public void efcThemeHighlightsTheTappedModeOnly() {
        Activity activity;
        // AnalyticsManager keeps the FirebaseAnalytics it gets first; no Firebase app runs here.
        try (MockedStatic<FirebaseAnalytics> analytics = mockStatic(FirebaseAnalytics.class)) {
            analytics.when(() -> FirebaseAnalytics.getInstance(ArgumentMatchers.any(Context.class)))
                    .thenReturn(mock(FirebaseAnalytics.class));
            // EFC_AccountFragment opens it for a result, with no extras
            activity = Robolectric.buildActivity(EFC_ThemeActivity.class).setup().get();
            activity.findViewById(R.id.preferences_theme_dark_mode).performClick();
        }

        assertNotNull(activity.findViewById(R.id.preferences_theme_dark_mode).getBackground());
        assertNull(activity.findViewById(R.id.preferences_theme_light_mode).getBackground());
        assertNull(activity.findViewById(R.id.preferences_theme_system_mode).getBackground());
    }
}
