/*
 * Keeps one process-wide flag that a trim-memory callback sets and the next activity resume
 * clears, so a resume after the UI was hidden logs a return to the foreground. Only those two
 * callbacks do anything; the other lifecycle and component callbacks are empty because the
 * interfaces require them.
 */
package io.velbetia.gamechanger.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Notes when the app goes to the background (its UI is hidden, reported through onTrimMemory) and
 * when it comes back (the next activity resumes). Registered by MyApplication for both kinds of
 * callback.
 */
public class ApplicationLifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private static final String TAG = "AppLifecycleHandler";
    /**
     * Static, so every registered instance shares it; it starts false, so the first resume after
     * launch logs nothing.
     */
    private static boolean isInBackground = false;

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Checking the flag first logs the return once per background period, not on every
        // activity resume.
        if (isInBackground) {
            Log.d(TAG, "app went to foreground");
            isInBackground = false;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Only this exact level sets the flag; other trim levels leave it as it is.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Log.d(TAG, "app went to background");
            isInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {}

    @Override
    public void onLowMemory() {}
}
