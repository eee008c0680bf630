/*
 * Turns a video's entitlement tags into one of four access levels and checks that level against
 * the current user. getVideoStatus picks the level; checkVideoEntitlements asks the login
 * manager's current auth method whether the user meets it, or, for paid videos, the payment
 * session. Neither method keeps any state.
 */
package io.velbetia.gamechanger.utils;

import android.content.Context;

import com.brivolix.paymentsdk.models.CurrentCustomerSession;

import io.velbetia.gamechanger.auth.AuthMethod;
import io.velbetia.gamechanger.auth.LoginManager;
import io.velbetia.gamechanger.models.stream_amg_video.BrivoLixVideoData;

import java.util.List;

/**
 * Access rules for Brivolix videos, read from the video's sysEntryEntitlements tags.
 */
public class VideoUtil {

    /**
     * "free", "freemium" (needs a login), "member" (needs a paid membership) or "paid" (needs a
     * subscription). A video without entitlement tags is free.
     */
    public static String getVideoStatus(Context context, BrivoLixVideoData video, CurrentCustomerSession session) {
        List<String> entitlements = video.getMetaData() == null ? null : video.getMetaData().getSysEntryEntitlements();
        // Checks run in this order, so "free" beats any other tag: ["member", "free"] gives
        // "free". A list holding only unknown tags falls through to "paid".
        if (entitlements == null || entitlements.isEmpty() || entitlements.contains("free")) {
            return "free";
        } else if (entitlements.contains("freemium")) {
            return "freemium";
        } else if (entitlements.contains("member")) {
            return "member";
        }
        return "paid";
    }

    /**
     * Whether the current user may watch the video. Paid videos need a Brivolix session with a
     * subscription or, without a session, the entitlement the auth method got with its ksession.
     */
    public static boolean checkVideoEntitlements(Context context, BrivoLixVideoData video, CurrentCustomerSession session) {
        AuthMethod auth = LoginManager.INSTANCE.getAuthMethod(context);
        switch (getVideoStatus(context, video, session)) {
            case "free":
                return true;
            case "freemium":
                return auth.isUserLoggedIn();
            case "member":
                return auth.isPaidMember();
            default:
                // When a session is given, it alone decides. A null subscription count counts as
                // none, so the user is refused even if the auth method holds the entitlement.
                if (session != null) {
                    return session.customerSubscriptionCount != null && session.customerSubscriptionCount > 0;
                }
                return auth.userHasVideoEntitlements;
        }
    }
}
