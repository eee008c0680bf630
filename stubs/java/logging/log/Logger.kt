/*
 * Stand-in for the in-house logging library (logging.log.Logger), not the real library: it logs
 * through Timber.
 */
package logging.log

import timber.log.Timber

object Logger {
    @JvmStatic fun error(t: Throwable) = Timber.e(t)
}
