/*
 * Suspend accessors for the log-to-file switch and the log file directory setting.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig

internal interface AdminConfigSettings {

    suspend fun isLoggingEnabled(): Boolean

    suspend fun getLogFileDirectory(): String

    suspend fun setLoggingEnabled(enabled: Boolean)

    suspend fun setLogFileDirectory(logFileDirectory: String)
}
