/*
 * Hands out one RewardsManager per process. On the first request it builds one base RewardsMethod
 * with the context stored by the first getInstance call. Its snackbars show fixed text whatever
 * the action.
 */
package io.velbetia.gamechanger.rewards;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Process-wide holder for the single rewards provider instance, as CrmManager is for CRM.
 */
public class RewardsManager {
    private static final String TAG = "RewardsManager";
    private static RewardsManager mInstance = null;
    private static Context mContext = null;
    /**
     * Static, so every caller shares the same provider once it is created.
     */
    private static RewardsMethod rewardsMethod;

    /**
     * Only the first caller's context is kept.
     */
    public static synchronized RewardsManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RewardsManager();
            mContext = context;
        }

        return mInstance;
    }

    /**
     * The build's REWARDS_PROVIDER is "NONE", so this is the base RewardsMethod, which awards
     * nothing.
     */
    public RewardsMethod getRewardsProvider() {
        // Created lazily and then kept; getInstance must have run first, or the provider is built
        // with a null context.
        if (rewardsMethod == null)
            rewardsMethod = new RewardsMethod(mContext);

        return rewardsMethod;
    }

    public Snackbar showSuccessSnackbar(Activity activity, RewardsActionEnum action, View view, int length) {
        // The activity and action are not used; the text is the same for every action.
        return Snackbar.make(view, "Points awarded", length);
    }

    public Snackbar showErrorSnackbar(Activity activity, View view, int length) {
        return Snackbar.make(view, "Points could not be awarded", length);
    }
}
