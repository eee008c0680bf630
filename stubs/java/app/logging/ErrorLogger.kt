/*
 * Stand-in for the in-house error logger (app.logging.ErrorLogger), not the real library: it logs
 * through Timber.
 */
package app.logging

import timber.log.Timber

object ErrorLogger {
    @JvmStatic fun log(t: Throwable) = Timber.e(t)
}
