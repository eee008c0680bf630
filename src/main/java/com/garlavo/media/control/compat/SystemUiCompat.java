package com.garlavo.media.control.compat;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * Version-dispatching wrapper for View system UI flags; below API 16 every call is a no-op or
 * returns a default.
 */
public class SystemUiCompat {

    interface SystemUiCompatImpl {
        /**
         * Returns the current system UI visibility.
         *
         * @param view
         * @return the system UI flags.
         */
        int getSystemUiVisibility(View view);

        /**
         * Changes whether the activity's content should be set to fit the system window.
         *
         * @param view
         * @param fitSystemWindows true if the activity's content should fit the system window.
         */
        void setFitsSystemWindows(View view, boolean fitSystemWindows);

        /**
         * Returns true if this view and its parent's are laid out in such a way as to fit the system window.
         *
         * @param view
         * @return true if this view and its parent's are fit the system window,
         * {@code false} otherwise.
         */
        boolean getFitsSystemWindows(View view);

        /**
         * Changes the current system UI visibility.
         *
         * @param view
         * @param visibility the system UI flags.
         */
        void setSystemUiVisibility(View view, int visibility);

        /**
         * Sets a listener to be notified when the visibility of the system UI changes.
         *
         * @param view
         * @param l    the desired listener, a {@code null} value means that a listener will never be invoked.
         */
        void setOnSystemUiVisibilityChangeListener(View view, OnSystemUiVisibilityChangeListenerCompat l);

        /**
         * Returns true if this SDK (Platform) supports system UI.
         *
         * @return true if this SDK supports system UI.
         */
        boolean isSystemUiSupported();
    }

    /**
     * Fallback for old platforms: reports SYSTEM_UI_FLAG_VISIBLE, false for fitting and support,
     * and ignores setters and listeners.
     */
    static class BaseSystemUiCompatImpl implements SystemUiCompatImpl {

        @Override
        public int getSystemUiVisibility(View view) {
            return SYSTEM_UI_FLAG_VISIBLE;
        }

        @Override
        public void setFitsSystemWindows(View view, boolean fitSystemWindows) {
        }

        @Override
        public boolean getFitsSystemWindows(View view) {
            return false;
        }

        @Override
        public void setSystemUiVisibility(View view, int visibility) {
        }

        @Override
        public void setOnSystemUiVisibilityChangeListener(View view, OnSystemUiVisibilityChangeListenerCompat l) {
        }

        @Override
        public boolean isSystemUiSupported() {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    static class JBSystemUiCompatImpl implements SystemUiCompatImpl {

        /**
         * Every method tolerates a null view by returning the default or doing nothing.
         */
        @Override
        public int getSystemUiVisibility(View view) {
            return view != null ? view.getSystemUiVisibility() : SYSTEM_UI_FLAG_VISIBLE;
        }

        @Override
        public void setFitsSystemWindows(View view, boolean fitSystemWindows) {
            if (view != null) {
                view.setFitsSystemWindows(fitSystemWindows);
            }
        }

        @Override
        public boolean getFitsSystemWindows(View view) {
            return view != null && view.getFitsSystemWindows();
        }

        @Override
        public void setSystemUiVisibility(View view, int visibility) {
            if (view != null) {
                view.setSystemUiVisibility(visibility);
            }
        }

        @Override
        public void setOnSystemUiVisibilityChangeListener(View view, final OnSystemUiVisibilityChangeListenerCompat l) {
            if (view != null) {
                // The listener is wrapped so a null compat listener still installs a callback that
                // simply does nothing.
                view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (l != null) {
                            l.onSystemUiVisibilityChange(visibility);
                        }
                    }
                });
            }
        }

        @Override
        public boolean isSystemUiSupported() {
            return true;
        }
    }

    /**
     * Assigned in the static block before the flag constants, but the derived SYSTEM_UI_* values
     * only call the generate methods, which never read it.
     */
    static SystemUiCompatImpl IMPL;

    static {
        // API 16 is the lowest level served by the View-backed implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            IMPL = new JBSystemUiCompatImpl();
        } else {
            IMPL = new BaseSystemUiCompatImpl();
        }
    }

    /**
     * @see View#SYSTEM_UI_FLAG_VISIBLE
     */
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_VISIBLE = 0;

    /**
     * @see View#SYSTEM_UI_FLAG_LOW_PROFILE
     */
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_LOW_PROFILE = 1;

    /**
     * @see View#SYSTEM_UI_FLAG_HIDE_NAVIGATION
     */
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_HIDE_NAVIGATION = 2;

    /**
     * @see View#SYSTEM_UI_FLAG_FULLSCREEN
     */
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_FULLSCREEN = 4;

    /**
     * @see View#SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
     */
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION = 0x200;

    /**
     * @see View#SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
     */
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN = 0x400;

    /**
     * @see View#SYSTEM_UI_FLAG_LAYOUT_STABLE
     */
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_LAYOUT_STABLE = 0x100;

    /**
     * @see View#SYSTEM_UI_FLAG_IMMERSIVE
     */
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_IMMERSIVE = 0x800;

    /**
     * @see View#SYSTEM_UI_FLAG_IMMERSIVE_STICKY
     */
    @SuppressLint("InlinedApi")
    public static final int SYSTEM_UI_FLAG_IMMERSIVE_STICKY = 0x1000;

    /**
     * Flags for showing the system UI without a full screen layout.
     */
    public static final int SYSTEM_UI_SHOW = generateShowFlags(false);

    /**
     * Flags for the immersive sticky mode without a full screen layout.
     */
    public static final int SYSTEM_UI_HIDE = generateHideFlags(false);

    /**
     * Flags for showing the system UI while the layout of the view fills the full screen.
     */
    public static final int SYSTEM_UI_SHOW_FULL_SCREEN = generateShowFlags(true);

    /**
     * Flags for hiding the navigation bar in immersive sticky mode
     * while the layout of the view fills the full screen.
     */
    public static final int SYSTEM_UI_HIDE_FULL_SCREEN = generateHideFlags(true);

    private SystemUiCompat() {
    }

    /**
     * Returns the current system UI visibility.
     *
     * @param view
     * @return the system UI flags.
     */
    public static int getSystemUiVisibility(View view) {
        return IMPL.getSystemUiVisibility(view);
    }

    /**
     * Changes whether the activity's content should be set to fit the system window.
     *
     * @param view
     * @param fitSystemWindows true if the activity's content should fit the system window.
     */
    public static void setFitsSystemWindows(View view, boolean fitSystemWindows) {
        IMPL.setFitsSystemWindows(view, fitSystemWindows);
    }

    /**
     * Returns true if this view and its parent's are laid out in such a way as to fit the system window.
     *
     * @param view
     * @return true if this view and its parent's are fit the system window,
     * {@code false} otherwise.
     */
    public static boolean getFitsSystemWindows(View view) {
        return IMPL.getFitsSystemWindows(view);
    }

    /**
     * Changes the current system UI visibility.
     *
     * @param view
     * @param visibility the system UI flags.
     */
    public static void setSystemUiVisibility(View view, int visibility) {
        IMPL.setSystemUiVisibility(view, visibility);
    }

    /**
     * Sets a listener to be notified when the visibility of the system UI changes.
     *
     * @param view
     * @param l    the desired listener, a {@code null} value means that a listener will never be invoked.
     */
    public static void setOnSystemUiVisibilityChangeListener(View view, OnSystemUiVisibilityChangeListenerCompat l) {
        IMPL.setOnSystemUiVisibilityChangeListener(view, l);
    }

    /**
     * Generates 'show system ui' flags, the same as
     * {@code generateShowFlags(fullScreen, fullScreen)}.
     *
     * @param fullScreen whether generates 'show full screen' flags.
     * @return the 'show system ui' flags.
     */
    public static int generateShowFlags(boolean fullScreen) {
        // One flag drives both the layout-fullscreen and navigation parts, e.g. true gives 0x400 |
        // 0x200 = 0x600.
        return generateShowFlags(fullScreen, fullScreen);
    }

    /**
     * Generates 'hide system ui' flags, the same as
     * {@code generateHideFlags(fullScreen, fullScreen)}.
     *
     * @param fullScreen whether generate 'hide full screen' flags.
     * @return the 'hide system ui' flags.
     */
    public static int generateHideFlags(boolean fullScreen) {
        // For true this gives 0x400 | 0x1000 | 0x200 | 0x2 = 0x1602; for false only 0x1000.
        return generateHideFlags(fullScreen, fullScreen);
    }

    /**
     * Generates 'hide system ui' flags. The returned flags always contain
     * {@link #SYSTEM_UI_FLAG_IMMERSIVE_STICKY}; if the param 'fullScreen' is true,
     * they also contain {@link #SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN}; if the param 'needLayout'
     * is true, they also contain {@link #SYSTEM_UI_FLAG_HIDE_NAVIGATION} and
     * {@link #SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION}.
     *
     * @param fullScreen whether generates 'hide full screen' flags.
     * @param needLayout whether the navigation flags are added.
     * @return the 'hide system ui' flags.
     */
    public static int generateHideFlags(boolean fullScreen, boolean needLayout) {
        // IMMERSIVE_STICKY is always included, so even generateHideFlags(false, false) is nonzero
        // (0x1000).
        int flags = fullScreen ? (SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE_STICKY) : SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (needLayout) {
            flags |= (SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        return flags;
    }

    /**
     * Generates 'show system ui' flags. If the param 'fullScreen' is true,
     * the returned flags contain {@link #SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN}; if the param
     * 'needLayout' is true, they contain {@link #SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION}.
     *
     * @param fullScreen whether generate 'show full screen' flags.
     * @param needLayout whether the layout navigation flag is added.
     * @return the 'show system ui' flags.
     */
    public static int generateShowFlags(boolean fullScreen, boolean needLayout) {
        // With both arguments false the result is 0, which matches SYSTEM_UI_FLAG_VISIBLE.
        int flags = fullScreen ? SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : 0;
        if (needLayout) {
            flags |= SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }

        return flags;
    }

    /**
     * Checks whether systemUi flags contains flags for showing system ui.
     *
     * @param systemUiFlags the system ui flags.
     * @return True if the systemUiFlags contains flags for showing system ui, otherwise false.
     */
    public static boolean isSystemUIShown(int systemUiFlags) {
        // Shown means none of LOW_PROFILE, HIDE_NAVIGATION or FULLSCREEN (mask 0x7) is set; layout
        // and immersive bits are ignored.
        return (systemUiFlags & (SYSTEM_UI_FLAG_LOW_PROFILE | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN)) == 0;
    }

    /**
     * Returns true if this SDK (Platform) supports system UI.
     *
     * @return true if this SDK supports system UI.
     */
    public static boolean isSystemUiSupported() {
        return IMPL.isSystemUiSupported();
    }

    public interface OnSystemUiVisibilityChangeListenerCompat {

        /**
         * Callback method to be invoked when the system bars are shown or hidden.
         *
         * @param visibility the system ui flags.
         */
        void onSystemUiVisibilityChange(int visibility);
    }

}
