/*
 * Reaches a team's squad page through MainActivity.goToTeamsTabAtIndex, waits for the players list
 * to fill with position headers and player rows, taps one player, then drives the SquadActivity
 * that the tap starts. Rows are read by the recursive texts helper, which scrolls a RecyclerView
 * item by item so that rows past the first screen get bound. Pager pages are found by the tag that
 * ViewPager2's fragment adapter gives them, "f" plus the position. Every page lookup first
 * advances the looper so that a page change has settled.
 */
package io.velbetia.gamechanger.versions.gamechanger.fragments.squads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.versions.gamechanger.activities.SquadActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The team's squad page lists the players from teams.football by position; a tapped player opens
 * SquadActivity, whose pages step to the next and previous player of that list.
 */
@RunWith(RobolectricTestRunner.class)
public class SquadFragmentTest {

    @Test
    public void squadListsPlayersWhosePagesStepForwardAndBack() {
        TestBackend.dataDir();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        // The bottom menu has no squad item: the team pages open as the home fixtures card opens them.
        main.goToTeamsTabAtIndex(0, "SQUAD");
        // Filled inside the wait so that the last snapshot of rows is still available to the
        // assertion after it.
        List<String> rows = new ArrayList<>();
        TestBackend.waitFor("the squad", () -> {
            // Advances the main looper's clock by 100 ms on each poll, so work posted with a delay
            // also runs, which a plain idle would not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View team = main.getSupportFragmentManager().findFragmentByTag("TeamTabsFragment").getView();
            // On early polls the fragment's view or the list can still be missing; either null
            // simply leaves the snapshot empty.
            RecyclerView list = team == null ? null : team.findViewById(R.id.players_recycler);
            rows.clear();
            if (list != null) rows.addAll(texts(list));
            return rows.contains("Defenders") && rows.contains("Jo Middle");
        });
        // Goalkeepers must come above Defenders, the position order of the list.
        assertTrue(rows.toString(), rows.indexOf("Goalkeepers") < rows.indexOf("Defenders"));

        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("TeamTabsFragment").getView().findViewById(R.id.players_recycler);
        StartTest.assertShown(list);
        clickRow(list, "Alex Back");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SquadActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the test builds that intent into a
        // SquadActivity itself.
        SquadActivity squad = Robolectric.buildActivity(SquadActivity.class, intent).setup().get();
        // Alex Back sits between Sam Keeper and Jo Middle, so its page shows "Middle" as the next
        // label and "Keeper" as the previous one, while the main name field shows the full name.
        assertEquals("Alex Back", pageText(squad, R.id.player_detail_surname));
        assertEquals("Middle", pageText(squad, R.id.player_detail_next_name));
        assertEquals("Keeper", pageText(squad, R.id.player_detail_prev_name));

        currentPage(squad).getView().findViewById(R.id.player_detail_next_container).performClick();
        assertEquals("Jo Middle", pageText(squad, R.id.player_detail_surname));
        // Two steps back from Jo Middle: first to Alex Back, then to Sam Keeper.
        currentPage(squad).getView().findViewById(R.id.player_detail_previous_container).performClick();
        currentPage(squad).getView().findViewById(R.id.player_detail_previous_container).performClick();
        assertEquals("Sam Keeper", pageText(squad, R.id.player_detail_surname));
    }

    /** Clicks the first row of the list (scrolled into view) that shows the text. */
    private static void clickRow(RecyclerView list, String text) {
        // Scrolls to each position in turn and checks every attached child, because a row exists
        // as a view only once it is bound. Only rows with click listeners count, so a header with
        // the same text is skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                if (row.hasOnClickListeners() && texts(row).contains(text)) {
                    row.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The player page the pager shows now. */
    private static Fragment currentPage(SquadActivity squad) {
        // Takes the pager as the first child of the content view, which requires SquadActivity's
        // layout root to be the ViewPager2.
        ViewPager2 pager = (ViewPager2) ((ViewGroup) squad.findViewById(android.R.id.content)).getChildAt(0);
        // 500 ms of looper time lets a page change triggered by a click settle before the current
        // item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return squad.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }

    private static String pageText(SquadActivity squad, int id) {
        return ((TextView) currentPage(squad).getView().findViewById(id)).getText().toString();
    }

    /** The texts of a view and its children; a list's rows are scrolled into view one by one. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A list with no adapter is walked as a plain ViewGroup. A row that stays on screen across
        // several scroll positions is collected again each time, so the result can hold
        // duplicates; callers only use contains and indexOf on it.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                for (int c = 0; c < list.getChildCount(); c++) out.addAll(texts(list.getChildAt(c)));
            }
            return out;
        }
        // A TextView's own text is added before any children, and subclasses such as Button count
        // as well.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
