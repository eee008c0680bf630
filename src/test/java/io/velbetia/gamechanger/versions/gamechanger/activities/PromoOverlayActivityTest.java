/*
 * Drives PromoOverlayActivity under Robolectric with a promo fetched through the app's own HTTP
 * adapter, then checks what each of the overlay's two controls does. loadPromo blocks until the
 * promo-overlay endpoint has answered and returns the first promo. open hands that promo to the
 * activity as the PROMO_OVERLAY extra and builds it through setup while
 * FirebaseAnalytics.getInstance is statically mocked. Both tests follow the same order: load,
 * open, check the control is shown, click it, then read the started intent, the finishing state
 * and the result code from the activity's shadow.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.StartTest;
import io.velbetia.gamechanger.TestBackend;
import io.velbetia.gamechanger.apis.GcApiUrls;
import io.velbetia.gamechanger.helpers.OkHttpAdapter;
import io.velbetia.gamechanger.models.PromoOverlay;
import io.velbetia.gamechanger.retrofit.JsonObjectRequest;
import io.velbetia.gamechanger.retrofit.Request;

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

/** A promo overlay from promo-overlays.cms (loaded as the splash screen loads it) shown over the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromoOverlayActivityTest {

    /**
     * The request runs asynchronously. The success callback parses the response's "body" string as
     * a JSON list of PromoOverlay and appends it to promos. The error callback ignores failures,
     * so a failed fetch leaves promos empty and the wait below never sees its condition.
     */
    private static PromoOverlay loadPromo() {
        TestBackend.dataDir();
        List<PromoOverlay> promos = new ArrayList<>();
        OkHttpAdapter.INSTANCE.enqueueRequest(new JsonObjectRequest(Request.Method.GET,
                GcApiUrls.INSTANCE.getPROMO_OVERLAY_API(), null,
                response -> promos.addAll(new Gson().<List<PromoOverlay>>fromJson(
                        response.optString("body"), new TypeToken<List<PromoOverlay>>() {}.getType())),
                error -> { }));
        // Polls until the callback has added at least one promo, which is what lets get(0) below
        // succeed; an empty JSON array would also leave this condition false.
        TestBackend.waitFor("the promo overlays", () -> !promos.isEmpty());
        return promos.get(0);
    }

    /**
     * The static mock lives only inside try-with-resources, so setup() must run inside it: the
     * activity's create, start and resume happen while getInstance is mocked, and closing it
     * afterwards restores the real static method for other tests.
     */
    private static PromoOverlayActivity open(PromoOverlay promo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromoOverlayActivity.class)
                .putExtra("PROMO_OVERLAY", promo);
        // AnalyticsManager keeps the FirebaseAnalytics it gets first; no Firebase app runs here.
        try (MockedStatic<FirebaseAnalytics> analytics = mockStatic(FirebaseAnalytics.class)) {
            // any(Context.class) matches whatever context the activity passes, and every call
            // returns the same plain Mockito mock, whose methods do nothing.
            analytics.when(() -> FirebaseAnalytics.getInstance(ArgumentMatchers.any(Context.class)))
                    .thenReturn(mock(FirebaseAnalytics.class));
            return Robolectric.buildActivity(PromoOverlayActivity.class, intent).setup().get();
        }
    }

    @Test
    public void tappingThePromoOpensItsLinkAndReturnsOk() {
        PromoOverlay promo = loadPromo();
        PromoOverlayActivity activity = open(promo);

        StartTest.assertShown(activity.findViewById(R.id.promo_overlay_image));
        activity.findViewById(R.id.promo_overlay_image).performClick();

        // getNextStartedActivity pops the first intent the activity started; if the click started
        // nothing it returns null and getAction throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://shop.sportsclub.example/season-tickets", started.getDataString());
        // The tap both starts the view intent and finishes with RESULT_OK, which sets it apart
        // from the close button's RESULT_CANCELED below.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void closingThePromoReturnsCancelledAndOpensNothing() {
        PromoOverlayActivity activity = open(loadPromo());

        StartTest.assertShown(activity.findViewById(R.id.promo_overlay_close));
        activity.findViewById(R.id.promo_overlay_close).performClick();

        // Null here shows that the close button started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
