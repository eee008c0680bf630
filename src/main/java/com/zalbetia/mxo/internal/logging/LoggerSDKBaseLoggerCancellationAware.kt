/*
 * Wraps another BaseLogger and forwards each level call to it unchanged, except error and the
 * SystemCode log. Those two check whether the throwable is a cancellation: a
 * CancellationException, a TimeoutCancellationException, or a class whose simple name contains
 * JobCancellationException. If it is, the entry goes through debug, so the next logger receives
 * cancellations at debug level only.
 */
package com.zalbetia.mxo.internal.logging

import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

class LoggerSDKBaseLoggerCancellationAware(private val nextLogger: LoggerSDK.BaseLogger) : LoggerSDK.BaseLogger() {

    override fun verbose(error: Throwable?, messageProducer: (() -> String)?) {
        nextLogger.verbose(error, messageProducer)
    }

    override fun debug(error: Throwable?, messageProducer: (() -> String)?) {
        nextLogger.debug(error, messageProducer)
    }

    override fun error(error: Throwable?, messageProducer: (() -> String)?) {
        // The coroutine CancellationException is a typealias of
        // java.util.concurrent.CancellationException on the JVM, so coroutine cancellations match
        // the first test.
        val isJobCancellationException = error is CancellationException
                || error is TimeoutCancellationException
                || (error != null && error::class.simpleName?.contains("JobCancellationException") == true)
        if (!isJobCancellationException) {
            nextLogger.error(error, messageProducer)
        } else {
            debug(error, messageProducer)
        }
    }

    override fun warn(error: Throwable?, messageProducer: (() -> String)?) {
        nextLogger.warn(error, messageProducer)
    }

    override fun info(error: Throwable?, messageProducer: (() -> String)?) {
        nextLogger.info(error, messageProducer)
    }

    override fun assert_(error: Throwable?, messageProducer: (() -> String)?) {
        nextLogger.assert_(error, messageProducer)
    }

    override fun log(systemCode: SystemCode?, error: Throwable?, vararg messageParams: Any?) {

        val isJobCancellationException = error is CancellationException
                || error is TimeoutCancellationException
                || (error != null && error::class.simpleName?.contains("JobCancellationException") == true)

        if (!isJobCancellationException) {
            nextLogger.log(systemCode, error, *messageParams)
        } else {
            // Only the throwable is passed on; systemCode and messageParams are dropped for
            // cancellations.
            debug(error)
        }
    }

    /**
     * This level-based entry point writes nothing; output reaches nextLogger only through the
     * overrides above.
     */
    override fun log(
        level: Level,
        component: Components,
        message: String,
        throwable: Throwable?
    ) {
        // Override super logic, empty implementation
    }
}
