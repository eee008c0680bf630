/*
 * Stand-in for the Emarsys SDK's event handler type (the SDK is not served by any registry here).
 * Only the member the project calls; it is not the vendor's code.
 */
package com.emarsys.mobileengage.api.event;

import android.content.Context;

import org.json.JSONObject;

public interface EventHandler {
    void handleEvent(Context context, String eventName, JSONObject payload);
}
