/*
 * Keeps one process-wide brightness value in the 0–1 range and applies it either to the system
 * setting or to the current window, optionally saving user changes in the app's private
 * preferences so that the next createInstance restores them. createInstance must run before
 * getInstance, which returns null until then; a repeated call keeps the first instance's flags and
 * only reloads the value.
 */
package com.garlavo.media.control.assist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * A helper class manages the brightness of media player.
 * 
 */
public class MediaBrightnessManager {

  /**
   * Preferences key under which setBrightness stores the last value when keeping user changes is
   * on; initialize reads it back.
   */
  private static final String KEY_KEEP_CHANGE_BRIGHTNESS = "com.garlavo.media.control.assist.media_brightness_manager.key";

  private static MediaBrightnessManager sMediaBrightnessManager;

  /**
   * Floor applied by parseBrightness while protection is on, so the brightness actually applied is
   * raised to at least 10%.
   */
  private static float BRIGHTNESS_PROTECT_PERCENT = 0.1f;

  private float                   mCurrentBrightness;
  private boolean                 mSupportSystemBrightness;
  private boolean                 mKeepUserChangeBrightness;
  private boolean                 mProtectBrightness;
  private SharedPreferences       mSharedPreferences;

  /**
   * Create or recreate the instance.
   *
   * @param context
   */
  public static void createInstance(Context context, boolean keepUserChangeBrightness) {
    // The public path passes false for system brightness, so values go to the window of an
    // Activity.
    createInstance(context, false, keepUserChangeBrightness);
  }

  private static void createInstance(Context context, boolean supportSystemBrightness, boolean keepUserChangeBrightness) {
    if (sMediaBrightnessManager == null) {
      sMediaBrightnessManager = new MediaBrightnessManager(context, supportSystemBrightness, keepUserChangeBrightness, true);
    } else {
      sMediaBrightnessManager.initialize(context);
    }
  }

  public static MediaBrightnessManager getInstance() {
    return sMediaBrightnessManager;
  }

  private MediaBrightnessManager(Context context, boolean supportSystemBrightness, boolean keepUserChangeBrightness, boolean protectBrightness) {
    mProtectBrightness = protectBrightness;
    mSupportSystemBrightness = supportSystemBrightness;
    mKeepUserChangeBrightness = keepUserChangeBrightness;
    mSharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    initialize(context);
  }

  private void initialize(Context context) {
    // -1 marks "no value yet"; a cached value replaces it only when it is non-negative and keeping
    // changes is enabled, otherwise the current system brightness is read.
    mCurrentBrightness = -1;
    float cacheBrightness = mSharedPreferences.getFloat(KEY_KEEP_CHANGE_BRIGHTNESS, -1);
    if (cacheBrightness >= 0 && mKeepUserChangeBrightness) {
      mCurrentBrightness = cacheBrightness;
    }

    if (mSupportSystemBrightness) {
      if (mCurrentBrightness != -1) {
        setSystemBrightness(context, mCurrentBrightness);
      } else {
        int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        mCurrentBrightness = brightness / 255F;
      }
    } else {
      if (mCurrentBrightness != -1) {
        setBrightness(context, mCurrentBrightness);
      } else {
        mCurrentBrightness = getSystemBrightness(context);
      }
    }
  }

  public float getBrightnessPercent() {
    return mCurrentBrightness;
  }

  public void setBrightness(Context context, final float percent) {
    // Clamps before storing, e.g. 1.3 becomes 1 and -0.2 becomes 0; in window mode the context
    // must be an Activity because of the cast below.
    mCurrentBrightness = Math.min(Math.max(percent, 0.0f), 1.0f);
    if (mSupportSystemBrightness) {
      setSystemBrightness(context, mCurrentBrightness);
    } else {
      Activity activity = (Activity)context;
      Window window = activity.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.screenBrightness = parseBrightness(mCurrentBrightness);
      window.setAttributes(params);
    }
    if (mKeepUserChangeBrightness) {
      putBrightnessToSharedPreferences(mSharedPreferences, mCurrentBrightness);
    }
  }

  private static float getSystemBrightness(Context context) {
    // Reads the 0–255 system setting, defaulting to 255 when absent, and scales it, e.g. 128 gives
    // about 0.502.
    int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    return brightness / 255F;
  }

  private void setSystemBrightness(Context context, float percent) {
    // Truncates after protection, e.g. 0.5 gives 127, and 0.03 gives 25 because it is first raised
    // to 0.1.
    int brightness = (int)(255 * parseBrightness(percent));
    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
  }

  private void putBrightnessToSharedPreferences(SharedPreferences sharedPreferences, float percent) {
    sharedPreferences.edit().putFloat(KEY_KEEP_CHANGE_BRIGHTNESS, percent).apply();
  }

  private float parseBrightness(float percent) {
    if (mProtectBrightness) {
      return Math.max(percent, BRIGHTNESS_PROTECT_PERCENT);
    }
    return percent;
  }

}
