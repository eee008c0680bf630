/*
 * Robolectric tests for the CMS page screen, built from an intent carrying PAGE_SLUG, made either
 * by MainActivity's menu click or by hand. Each test sets up backend data and builds the activity.
 * The page tests then wait for either an adapter or a logged HTTP 404, advance the main looper by
 * 600 ms, and check which of the recycler and the progress bar is shown. The last test calls
 * onFormOpen directly and inspects the intent it starts.
 */
package io.velbetia.gamechanger.versions.shared.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.models.MenuOption;
import io.velbetia.gamechanger.models.news.Form;
import io.velbetia.gamechanger.versions.gamechanger.activities.FormActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * A menu entry with a pageSlug opens PageActivity, which loads the CMS page by its full path from
 * pages.cms and lists its widgets; a slug the service doesn't know leaves the spinner up.
 */
@RunWith(RobolectricTestRunner.class)
public class PageActivityTest {

    @Test
    public void aMenuPageLinkOpensThePage() {
        TestBackend.dataDir();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        // Gson parses the option from JSON holding only a title and a pageSlug, so every other
        // MenuOption field keeps its Gson default.
        main.onBottomSheetItemClick(new Gson().fromJson("{\"title\":\"About\",\"pageSlug\":\"about-the-club\"}", MenuOption.class));

        // Robolectric records startActivity calls without launching the target, so the recorded
        // intent is replayed into a new PageActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), next.getComponent().getClassName());
        PageActivity page = Robolectric.buildActivity(PageActivity.class, next).setup().get();
        RecyclerView content = page.findViewById(R.id.news_content_recycler);
        TestBackend.waitFor("the page", () -> content.getAdapter() != null);
        // idleFor advances the paused main looper's clock by 600 ms, running the delayed tasks due
        // within that time as well as those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // The expected title differs from the menu entry's "About", so this checks text from the
        // loaded page, not from the menu.
        assertEquals("About the club", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(1, content.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, content.getVisibility());
        StartTest.assertShown(content);
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void anUnknownSlugLeavesTheSpinnerAndNoContent() {
        TestBackend.dataDir();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class).putExtra("PAGE_SLUG", "no-such-page");
        PageActivity page = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        // The 404 reaches only the request's error listener, which logs it.
        TestBackend.waitFor("the error", () -> ShadowLog.getLogsForTag("PageActivity").stream().anyMatch(l -> l.msg.contains("HTTP 404")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        RecyclerView content = page.findViewById(R.id.news_content_recycler);
        // No adapter is ever set, and the recycler stays INVISIBLE rather than GONE.
        assertNull(content.getAdapter());
        assertEquals(View.INVISIBLE, content.getVisibility());
        StartTest.assertShown(page.findViewById(R.id.progressBar));
    }

    @Test
    public void aFormWidgetOpensTheFormScreenWithItsForm() {
        TestBackend.dataDir();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class).putExtra("PAGE_SLUG", "about-the-club");
        PageActivity page = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        // An empty Form is enough, because only the identity of the FORM extra is checked.
        Form form = new Form();
        page.onFormOpen(form);

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), next.getComponent().getClassName());
        // assertSame passes only if the extra comes back as the same instance, not as a serialized
        // and rebuilt copy.
        assertSame(form, next.getSerializableExtra("FORM"));
    }
}
