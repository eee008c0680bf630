/*
 * Keeps its counters in a private preferences file named after the package with a ".review"
 * suffix. with() creates one process-wide instance, the setters tune its thresholds, monitor()
 * runs on each launch, and the static show method checks the conditions and prompts. The show
 * method reads the shared instance, so with() must run first.
 */
package io.velbetia.gamechanger.review;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import io.velbetia.gamechanger.models.match_centre.Fixture;
import io.velbetia.gamechanger.utils.DateUtil;
import io.velbetia.gamechanger.utils.StorageUtil;

import java.util.concurrent.TimeUnit;

/**
 * Decides when to ask for a Play Store review and starts the in-app review flow. monitor() records
 * the install time and counts launches; the prompt waits for enough days and launches, a gap since
 * the last prompt, and a recent match (the stored featured match kicked off at most
 * daysSinceFixture days ago). Debug mode shows the prompt on every check.
 */
public class GCReviewManager {

    private static final String TAG = "GCReviewManager";
    private static final String INSTALL_DATE = "INSTALL_DATE";
    private static final String LAUNCH_TIMES = "LAUNCH_TIMES";
    private static final String REMIND_DATE = "REMIND_DATE";

    /**
     * Set by with() and read by the static show method; it stays null until with() is called.
     */
    private static GCReviewManager mInstance;

    private final Context mContext;
    private final SharedPreferences prefs;
    /**
     * The defaults ask for ten days since install, ten launches and one day between prompts, with
     * no match requirement (0 turns that check off).
     */
    private int installDays = 10;
    private int launchTimes = 10;
    private int remindInterval = 1;
    private int daysSinceFixture = 0;
    private boolean debug = false;

    private GCReviewManager(Context context) {
        mContext = context;
        prefs = context.getSharedPreferences(context.getPackageName() + ".review", Context.MODE_PRIVATE);
    }

    public static synchronized GCReviewManager with(Activity activity) {
        if (mInstance == null) {
            // The application context is kept rather than the activity, so the singleton does not
            // hold on to a screen.
            mInstance = new GCReviewManager(activity.getApplicationContext());
        }
        return mInstance;
    }

    public GCReviewManager setInstallDays(int installDays) {
        this.installDays = installDays;
        return this;
    }

    public GCReviewManager setLaunchTimes(int launchTimes) {
        this.launchTimes = launchTimes;
        return this;
    }

    public GCReviewManager setRemindInterval(int remindInterval) {
        this.remindInterval = remindInterval;
        return this;
    }

    public GCReviewManager setDaysSinceFixture(int daysSinceFixture) {
        this.daysSinceFixture = daysSinceFixture;
        return this;
    }

    public GCReviewManager setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * Called once per launch.
     */
    public void monitor() {
        SharedPreferences.Editor editor = prefs.edit();
        // A missing key reads as 0, so the install time is written only on the very first launch.
        if (prefs.getLong(INSTALL_DATE, 0) == 0) {
            editor.putLong(INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(LAUNCH_TIMES, prefs.getInt(LAUNCH_TIMES, 0) + 1).apply();
    }

    public static boolean showRateDialogIfMeetsConditions(Activity activity) {
        // Debug skips the conditions but not the null check: without with(), no prompt is ever
        // shown.
        if (mInstance == null || !(mInstance.debug || mInstance.shouldShowRateDialog())) {
            return false;
        }
        // The time is stamped before the flow is requested, so the next prompt waits
        // remindInterval days even if this flow fails.
        mInstance.prefs.edit().putLong(REMIND_DATE, System.currentTimeMillis()).apply();
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            // The answer arrives later, and the activity may have finished by then; in that case
            // the launch is skipped.
            if (task.isSuccessful() && !activity.isFinishing()) {
                reviewManager.launchReviewFlow(activity, task.getResult());
            } else {
                Log.d(TAG, "requestReviewFlow failed", task.getException());
            }
        });
        return true;
    }

    private boolean shouldShowRateDialog() {
        // A missing install date reads as now (0 days) and a missing remind date as the epoch (a
        // very large number of days). So before monitor() has run, the install check fails with
        // the default of ten days, and before any prompt, the remind check passes.
        return prefs.getInt(LAUNCH_TIMES, 0) >= launchTimes
                && daysSince(prefs.getLong(INSTALL_DATE, System.currentTimeMillis())) >= installDays
                && daysSince(prefs.getLong(REMIND_DATE, 0)) >= remindInterval
                && afterRecentFixture();
    }

    private boolean afterRecentFixture() {
        if (daysSinceFixture <= 0) return true;
        Fixture fixture = StorageUtil.getInstance(mContext).getFeaturedMatch();
        if (fixture == null || fixture.getKickOffUTC() == null) return false;
        // The kick-off must be past, and no more than daysSinceFixture days ago.
        return DateUtil.dateIsExpired(mContext, fixture.getKickOffUTC())
                && DateUtil.numDaysSince(mContext, fixture.getKickOffUTC()) <= daysSinceFixture;
    }

    /**
     * Counts whole days, rounded down: 47 hours gives 1.
     */
    private static long daysSince(long time) {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - time);
    }
}
