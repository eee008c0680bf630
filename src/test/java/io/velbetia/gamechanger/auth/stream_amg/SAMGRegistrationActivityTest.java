/*
 * Builds the registration activity and checks its web view: the page is requested while the view
 * is hidden, and the web view client's page-finished callback reveals it and hides the progress
 * bar.
 */
package io.velbetia.gamechanger.auth.stream_amg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import io.velbetia.gamechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The streaming account registration page, shown in a web view once it has loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SAMGRegistrationActivityTest {

    @Test
    public void theRegistrationPageLoadsHiddenAndShowsWhenFinished() {
        SAMGRegistrationActivity activity = Robolectric.buildActivity(SAMGRegistrationActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.registration_webview);

        assertEquals("https://streaming.sportsclub.example/register", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, web.getVisibility());

        // Robolectric's WebView loads nothing, so the client callback is called directly with the
        // same address.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://streaming.sportsclub.example/register");

        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
