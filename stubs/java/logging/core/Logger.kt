/*
 * Stand-in for the in-house logging library (logging.core.Logger), not the real library: it logs
 * through Timber.
 */
package logging.core

import timber.log.Timber

object Logger {
    @JvmStatic fun register(tree: Timber.Tree) = Timber.plant(tree)
    @JvmStatic fun info(message: String) = Timber.i(message)
    @JvmStatic fun error(message: String) = Timber.e(message)
    @JvmStatic fun e(t: Throwable, message: String) = Timber.e(t, message)
}
