/*
 * Wraps SurfaceHolder and display calls whose behaviour depends on the API level. The static
 * initializer picks one SurfaceCompatImpl for the running SDK, and every public static method
 * delegates to it. Before Honeycomb the surface type is passed to the holder and reported as
 * needed. From Honeycomb on, setting it does nothing and isNeedSurfaceType returns false.
 */
package com.garlavo.media.control.compat;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

public class SurfaceCompat {
    /**
     * These values use the same numbering as SurfaceHolder's SURFACE_TYPE_ constants and are
     * passed unchanged to holder.setType.
     */
    public static final int SURFACE_TYPE_NORMAL = 0;
    public static final int SURFACE_TYPE_HARDWARE = 1;
    public static final int SURFACE_TYPE_GPU = 2;
    public static final int SURFACE_TYPE_PUSH_BUFFERS = 3;

    /**
     * Assigned once when the class loads and shared by every static call.
     */
    static SurfaceCompatImpl IMPL;

    static {
        // The checks go from highest to lowest level because JELLY_BEAN_MR2 also passes the
        // HONEYCOMB test; in the reverse order the JB2 branch could never be chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            IMPL = new JB2SurfaceCompatImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            IMPL = new HCSurfaceCompatImpl();
        } else {
            IMPL = new BaseSurfaceCompatImpl();
        }
    }

    private SurfaceCompat() {
    }

    interface SurfaceCompatImpl {
        int getPixelFormat(Context context);

        void setSurfaceType(SurfaceHolder holder, int type);

        boolean isNeedSurfaceType();

        boolean isReusable();
    }

    static class BaseSurfaceCompatImpl implements SurfaceCompatImpl {

        @Override
        @SuppressWarnings("deprecation")
        public int getPixelFormat(Context context) {
            // No subclass overrides this, so at every level it returns the pixel format of the
            // default display.
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            return display.getPixelFormat();
        }

        @Override
        public void setSurfaceType(SurfaceHolder holder, int type) {
            holder.setType(type);
        }

        @Override
        public boolean isNeedSurfaceType() {
            return true;
        }

        @Override
        public boolean isReusable() {
            return true;
        }
    }

    static class HCSurfaceCompatImpl extends BaseSurfaceCompatImpl {

        /**
         * Overridden with an empty body, so from Honeycomb on the requested type is dropped.
         */
        @Override
        public void setSurfaceType(SurfaceHolder holder, int type) {
        }

        @Override
        public boolean isNeedSurfaceType() {
            return false;
        }
    }

    /**
     * Inherits the Honeycomb behaviour for the surface type and pixel format.
     */
    static class JB2SurfaceCompatImpl extends HCSurfaceCompatImpl {
        @Override
        public boolean isReusable() {
            return true;
        }
    }

    public static boolean isReusable() {
        return IMPL.isReusable();
    }

    public static boolean isNeedSurfaceType() {
        return IMPL.isNeedSurfaceType();
    }

    public static int getPixelFormat(Context context) {
        return IMPL.getPixelFormat(context);
    }

    public static void setSurfaceType(SurfaceHolder holder, int type) {
        IMPL.setSurfaceType(holder, type);
    }

}
