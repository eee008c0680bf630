/*
 * Checks that outgoing intents and web view URLs leave the app unchanged while the MXO SDK is not
 * running. The single test first confirms both identity-transfer handlers are null. It then drives
 * a page activity's news click and the registration screen's web view, and inspects the intent and
 * the URL they produce.
 */
package io.velbetia.gamechanger.crm.mxo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.zalbetia.mxo.internal.InternalApiProvider;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.auth.stream_amg.SAMGRegistrationActivity;
import io.velbetia.gamechanger.models.news.News;
import io.velbetia.gamechanger.news_article.NativeNewsActivity;
import io.velbetia.gamechanger.versions.shared.activities.PageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app hands its outgoing intents and web view URLs to the MXO SDK's identity transfer; while
 * the SDK is not running (no configuration, no service locator) they go out as they were.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MxoIdentityTransferTest {

    @Test
    public void intentsAndUrlsPassThroughUnchangedWhileTheSdkIsNotRunning() {
        // Both handlers must be null from the start; otherwise the checks below would exercise the
        // SDK's rewriting rather than the plain path.
        assertNull(InternalApiProvider.getIdentityTransferIntentCallHandler());
        assertNull(InternalApiProvider.getIdentityTransferUrlCallHandler());

        Intent pageIntent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class).putExtra("PAGE_SLUG", "no-such-page");
        // The page activity is only created, not resumed, because the test needs nothing from it
        // beyond its news-click handling.
        PageActivity page = Robolectric.buildActivity(PageActivity.class, pageIntent).create().get();
        News news = new News();
        // A null first argument and an empty News are enough for the click to start the native
        // article screen.
        page.onNewsItemClicked(null, news);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(NativeNewsActivity.class.getName(), opened.getComponent().getClassName());
        // No data URI, and an extra of the same News class, show that the intent went out as it
        // was built.
        assertNull(opened.getData());
        assertSame(news.getClass(), opened.getSerializableExtra("NEWS_ITEM").getClass());

        // setup() runs the whole lifecycle, so the web view has been told its URL before the
        // shadow is read.
        SAMGRegistrationActivity registration = Robolectric.buildActivity(SAMGRegistrationActivity.class).setup().get();
        WebView web = registration.findViewById(R.id.registration_webview);
        assertEquals("https://streaming.sportsclub.example/register", shadowOf(web).getLastLoadedUrl());
    }
}
