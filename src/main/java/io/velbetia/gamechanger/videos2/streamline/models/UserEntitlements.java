/*
 * Gson model of an entitlements reply: a list of entitlement strings and an int flag.
 */
package io.velbetia.gamechanger.videos2.streamline.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user's entitlements; a bypass flag of 1 skips the session checks.
 */
public class UserEntitlements {
    @Expose
    @SerializedName("entitlements")
    private List<String> entitlements;
    @Expose
    @SerializedName("bypassStreamlineSessionChecks")
    private int bypassStreamlineSessionChecks;

    public List<String> getEntitlements() {
        return entitlements;
    }

    public int getBypassStreamlineSessionChecks() {
        return bypassStreamlineSessionChecks;
    }
}
