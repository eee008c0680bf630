/*
 * Sends analytics events to Firebase Analytics and to the CRM provider, and sets the Firebase user
 * id, all through one shared instance. getInstance must run first: on its first call it keeps that
 * context, reads the tablet flag and gets Firebase once. Later calls ignore the context they pass.
 * sendEvent tags each event with platform and device type before adding the caller's values.
 */
package io.velbetia.gamechanger.helpers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.crm.CrmManager;

import java.util.Map;

public class AnalyticsManager {

    private static final String TAG = "AnalyticsManager";
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static AnalyticsManager mInstance;
    private static Context mContext;
    private static boolean isTablet;

    public static synchronized AnalyticsManager getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new AnalyticsManager();
            mContext = context;
            isTablet = mContext.getResources().getBoolean(R.bool.is_tablet);
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext.getApplicationContext());
        }

        return mInstance;
    }

    public void sendEvent(String eventName, Map<String, String> eventValues) {

        // If getInstance never ran there is no context, and the event is dropped without any
        // error.
        if (mContext != null) {

            Log.d(TAG, "sendEvent: " + eventName);
            String nicePrint = eventName + ": " + "    ";
            Bundle bundle = new Bundle();
            bundle.putString("Platform", "Android");
            bundle.putString("Device_Type", isTablet ? "Tablet" : "Phone");
            String message = "";

            if (eventValues != null) {
                for (Map.Entry<String, String> entry : eventValues.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    nicePrint += key + "|" + value + "        ";
                    // Caller keys are added after the fixed ones, so a caller key named Platform
                    // or Device_Type replaces the preset value.
                    bundle.putString(key, value);
                    message += "    (" + key + ":" + value + ")";
                }
            }

            Log.d(TAG, "sendEvent: " + eventName + message);

            mFirebaseAnalytics.logEvent(eventName, bundle);
            // The CRM provider gets the caller's original map, without the Platform and
            // Device_Type fields added to the bundle.
            CrmManager.getInstance(mContext).getCrmProvider().trackCustomEvent(eventName, eventValues);

        }
    }

    public void setUserId(String id) {

        // A null id is ignored here; logout is the only path that clears the Firebase user id.
        if (id != null) {
            Log.d(TAG, "setUserId: " + id);
            mFirebaseAnalytics.setUserId(id);
        }

    }

    public void logout() {
        Log.d(TAG, "logout: ");
        mFirebaseAnalytics.setUserId(null);
    }

}
