/*
 * Builds preference services on demand for the service locator. create maps each preferences key
 * to a builder. Each builder pulls the Android context and logger from the same locator, and the
 * entry reader also pulls a file factory. The context is the only required dependency: without it
 * both builders return null, while a missing logger or file factory falls back to the companion
 * default. Keys of another type come back as null, so the locator gets no service from this
 * factory.
 */
package com.zalbetia.mxo.internal.services

import android.content.Context
import android.os.Build
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.io.FileFactory
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.PreferenceEntriesReader
import com.zalbetia.mxo.internal.preferences.PreferenceEntryData
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.preferences.PreferencesThunderhead
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPreferences.PREFERENCES
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPreferences.PREFERENCE_ENTRY_DATA_READABLE_SOURCE

internal class ServiceFactoryPreferences(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {
    /**
     * The safe cast turns any key outside this factory's enum into null, which the exhaustive when
     * maps to no service.
     */
    override fun create(key: ServiceLocator.Key): Any? = when (key as? ServiceLocatorKeyPreferences) {
        PREFERENCES -> getPreferences()
        PREFERENCE_ENTRY_DATA_READABLE_SOURCE -> getPreferenceEntryDataSource()
        null -> null
    }

    private fun getPreferences(): Preferences? {
        val context =
            (serviceLocator?.locate(PHONE_CONFIGURATION_CONTEXT) as? Context)
        val logger = (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger)
            ?: Logger

        return if (context != null) PreferencesThunderhead(
            context,
            logger
        ) else null
    }

    private fun getPreferenceEntryDataSource(): ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key>? {
        val context =
            (serviceLocator?.locate(PHONE_CONFIGURATION_CONTEXT) as? Context)
        val logger = (
                serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                )
            ?: Logger
        val fileFactory = (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_FILE_FACTORY) as? FileFactory)
            ?: FileFactory

        return if (context != null) {
            // Passes the device's current API level from Build.VERSION.SDK_INT together with the
            // located context, logger and file factory.
            PreferenceEntriesReader(
                Build.VERSION.SDK_INT,
                context,
                logger,
                fileFactory
            )
        } else {
            null
        }
    }
}
