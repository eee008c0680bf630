/*
 * Keeps the log-to-file settings in a Preferences store under two fixed keys, reading each with a
 * default and writing through commit calls.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig

import com.zalbetia.mxo.internal.preferences.Preferences

internal class AdminConfigSharedPreferencesSettings(private val preferences: Preferences) :
    AdminConfigSettings {

    override suspend fun isLoggingEnabled(): Boolean {
        // Defaults to false, so file logging stays off until true has been committed.
        return preferences.getBoolean(ENABLED_KEY, false)
    }

    override suspend fun getLogFileDirectory(): String {
        // When no directory has been stored, an empty string is returned.
        return preferences.getString(DIRECTORY_KEY, "")
    }

    override suspend fun setLoggingEnabled(enabled: Boolean) {
        preferences.commitBoolean(ENABLED_KEY, enabled)
    }

    override suspend fun setLogFileDirectory(logFileDirectory: String) {
        preferences.commitString(DIRECTORY_KEY, logFileDirectory)
    }

    companion object {
        private const val ENABLED_KEY = "one-log-to-file-enabled"
        private const val DIRECTORY_KEY = "one-log-to-file-directory-path"
    }
}
