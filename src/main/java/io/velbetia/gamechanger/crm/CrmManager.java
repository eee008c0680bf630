/*
 * Lazily created singleton that hands out one shared CrmMethod, built on first use from the
 * context given to the first getInstance call.
 */
package io.velbetia.gamechanger.crm;

import android.content.Context;

public class CrmManager {
    private static final String TAG = "CrmManager";
    private static CrmManager mInstance = null;
    private static Context mContext = null;
    private static CrmMethod crmMethod;
    private static String CRM_ACTIONS_PREFS;

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized CrmManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CrmManager();
            mContext = context;

            CRM_ACTIONS_PREFS = context.getPackageName() + ".crm_actions";

        }

        return mInstance;
    }

    public CrmMethod getCrmProvider() {
        if (crmMethod == null)
            crmMethod = new CrmMethod(mContext);

        return crmMethod;
    }
}
