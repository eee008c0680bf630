/*
 * Fetches the settings document through HurlHandler with no params and builds an NLSConfiguration
 * from it, keyed by nlid in document order.
 */
package com.garlavo.services.manager;

import android.content.Context;

import com.garlavo.services.util.NLSLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Loads the service settings. {@code library} is the address of the settings document, a JSON
 * array of {nlid, url, enabled, params}; null is returned on any failure.
 */
class ConfigLoader {

    static NLSConfiguration load(Context context, HurlHandler hurlHandler, String library) {
        try {
            JSONArray array = new JSONArray(hurlHandler.performRequest(library, null));
            LinkedHashMap<String, NLSSetting> settings = new LinkedHashMap<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // nlid is required: getString throws when it is absent, which sends the whole load
                // to the catch and returns null.
                NLSSetting setting = new NLSSetting(item.getString("nlid"));
                // url defaults to null and enabled to true when the keys are missing.
                setting.url = item.optString("url", null);
                setting.enabled = item.optBoolean("enabled", true);
                JSONObject params = item.optJSONObject("params");
                if (params != null) {
                    setting.params = new HashMap<>();
                    for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // Every param value is kept as a string, because optString turns numbers
                        // and booleans into text.
                        setting.params.put(key, params.optString(key));
                    }
                }
                // A repeated nlid replaces the earlier setting but keeps the position of its first
                // appearance in the LinkedHashMap.
                settings.put(setting.nlid, setting);
            }
            return new NLSConfiguration(settings);
        } catch (Exception e) {
            NLSLog.d("config", "load failed: " + e);
            return null;
        }
    }
}
