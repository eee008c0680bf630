/*
 * Logs failures to obtain the ticketing client to Timber at error level.
 */
package com.cysanix.ticketing.ui.ticket

import timber.log.Timber

object ClientErrorLogger {
    fun logError(e: Throwable) {
        Timber.e(e, "Failed to get ticketing client")
    }
}
