/*
 * Writes log entries to Android's Logcat under a single tag, mapping each Level to a Log priority
 * and sending ASSERT through Log.wtf. Messages of 4000 characters or more are split so that each
 * Log call stays under that limit. A failure while logging only prints a stack trace.
 */
package com.zalbetia.mxo.internal.logging

import android.util.Log

open class BaseLoggerAndroid(private val tag: String = "ZalbetiaMXO") : LoggerSDK.BaseLogger() {

    private companion object {
        private const val MAX_LOG_LENGTH = 4000
    }

    public override fun log(level: Level, component: Components, message: String, throwable: Throwable?) {
        try {
            val priority: Int = when (level) {
                Level.VERBOSE -> Log.VERBOSE
                Level.DEBUG -> Log.DEBUG
                Level.ERROR -> Log.ERROR
                Level.WARN -> Log.WARN
                Level.INFO -> Log.INFO
                Level.ASSERT -> Log.ASSERT
                // NONE returns before anything is written.
                Level.NONE -> return
            }

            if (message.length < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message)
                } else {
                    Log.println(priority, tag, message)
                }
                return
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            var i = 0
            val length = message.length
            while (i < length) {
                var newline = message.indexOf('\n', i)
                // A line ends at the next newline or at the end of the message; newline characters
                // are never printed, because the i++ below steps past them. Example: 9000
                // characters with no newline print as 0–4000, 4000–8000 and 8000–9000, then i
                // becomes 9001 and the loop ends.
                newline = if (newline != -1) newline else length
                do {
                    val end = Math.min(newline, i + MAX_LOG_LENGTH)
                    val part = message.substring(i, end)
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part)
                    } else {
                        Log.println(priority, tag, part)
                    }
                    i = end
                } while (i < newline)
                i++
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }
}
