/*
 * Stand-in for the Rover SDK's entry point (io.rover.sdk.core.Rover), not the real SDK: no
 * registry this build reaches serves it. Only the members RoverManager calls. It keeps the user
 * info in memory, has an empty inbox and resolves no experience links.
 */
package io.rover.sdk.core;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class Rover {
    private static Rover shared;
    private final Map<String, Object> userInfo = new HashMap<>();

    /**
     * Ignores accountToken, which the real SDK uses to authenticate its API calls.
     */
    public static void initialize(Application application, String accountToken) {
        shared = new Rover();
    }

    /** Null until initialize has run. */
    public static Rover getShared() {
        return shared;
    }

    public Map<String, Object> getUserInfo() {
        return userInfo;
    }

    public int getUnreadCount() {
        return 0;
    }

    public Intent intentForLink(Uri uri) {
        return null;
    }

    public void permissionGranted(String permission) {
    }
}
