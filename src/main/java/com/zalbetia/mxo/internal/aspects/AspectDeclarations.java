/*
 * Sends error and debug messages to the logger from InternalApiProvider, wrapping each non-null
 * message in a supplier lambda. Both levels catch any failure raised while logging, so advice can
 * call them from its own catch blocks without a second exception escaping. When no logger is
 * available, the message is dropped.
 */
package com.zalbetia.mxo.internal.aspects;

import com.zalbetia.mxo.internal.InternalApiProvider;
import com.zalbetia.mxo.internal.logging.Logger;

public class AspectDeclarations {

    private AspectDeclarations() {}

    public static void logError(Throwable throwable, String msg) {
        try {
            Logger logger = InternalApiProvider.getLogger();
            if (logger != null) {
                logger.error(throwable, msg == null ? null : () -> msg);
            }
        } catch (Throwable ignored) {
            // Failed to call logger
            if (throwable != null) {
                // This prints the caller's throwable, not the logging failure, and prints nothing
                // when that throwable is null; logDebug instead prints the logging failure.
                throwable.printStackTrace();
            }
        }
    }

    public static void logDebug(Throwable throwable, String msg) {
        try {
            Logger logger = InternalApiProvider.getLogger();
            if (logger != null) {
                logger.debug(throwable, msg == null ? null : () -> msg);
            }
        } catch (Throwable loggerError) {
            // Failed to call logger
            loggerError.printStackTrace();
        }
    }

    public static void logDebug(String msg) {
        logDebug(null, msg);
    }

    public static void logError(String msg) {
        logError(null, msg);
    }
}
