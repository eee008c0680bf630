// Stand-in for Firebase Remote Config (not served), not the real SDK: no config is fetched, so
// every key reads as its in-app default (setDefaults), or as the empty string, as the real SDK
// answers for a key it does not have.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();

    /**
     * Never throws, where the real SDK fails if no default Firebase app is initialised.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
