package com.zalbetia.mxo.internal.designtime.login.state

import android.content.Context

/**
 * Responsible for migrating credentials out of Shared Preferences.
 */
internal interface SharedPreferencesCredentialsMigration {
    /**
     * Migrates credentials out of Shared Preferences.
     *
     * @param applicationContext the application context
     */
    suspend fun migrate(applicationContext: Context)
}
