/*
 * Reads one saved ticket string. The caller passes the full key, prefix and product code together,
 * since this method adds nothing to it.
 */
package io.velbetia.gamechanger.ticketing.fortress;

import android.content.Context;

/**
 * Fortress ticket storage on the device: a match ticket saved for offline use is kept in
 * "TICKETING_PREFS" under "MATCH_TICKET_DATA" followed by its product code.
 */
public class FortressGB {

    private static final String TAG = "FortressGB";

    /**
     * Null when nothing is saved under the key.
     */
    public static String getSavedTicketData(Context context, String key) {
        return context.getSharedPreferences("TICKETING_PREFS", Context.MODE_PRIVATE).getString(key, null);
    }
}
