/*
 * Works out the device's natural orientation once, then maps the rotations that
 * WindowOrientationListener proposes into portrait and landscape constants relative to it. The
 * constructor reads the default display's rotation and its width-versus-height shape, and flips
 * that shape when the display is at 90 or 270 degrees. ScreenRotationObserver creates the shared
 * instance in its own constructor and caches whether the natural orientation is landscape. Each
 * proposed rotation then passes through generateRotation before reaching onScreenRotationChanged.
 * getInstance throws until createInstance has run, and only the first context passed decides the
 * result.
 */
package com.garlavo.media.control.assist;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.garlavo.media.control.compat.DisplayCompat;

public final class ScreenRotationManager {
    private static final String TAG = "ScreenRotationManager";

    /**
     * Set once by createInstance and never replaced afterwards.
     */
    private static ScreenRotationManager sInstance;

    /**
     * A Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE value: the shape the display
     * has at ROTATION_0.
     */
    private final int mNaturalOrientation;

    public abstract static class ScreenRotationObserver extends WindowOrientationListener {


        /**
         * These are this class's own scale and do not match the Surface or Configuration
         * constants, so they must not be mixed with them.
         */
        public static final int UNSPECIFIED     = -1;
        public static final int PORTRAIT        = 1;
        public static final int PORTRAIT_REVERSED = 2;
        public static final int LANDSCAPE       = 3;
        public static final int LANDSCAPE_REVERSED = 4;

        private final boolean mNaturalLandscape;

        public ScreenRotationObserver(Context context) {
            this(context, SensorManager.SENSOR_DELAY_NORMAL);
        }

        public ScreenRotationObserver(Context context, int rate) {
            super(context, rate);
            // This call has to come before getInstance on the next line, so an observer works even
            // if nothing else created the manager.
            createInstance(context);
            mNaturalLandscape = getInstance().isNaturalLandscape();
        }

        @Override
        public void onProposedRotationChanged(int rotation) {
            // Rotation values outside the four Surface constants become UNSPECIFIED and are
            // dropped instead of being forwarded.
            rotation = generateRotation(rotation, mNaturalLandscape);
            if (rotation != UNSPECIFIED) {
                onScreenRotationChanged(rotation);
            }
        }

        /**
         * For example, ROTATION_90 on a device that is naturally landscape means it is being held
         * upright, so the result is PORTRAIT; on a naturally portrait phone the same value gives
         * LANDSCAPE.
         */
        private static int generateRotation(int rotation, boolean naturalLandscape) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    return naturalLandscape ? LANDSCAPE : PORTRAIT;
                case Surface.ROTATION_90:
                    return naturalLandscape ? PORTRAIT : LANDSCAPE;
                case Surface.ROTATION_180:
                    return naturalLandscape ? LANDSCAPE_REVERSED : PORTRAIT_REVERSED;
                case Surface.ROTATION_270:
                    return naturalLandscape ? PORTRAIT_REVERSED : LANDSCAPE_REVERSED;
                default:
                    return UNSPECIFIED;
            }
        }

        public abstract void onScreenRotationChanged(int rotation);
    }

    private ScreenRotationManager(Context context) {
        WindowManager wm = getWindowManager(context.getApplicationContext());
        Display display = wm.getDefaultDisplay();
        int rotation    = display.getRotation();
        int orientation = getScreenOrientation(display);
        int naturalOrientation = orientation;
        // At ROTATION_0 or ROTATION_180 the current shape already is the natural one. At 90 or 270
        // it is swapped. For example, a 1920x1080 landscape display at ROTATION_90 is naturally
        // portrait.
        switch (rotation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    naturalOrientation = Configuration.ORIENTATION_LANDSCAPE;
                } else {
                    naturalOrientation = Configuration.ORIENTATION_PORTRAIT;
                }
                break;
        }

        mNaturalOrientation = naturalOrientation;

        StringBuilder builder = new StringBuilder();
        builder.append("natural orientation: ");
        builder.append(isNaturalLandscape() ? "land" : "prot");
        builder.append(", rotation: ");
        builder.append(rotation);
        builder.append(", orientation: ");
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            builder.append("land");
        } else {
            builder.append("port");
        }
        Log.d(TAG, builder.toString());
    }

    private static final int getScreenOrientation(final Display display) {
        // A square display, where x equals y, counts as portrait.
        Point size = DisplayCompat.getSize(display, new Point());
        return size.x > size.y ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Later calls do nothing, so a different context passed afterwards does not recompute the
     * natural orientation.
     */
    public static void createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenRotationManager(context);
        }
    }

    public static ScreenRotationManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Please create an instance first.");
        }
        return sInstance;
    }

    public static WindowManager getWindowManager(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
    }

    public int getNaturalOrientation() {
        return mNaturalOrientation;
    }

    public boolean isNaturalLandscape() {
        return mNaturalOrientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
