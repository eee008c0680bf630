/*
 * Robolectric tests that open the full-screen table screen for team "t1" and check the rows its
 * recycler lays out. Each test starts from openLoaded, which builds the activity through its whole
 * lifecycle and waits for the table to arrive. It then runs the queued main-thread work and forces
 * a fixed-size layout, so that view holders exist for the positions the tests read.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The full-screen league table of the club (TEAM_ID), read from league-tables.football. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullScreenTableActivityTest {

    private FullScreenTableActivity openLoaded() {
        // Backend data is set up first, before the activity is built and sends its request.
        TestBackend.dataDir();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenTableActivity.class)
                .putExtra("TEAM_ID", "t1");
        FullScreenTableActivity activity = Robolectric.buildActivity(FullScreenTableActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.tables_recycler);
        // The adapter is set only once the table has loaded, so waitFor polls for it; idling the
        // main looper then runs the queued main-thread work so the rows are bound before any of
        // them is read.
        TestBackend.waitFor("the table", () -> recycler.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        StartTest.assertShown(recycler);
        // the column titles row shows its labels over the numbers, the last one over the points
        ViewGroup points = recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.table_points_container);
        StartTest.assertShown(points.getChildAt(points.getChildCount() - 1));
        // The fixed-size layout pass before returning gives the tests' later
        // findViewHolderForAdapterPosition and getChildAt calls attached rows to work on.
        layOut(recycler);
        return activity;
    }

    /**
     * Measures and lays out the recycler with exact 1080 by 2000 pixel specs, so RecyclerView
     * attaches the rows that fit in that window; the tests call it again after each
     * scrollToPosition to bind the rows at the new position.
     */
    private static void layOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 2000);
    }

    @Test
    public void tableOpensAndListsTheStandings() {
        RecyclerView recycler = openLoaded().findViewById(R.id.tables_recycler);

        // competition header, column titles, then one row per standing in table order
        assertEquals(4, recycler.getAdapter().getItemCount());
        List<String> teams = new ArrayList<>();
        for (int i = 2; i < 4; i++) {
            // Each row is scrolled to and laid out before its holder is read, since a position
            // outside the laid-out window has no holder.
            recycler.scrollToPosition(i);
            layOut(recycler);
            TextView team = recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.table_item_team);
            teams.add(team.getText().toString());
        }
        assertEquals(List.of("RT", "SC"), teams);
    }

    @Test
    public void theHeaderShowsTheCompetitionName() {
        RecyclerView recycler = openLoaded().findViewById(R.id.tables_recycler);

        TextView title = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.table_header_competition);
        assertEquals("League", title.getText().toString());
    }

    @Test
    public void theHeaderCloseButtonClosesTheScreen() {
        FullScreenTableActivity activity = openLoaded();
        RecyclerView recycler = activity.findViewById(R.id.tables_recycler);

        // After openLoaded's layout at the top of the list, child 0 is the header row, which
        // carries the close button.
        recycler.getChildAt(0).findViewById(R.id.table_fullscreen_button).performClick();

        assertTrue(activity.isFinishing());
    }
}
