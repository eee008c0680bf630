package io.velbetia.gamechanger.news_article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.MainActivity;
import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.models.news.Form;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.versions.gamechanger.activities.FormActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A news row of the home feed opens NativeNewsActivity with the row's slug; the article loads its
 * content by slug from news.cms, and a form widget in it opens FormActivity with its form.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeNewsActivityTest {
    /**
     * The news.cms document path that two tests overwrite with TestBackend.write and restore
     * afterwards.
     */
    private static final String NEWS = "news.cms/v1.json";

    /**
     * Every test that shows an article goes through this helper. setup runs the lifecycle up to
     * resumed, and the wait then polls because the content only arrives after setup has returned.
     */
    private static NativeNewsActivity open(Intent intent) {
        NativeNewsActivity article = Robolectric.buildActivity(NativeNewsActivity.class, intent).setup().get();
        RecyclerView content = article.findViewById(R.id.news_content_recycler);
        TestBackend.waitFor("the article content", () -> content.getAdapter() != null && content.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the content is revealed after 800 ms
        return article;
    }

    @Test
    public void tappingAFeedNewsItemOpensItsArticle() {
        TestBackend.dataDir();
        // MainActivity is started with the intent that StartTest.startFromSplash builds from an
        // empty one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.startFromSplash(new Intent())).setup().get();
        RecyclerView feed = main.findViewById(R.id.latest_recycler);
        // The wait is only for a title somewhere in the feed. The loop below still visits every
        // position, because the wanted row may be off screen and only bound rows have views.
        TestBackend.waitFor("the home feed", () -> StartTest.feedTexts(feed).contains("Academy side reach the final"));
        // the feed's own news row: the last row with the title (the fixtures row's latest news shows it first)
        View row = null;
        // Scrolling to each position and idling the looper binds that row, so
        // findViewHolderForAdapterPosition returns it. The loop keeps overwriting row, so the last
        // match wins.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View item = feed.findViewHolderForAdapterPosition(i).itemView;
            if (StartTest.texts(item).contains("First team win at home")) row = item;
        }
        // The click makes MainActivity start the article, which Robolectric records instead of
        // launching.
        row.performClick();

        // getNextStartedActivity takes the recorded intent, and open then builds the article from
        // that very intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NativeNewsActivity.class.getName(), next.getComponent().getClassName());
        // The extra is a serialized News, and its slug is what the article fetches its content by.
        assertEquals("first-team-win-at-home", ((News) next.getSerializableExtra("NEWS_ITEM")).getPostSlug());
        NativeNewsActivity article = open(next);
        assertEquals("First team win at home", ((TextView) article.findViewById(R.id.news_article_header_title)).getText().toString());
        // Only the article fetched by slug carries the author (and the content open() waited for).
        assertEquals("by Club Media", ((TextView) article.findViewById(R.id.news_article_author)).getText().toString());
        StartTest.assertShown(article.findViewById(R.id.news_content_recycler));
    }

    @Test
    public void anArticleFromTheListAndOneBySlugShareTheirLink() {
        TestBackend.dataDir();
        // Both routes below give the activity only the slug, so the expected share URL has to come
        // from the slug in each case.
        News listed = new News();
        listed.setPostSlug("first-team-win-at-home");
        NativeNewsActivity fromList = open(new Intent(RuntimeEnvironment.getApplication(), NativeNewsActivity.class).putExtra("NEWS_ITEM", listed));
        // The deep link carries the slug in the postSlug query parameter instead of in an extra.
        NativeNewsActivity bySlug = open(new Intent(Intent.ACTION_VIEW, Uri.parse("sportsclub://news?postSlug=first-team-win-at-home"),
                RuntimeEnvironment.getApplication(), NativeNewsActivity.class));

        for (NativeNewsActivity article : new NativeNewsActivity[] {fromList, bySlug}) {
            View share = article.findViewById(R.id.news_share);
            StartTest.assertShown(share);
            share.performClick();
            // Sharing starts a chooser. The shared intent sits in its EXTRA_INTENT, and that
            // intent's EXTRA_TEXT holds the article URL.
            Intent sent = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("https://www.sportsclub.example/news/first-team-win-at-home", sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void aSecondLinkToTheOpenArticleLoadsItsArticle() {
        TestBackend.dataDir();
        NativeNewsActivity article = open(new Intent(Intent.ACTION_VIEW, Uri.parse("sportsclub://news?postSlug=first-team-win-at-home"),
                RuntimeEnvironment.getApplication(), NativeNewsActivity.class));
        TextView title = article.findViewById(R.id.news_article_header_title);

        // onNewIntent is called directly on the activity that is already running, so it is not
        // recreated and the same title view has to change.
        article.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("sportsclub://news?postSlug=new-kit-revealed")));

        // Polls the title until the second article's content replaces the first.
        TestBackend.waitFor("the second article", () -> title.getText().toString().equals("New kit revealed"));
    }

    @Test
    public void aPaidArticleSignedOutShowsItsLock() throws Exception {
        // The article is marked with entitlement paid and no login has happened, so the membership
        // lock is expected.
        TestBackend.write(NEWS, "{\"success\":true,\"body\":[{\"postID\":\"n9\",\"postSlug\":\"members-interview\",\"postTitle\":\"Members' interview\","
                + "\"entitlement\":\"paid\",\"content\":[{\"rowID\":\"r9\",\"rowData\":{\"widgetType\":\"TextBlockWidget\","
                + "\"widgetData\":{\"content\":\"<p>For members.</p>\"}}}]}]}");
        // The finally block restores the shared document even when an assertion throws, so the
        // next test does not read this one.
        try {
            News stub = new News();
            stub.setPostSlug("members-interview");
            NativeNewsActivity article = open(new Intent(RuntimeEnvironment.getApplication(), NativeNewsActivity.class).putExtra("NEWS_ITEM", stub));
            StartTest.assertShown(article.findViewById(R.id.membership_paid_find_out_more));
        } finally {
            TestBackend.restore(NEWS);
        }
    }

    @Test
    public void aFormWidgetInAnArticleOpensItsForm() {
        TestBackend.dataDir();
        News stub = new News();
        stub.setPostSlug("new-kit-revealed");
        // In the shared document, new-kit-revealed holds a form widget whose form has the id f1.
        NativeNewsActivity article = open(new Intent(RuntimeEnvironment.getApplication(), NativeNewsActivity.class).putExtra("NEWS_ITEM", stub));
        RecyclerView content = article.findViewById(R.id.news_content_recycler);
        // open only waits for some rows to appear, not for this particular widget, so the test
        // waits again for the widget's text.
        TestBackend.waitFor("the form widget", () -> StartTest.texts(content).contains("Contact the club"));

        // findViewById on the list searches its bound children, so it finds the first form_open
        // button among them.
        content.findViewById(R.id.form_open).performClick();

        Intent form = shadowOf(article).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("f1", ((Form) form.getSerializableExtra("FORM")).getFormID());
    }

    @Test
    public void aContactWidgetShowsItsPersonAndDialsItsNumber() throws Exception {
        // A single ContactWidget row. Its job title and full name show joined by a space, as Coach
        // Sam, and its number feeds the dial intent.
        TestBackend.write(NEWS, "{\"success\":true,\"body\":[{\"postID\":\"n8\",\"postSlug\":\"ticket-office\",\"postTitle\":\"Ticket office\","
                + "\"content\":[{\"rowID\":\"r8\",\"rowData\":{\"widgetType\":\"ContactWidget\",\"widgetData\":{\"title\":\"Ask us\","
                + "\"jobTitle\":\"Coach\",\"fullName\":\"Sam\",\"number\":\"01234 567890\"}}}]}]}");
        try {
            News stub = new News();
            stub.setPostSlug("ticket-office");
            NativeNewsActivity article = open(new Intent(RuntimeEnvironment.getApplication(), NativeNewsActivity.class).putExtra("NEWS_ITEM", stub));
            RecyclerView content = article.findViewById(R.id.news_content_recycler);
            TestBackend.waitFor("the contact widget", () -> StartTest.texts(content).contains("Coach Sam"));

            // Tapping the number starts ACTION_DIAL rather than placing a call, so no call
            // permission is involved.
            content.findViewById(R.id.number).performClick();

            Intent dial = shadowOf(article).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The number goes into the tel: URI unchanged, space included.
            assertEquals("tel:01234 567890", dial.getDataString());
        } finally {
            TestBackend.restore(NEWS);
        }
    }
}
