// Stand-in for Firebase Remote Config (not served), not the real SDK: no config is fetched, so
// every key reads as the empty string, as the real SDK answers for a key it does not have.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return "";
    }
}
