package com.garlavo.media.control;

import android.util.Log;

/**
 * This is a static logging facade. Output goes to the installed MediaLogger, and nothing is logged
 * until setLogger is given an enabled logger.
 */
public class MediaLog {

    /**
     * These fields are read and written under the class lock by the synchronized methods. The
     * proxy flag alone is accessed without that lock.
     */
    private static boolean sDebugging;
    private static MediaLogger sLogger;
    private static boolean sHttpProxyEnabled;

    private MediaLog() {
    }

    public static void setHttpProxyEnabled(boolean enabled) {
        MediaLog.sHttpProxyEnabled = enabled;
    }

    public static boolean isHttpProxyEnabled() {
        return sHttpProxyEnabled;
    }

    /**
     * Sets a {@link MediaLogger} for media.
     *
     * @param logger The logger.
     */
    public static synchronized void setLogger(MediaLogger logger) {
        sLogger = logger;
    }

    /**
     * Sets whether to output media log informations.
     *
     * @param isDebugging True/false to indicate whether to output media log informations.
     */
    public static synchronized void setDebugging(boolean isDebugging) {
        sDebugging = isDebugging;
        // The debug flag is also pushed to MediaPlayerManager, so the two always change together.
        MediaPlayerManager.setDebugging(isDebugging);
    }

    /**
     * Returns whether debug mode is set.
     */
    public static synchronized boolean isDebugging() {
        return sDebugging;
    }

    /**
     * Returns whether logging is enabled.
     */
    public static synchronized boolean isLoggingEnabled() {
        // Null-guarding here lets the log methods run safely before any logger is set or after
        // setLogger(null).
        return sLogger != null && sLogger.isEnabled();
    }

    /**
     * Sends an info log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public static synchronized void i(String tag, CharSequence message) {
        if (isLoggingEnabled()) {
            // message must be non-null, because toString is called on it once logging is enabled.
            sLogger.i(tag, message.toString());
        }
    }

    /**
     * Sends a debug log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public static synchronized void d(String tag, CharSequence message) {
        if (isLoggingEnabled()) {
            sLogger.d(tag, message.toString());
        }
    }

    /**
     * Sends an error log message.
     *
     * @param tag     Used to identify the source of a log message.  It usually identifies the class or
     *                activity where the log call occurs.
     * @param message The message you would like logged.
     */
    public static synchronized void e(String tag, CharSequence message) {
        if (isLoggingEnabled()) {
            sLogger.e(tag, message.toString());
        }
    }

    /**
     * Media logger interface.
     */
    public interface MediaLogger {
        void i(String tag, CharSequence message);

        void d(String tag, CharSequence message);

        void e(String tag, CharSequence message);

        boolean isEnabled();
    }

    /**
     * Default media logger. Logs through android.util.Log, using its own tag when one is set.
     */
    public static class DefaultMediaLogger implements MediaLogger {
        /**
         * When mTag is non-null it overrides every caller-supplied tag, so all output can be
         * filtered under a single tag.
         */
        private final String mTag;

        public DefaultMediaLogger(String tag) {
            mTag = tag;
        }

        @Override
        public void i(String tag, CharSequence message) {
            Log.i(mTag != null ? mTag : tag, message.toString());
        }

        @Override
        public void d(String tag, CharSequence message) {
            Log.d(mTag != null ? mTag : tag, message.toString());
        }

        @Override
        public void e(String tag, CharSequence message) {
            Log.e(mTag != null ? mTag : tag, message.toString());
        }

        @Override
        public boolean isEnabled() {
            // This logger is always enabled. Set a null logger to silence logging instead.
            return true;
        }
    }
}
