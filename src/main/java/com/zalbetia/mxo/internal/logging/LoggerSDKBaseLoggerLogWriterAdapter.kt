/*
 * Bridges internal BaseLogger output to a public MXOLogWriter, converting level and component by
 * enum name and dropping any entry where either has no MXO counterpart.
 */
package com.zalbetia.mxo.internal.logging

import com.zalbetia.mxo.logging.MXOLogWriter

class LoggerSDKBaseLoggerLogWriterAdapter(
    private val logWriter: MXOLogWriter
): LoggerSDK.BaseLogger() {

    override fun log(level: Level, component: Components, message: String, throwable: Throwable?) {
        val mxoLevel = level.asLogLevel()
        val mxoComponent = component.asComponent()

        if (mxoLevel != null && mxoComponent != null) {
            logWriter.log(mxoLevel, mxoComponent, message, throwable)
        }
    }
}
