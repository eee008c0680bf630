/*
 * Starts MainActivity from the splash path, switches to the matches tab, taps a fixture row and
 * builds MatchCentreActivity from the intent that MainActivity started; it then reads each tab
 * page's texts. Helpers walk recycler rows by scrolling to each position and idling the main
 * looper, and collect texts recursively. Tab pages are found as fragments tagged "f" plus their
 * index. Some tests rewrite the served matches file with string replacements to make a fixture
 * live, add a substitute, or move a fixture's id. The after-hook restores that file and resets
 * live audio.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import io.velbetia.gamechanger.LiveAudioTest;
import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.helpers.MediaPlayerService;
import io.velbetia.gamechanger.models.match_centre.Fixture;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The matches tab lists the saved team's fixtures and results from matches.football; a tapped row
 * opens its match centre, whose tabs read the fixture, commentary, same-day games and table.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCentreActivityTest {
    private static final String MATCHES = "matches.football/v2/opta.json";

    @Test
    public void matchesTabListsFixturesAndAResultOpensItsMatchCentre() {
        // "2" is the score on the result row; shows() matches texts of two characters or fewer
        // exactly, so a date or other text merely containing 2 does not count.
        MatchCentreActivity centre = openFromMatchesTab("2");
        assertEquals("m1", ((Fixture) centre.getIntent().getSerializableExtra("FIXTURE_DATA")).getMatchID());

        assertTrue(tabTexts(centre, 0).contains("Full time at Club Ground."));
        List<String> lineups = tabTexts(centre, 1);
        // texts() can collect a row more than once as the list scrolls, so indexOf compares first
        // occurrences: Chris Striker must first appear after the Substitutes header.
        assertTrue(lineups.toString(), lineups.contains("Sam Keeper") && lineups.contains("Substitutes")
                && lineups.indexOf("Chris Striker") > lineups.indexOf("Substitutes") && lineups.contains("Pat River"));
        List<String> stats = tabTexts(centre, 2);
        assertTrue(stats.toString(), stats.contains("Possession") && stats.contains("58%") && stats.contains("Shots"));
        assertTrue(tabTexts(centre, 3).contains("River Town"));
        assertTrue(tabTexts(centre, 4).contains("RT"));
    }

    @After
    public void restoreData() throws Exception {
        TestBackend.restore(MATCHES);
        new LiveAudioTest().backToTheBuildsMethod();
    }

    /** Signed in with STREAM_AMG, listen live in a live match centre plays, and the match centre's audio bar names the match. */
    @Test
    public void listenLiveInTheMatchCentreShowsTheAudioBarWithTheMatch() throws Exception {
        MatchCentreActivity centre = LiveAudioTest.liveMatchCentre(LiveAudioTest.signInWithStreamAmg());
        Application app = RuntimeEnvironment.getApplication();
        // Registers the binder of a built MediaPlayerService for that component, so a bindService
        // from the match centre connects to it under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                Robolectric.buildService(MediaPlayerService.class).create().get().onBind(null));
        centre.findViewById(R.id.match_centre_listen_live).performClick();
        TestBackend.waitFor("the audio bar", () -> centre.findViewById(R.id.audio_control_container).getVisibility() == View.VISIBLE);
        // Runs 500 ms of delayed main-thread work after the bar turns visible, before it is
        // checked as shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StartTest.assertShown(centre.findViewById(R.id.audio_control_container));
        assertEquals("SC vs RT", ((TextView) centre.findViewById(R.id.audio_control_bar_title)).getText().toString());
    }

    @Test
    public void aMatchWithNoLineupsYetShowsTheEmptyLineups() throws Exception {
        // The Hill Rovers fixture has kicked off, but its lineups have not come in.
        TestBackend.write(MATCHES, Files.readString(TestBackend.dataDir().resolve(MATCHES))
                .replace("\"period\": \"PreMatch\", \"homeOrAway\": \"Away\"", "\"period\": \"FirstHalf\", \"homeOrAway\": \"Away\""));
        MatchCentreActivity centre = openFromMatchesTab("HR");
        ((TabLayout) centre.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab pages are fragments tagged by index, so "f1" is the lineups page; waiting for its
        // view means it has been created.
        TestBackend.waitFor("the lineups tab", () -> centre.getSupportFragmentManager().findFragmentByTag("f1") != null
                && centre.getSupportFragmentManager().findFragmentByTag("f1").getView() != null);
        RecyclerView lineups = (RecyclerView) centre.getSupportFragmentManager().findFragmentByTag("f1").getView();
        assertEquals(1, lineups.getAdapter().getItemCount());
        assertEquals(3, lineups.getAdapter().getItemViewType(0)); // LineupsAdapter's empty row
    }

    @Test
    public void aSubstituteWithoutAKnownNameIsShownInTheLineups() throws Exception {
        // Adds a substitution on Sam Keeper's lineup entry whose incoming player has a first name
        // and surname but no knownName; the lineups must still render Sam Keeper.
        TestBackend.write(MATCHES, Files.readString(TestBackend.dataDir().resolve(MATCHES)).replace(
                "\"knownName\": \"Sam Keeper\", \"shirtNumber\": \"1\",",
                "\"knownName\": \"Sam Keeper\", \"shirtNumber\": \"1\", \"substitution\": [{\"time\": \"60\", \"subOnFirstName\": \"Chris\", \"subOnSurname\": \"Striker\"}],"));
        List<String> lineups = tabTexts(openFromMatchesTab("2"), 1);
        assertTrue(lineups.toString(), lineups.contains("Sam Keeper"));
    }

    /** The single-fixture request answers an error status: the match centre's minute refresh and a tapped row both go on. */
    @Test
    public void anErrorAnswerForTheFixtureLeavesTheMatchCentreAndTheMatchesTabWorking() throws Exception {
        MainActivity main = mainOnMatchesTab();
        MatchCentreActivity centre = openFromMatchesTab(main, "HR");
        // The service no longer knows the Hill Rovers fixture by its id (m2): its request answers 404.
        TestBackend.write(MATCHES, Files.readString(TestBackend.dataDir().resolve(MATCHES)).replace("\"m2\"", "\"m2-moved\""));
        // Clearing the log means the 404 search below sees only lines written after the file
        // change.
        ShadowLog.clear();
        // Advancing the main looper by 61 seconds passes one minute, so the match centre's refresh
        // runs against the changed file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TestBackend.waitFor("the refresh's answer", () -> ShadowLog.getLogsForTag("MatchCentreActivity").stream()
                .anyMatch(l -> l.msg.contains("code=404") && l.msg.contains("getsingle")));
        // The error answer leaves the match centre open.
        assertFalse(centre.isFinishing());

        // Taps the Hill Rovers row again; its single-fixture request now answers 404, so a toast
        // appears and nothing is launched.
        clickRow(main.getSupportFragmentManager().findFragmentByTag("MatchesFragment").getView().findViewById(R.id.fixtures_recycler), "HR");
        TestBackend.waitFor("the message", () -> "Match centre not available".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity also consumes the intent, and null shows that no match centre was
        // started after the first one was taken.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** From the start, the matches tab, then the first fixture row showing the text; returns its match centre. */
    private static MatchCentreActivity openFromMatchesTab(String rowText) {
        return openFromMatchesTab(mainOnMatchesTab(), rowText);
    }

    private static MainActivity mainOnMatchesTab() {
        TestBackend.dataDir();
        return Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
    }

    private static MatchCentreActivity openFromMatchesTab(MainActivity main, String rowText) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_matches);
        View matches = main.getSupportFragmentManager().findFragmentByTag("MatchesFragment").getView();
        // The list holds the result against River Town and the fixture against Hill Rovers (HR).
        TestBackend.waitFor("the result and the fixture", () -> {
            RecyclerView list = matches.findViewById(R.id.fixtures_recycler);
            return list != null && shows(list, "2") && shows(list, "HR");
        });
        RecyclerView list = matches.findViewById(R.id.fixtures_recycler);
        clickRow(list, rowText);
        // The message's texts are gathered once, before waiting; peek leaves the intent queued, so
        // the next line still receives it.
        TestBackend.waitFor("the match centre from " + texts(list), () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchCentreActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MatchCentreActivity.class, intent).setup().get();
    }

    /** Clicks the first row of the list (scrolled into view) that shows the text. */
    private static void clickRow(RecyclerView list, String text) {
        // Scrolls each position into view and idles so the row is bound, then checks every
        // attached child. Only rows with click listeners count, so headers are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                if (row.hasOnClickListeners() && shows(row, text)) {
                    row.performClick();
                    return;
                }
            }
        }
        // Reached only when every position has been tried without a match.
        throw new AssertionError("no row shows " + text);
    }

    /** A text of the view is the given one, or (for longer ones) holds it. */
    private static boolean shows(View view, String text) {
        // For example, "HR" or "2" must equal a whole text, while "Full time at Club Ground." may
        // be found inside a longer one.
        return texts(view).stream().anyMatch(t -> t.equals(text) || text.length() > 2 && t.contains(text));
    }

    /** Selects the match centre's tab and returns the texts of its page once they stop changing. */
    private static List<String> tabTexts(MatchCentreActivity centre, int tab) {
        ((TabLayout) centre.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Filled inside the poll and cleared on each attempt, so the list holds the last read once
        // the wait ends.
        List<String> out = new ArrayList<>();
        TestBackend.waitFor("tab " + tab, () -> {
            androidx.fragment.app.Fragment page = centre.getSupportFragmentManager().findFragmentByTag("f" + tab);
            if (page == null || page.getView() == null) return false;
            // Idles 200 ms before each read so late binds land; the wait ends as soon as any text
            // is non-empty.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            out.clear();
            out.addAll(texts(page.getView()));
            return out.stream().anyMatch(s -> !s.isEmpty());
        });
        StartTest.assertShown(centre.getSupportFragmentManager().findFragmentByTag("f" + tab).getView());
        return out;
    }

    /** The texts of a view and its children; a list's rows are scrolled into view one by one. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A recycler without an adapter falls through to the plain child walk below.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                for (int c = 0; c < list.getChildCount(); c++) out.addAll(texts(list.getChildAt(c)));
            }
            return out;
        }
        // Any TextView subclass counts, buttons and EditText included; a ViewGroup is walked child
        // by child.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
