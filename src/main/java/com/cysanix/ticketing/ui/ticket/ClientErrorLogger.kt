package com.cysanix.ticketing.ui.ticket

import logging.core.Logger

object ClientErrorLogger {
    /**
     * Logs failures to obtain the ticketing client; the error is reported and not passed on.
     */
    fun logError(e: Throwable) {
        Logger.e(e, "Failed to get ticketing client")
    }
}
