/*
 * Stand-in for the in-house error reporting library (logging.reporting.ErrorReporter), not the real
 * library: it logs the error through Timber and reports it nowhere else.
 */
package logging.reporting

import timber.log.Timber

object ErrorReporter {
    @JvmStatic fun report(t: Throwable) = Timber.e(t)
}
