/*
 * Reads a serialized PromoOverlay from the intent, finishes at once if it is missing, then shows
 * the overlay's image and records a view event. A tap on the image opens the promo URL and returns
 * RESULT_OK, while the close button and the surrounding container return RESULT_CANCELED.
 * promoParams builds the analytics parameters for both the view event and the selection event from
 * the promoOverlay field set in onCreate.
 */
package io.velbetia.gamechanger.versions.gamechanger.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;

import com.bumptech.glide.Glide;

import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.databinding.ActivityPromoOverlayBinding;
import io.velbetia.gamechanger.helpers.AnalyticsManager;
import io.velbetia.gamechanger.helpers.ChromeTabLauncher;
import io.velbetia.gamechanger.models.PromoOverlay;

import java.util.HashMap;

/**
 * Shows one promo overlay (extra "PROMO_OVERLAY") over the main screen: its image, which opens the
 * promo's link, and a close button. It returns RESULT_OK when the promo was opened.
 */
public class PromoOverlayActivity extends BaseActivity {

    private static final String TAG = "PromoOverlayActivity";

    private ActivityPromoOverlayBinding binding;
    /**
     * Set once in onCreate; the other methods only run after the null check there has passed.
     */
    private PromoOverlay promoOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPromoOverlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        promoOverlay = (PromoOverlay) getIntent().getSerializableExtra("PROMO_OVERLAY");
        if (promoOverlay == null) {
            finish();
            // Returning skips all the view setup below, and the caller gets the activity's default
            // result, RESULT_CANCELED.
            return;
        }

        binding.promoOverlayImage.setContentDescription(promoOverlay.getImageAltText());
        if (promoOverlay.getImageKey() != null) {
            // The image key is appended directly to the image handler base URL, and fitCenter
            // scales the whole image to fit without cropping. Without a key, the image view keeps
            // whatever the layout sets.
            Glide.with(this).load(GcApiUrlsJvm.IMAGE_HANDLER_URL + promoOverlay.getImageKey()).fitCenter().into(binding.promoOverlayImage);
        }
        binding.promoOverlayImage.setOnClickListener(v -> openPromo());
        binding.promoOverlayClose.setOnClickListener(v -> closePromo());
        // A tap outside the image also dismisses the overlay and counts as a cancel, not a
        // selection.
        binding.promoOverlayContainer.setOnClickListener(v -> closePromo());

        AnalyticsManager.getInstance(this).sendEvent("Promo_Overlay_Viewed", promoParams());
    }

    private HashMap<String, String> promoParams() {
        // A fresh map on each call; the title and URL may be null, which a HashMap accepts as
        // values.
        HashMap<String, String> params = new HashMap<>();
        params.put("Promo_Title", promoOverlay.getTitle());
        params.put("Promo_Link", promoOverlay.getUrl());
        params.put("Promo_Location", "Promo Overlay");
        return params;
    }

    /**
     * webNewWindow 1 sends the link to the browser; otherwise it opens in a Custom Tab.
     */
    private void openPromo() {
        String url = promoOverlay.getUrl();
        // isValidUrl is false for null or malformed text, so such a tap does nothing: no event, no
        // result, and the overlay stays open.
        if (URLUtil.isValidUrl(url)) {
            AnalyticsManager.getInstance(this).sendEvent("Promo_Selected", promoParams());
            Integer newWindow = promoOverlay.getWebNewWindow();
            // The null check comes first because newWindow == 1 unboxes the Integer, and unboxing
            // null throws.
            if (newWindow != null && newWindow == 1) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                ChromeTabLauncher.getInstance(this).launchChromeTab(Uri.parse(url));
            }
            // Set before finish so that the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void closePromo() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
