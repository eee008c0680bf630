/*
 * Stand-in for the OneTrust consent SDK (not served by any registry here); not the vendor's code.
 * The consent service can't be reached: starting the SDK fails, and no banner is shown.
 */
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.Map;

public class OTPublishersHeadlessSDK {

    public OTPublishersHeadlessSDK(Context context) {
    }

    public void startSDK(String domainURL, String domainId, String languageCode, Map<String, Object> appData,
                         OTCallback callback) {
        // Answers before startSDK returns, where the real SDK answers once its network request
        // ends.
        callback.onFailure(new OTResponse("OneTrust", 400, "consent service unavailable", null));
    }

    public boolean shouldShowBanner() {
        return false;
    }

    public void setupUI(FragmentActivity activity, int uiType) {
    }
}
