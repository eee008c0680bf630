/*
 * Hands out one TicketingManager per process and builds its ticketing provider on the first
 * request. The provider is chosen by the build's TICKETING_PROVIDER value and uses the context
 * from the first getInstance call.
 */
package io.velbetia.gamechanger.ticketing;

import android.content.Context;

import io.velbetia.gamechanger.BuildConfig;

/**
 * Process-wide holder for the single ticketing provider instance, as CrmManager is for CRM.
 */
public class TicketingManager {
    private static final String TAG = "TicketingManager";
    private static TicketingManager mInstance = null;
    private static Context mContext = null;
    /**
     * Static, so the provider is shared by all callers and chosen once per process.
     */
    private static TicketingMethod ticketingMethod;

    /**
     * Only the first caller's context is kept.
     */
    public static synchronized TicketingManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TicketingManager();
            mContext = context;
        }

        return mInstance;
    }

    /**
     * Picked by BuildConfig.TICKETING_PROVIDER. The tree holds no provider class besides the
     * base, so "NONE" (this build) and any other value get the base TicketingMethod, which has
     * no tickets.
     */
    public TicketingMethod getTicketingProvider() {
        if (ticketingMethod == null) {
            // Any string, including an unknown one, reaches the default branch and gets the base
            // provider.
            switch (BuildConfig.TICKETING_PROVIDER) {
                case "NONE":
                default:
                    ticketingMethod = new TicketingMethod(mContext);
                    break;
            }
        }

        return ticketingMethod;
    }
}
