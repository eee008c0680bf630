package com.garlavo.services.response;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

/**
 * Result of linking a device; the user fields are read from the raw payload by key on each call.
 */
public class NLSDeviceLinkResponse extends NLSAbsCodeResponse {


    /**
     * The user’s JWT token
     */
    public String getToken() {
        return getString("token");
    }



    /**
     * The user’s user name.
     */
    public String getUsername() {
        return getString("username");

    }

    /**
     * The user’s first name .
     */
    public String getFirstName() {
        return getString("firstName");
    }

    /**
     * Determine if the user has a valid current subscription.
     */

    public boolean isHasSubscription() {
        return getBoolean("hasSubscription");
    }

    /**
     * Determine if the user has a valid future subscription.
     */
    public boolean isHasFutureSubscription() {
        return getBoolean("hasFutureSubscription");
    }

    /**
     * Is VIP user
     */
    public boolean isVIP() {
        return getBoolean("isVIP");
    }

    /**
     * User name used for tracking.
     */
    public String getTrackUsername() {
        return getString("trackUsername");
    }

    /**
     * Whether the user is a transient user.
     */

    public boolean isTransientUser() {
        return getBoolean("transientUser");
    }

    /**
     * Success only on the "loginsuccess" code; the user getters can still be called on failure and
     * then read whatever the payload holds.
     */
    @Override
    public boolean isSuccess() {
        return TextUtils.equals("loginsuccess", getCode());
    }

    @Override
    public String getResultMsg() {
        // Messages come from the "devicelinking" group keyed by the server code.
        return NLSUtil.getResultMsg("devicelinking",getCode());

    }

}
