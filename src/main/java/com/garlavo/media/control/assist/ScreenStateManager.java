/*
 * Reports whether the screen is on and usable by combining PowerManager's screen state with the
 * keyguard's input restriction. ScreenStateReceiver subclasses are registered on the application
 * context with a filter for user-present, screen-on and screen-off broadcasts. onReceive reduces
 * those broadcasts to a single on/off callback. A screen-on broadcast counts only when the
 * keyguard is not restricting input; otherwise the later user-present broadcast reports the screen
 * as on. createInstance must have run before a receiver handles screen-on, because that path calls
 * getInstance.
 */
package com.garlavo.media.control.assist;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public final class ScreenStateManager {

    public static abstract class ScreenStateReceiver extends BroadcastReceiver {

        public static IntentFilter generateIntentFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            return filter;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (Intent.ACTION_USER_PRESENT.equals(action)) {
                onScreenStateChanged(true);
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                if (getInstance().checkScreenOnStrictly()) {
                    onScreenStateChanged(true);
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                onScreenStateChanged(false);
            }
        }

        public abstract void onScreenStateChanged(boolean on);
    }

    private static ScreenStateManager sInstance;

    private final Context mApplicationContext;
    private final PowerManager mPowerManager;
    private final KeyguardManager mKeyguardManager;

    /**
     * The system services are fetched once from the application context, and either one may be
     * null; the two checks below treat a null service differently.
     */
    private ScreenStateManager(Context context) {
        mApplicationContext = context.getApplicationContext();
        mPowerManager = (PowerManager) mApplicationContext.getSystemService(Context.POWER_SERVICE);
        mKeyguardManager = (KeyguardManager) mApplicationContext.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public static void createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenStateManager(context);
        }
    }

    public static ScreenStateManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Please create an instance first.");
        }
        return sInstance;
    }

    /**
     * The receiver is registered on the application context, so it keeps receiving broadcasts
     * until unregisterScreenStateReceiver is called, whatever component registered it.
     */
    public void registerScreenStateReceiver(ScreenStateReceiver receiver) {
        IntentFilter filter = ScreenStateReceiver.generateIntentFilter();
        mApplicationContext.registerReceiver(receiver, filter);
    }

    public void unregisterScreenStateReceiver(ScreenStateReceiver receiver) {
        mApplicationContext.unregisterReceiver(receiver);
    }

    /**
     * With strict, the result is true only when the power manager reports the screen on and the
     * keyguard is not restricting input. Without strict, a missing power manager always gives
     * false.
     */
    public boolean isScreenOn(boolean strict) {
        boolean screenOn = mPowerManager != null
                && mPowerManager.isScreenOn();
        if (strict) {
            screenOn = screenOn && checkScreenOnStrictly();
        }
        return screenOn;
    }

    /**
     * Package-private so the receiver can use it. A missing keyguard manager counts as no
     * restriction, so the result is true.
     */
    boolean checkScreenOnStrictly() {
        return mKeyguardManager == null
                || !mKeyguardManager.inKeyguardRestrictedInputMode();
    }
}
