/*
 * Stores one AppInstallData value per site key and thinstance host as a JSON string in
 * Preferences, and reads it back. upsert and retrieve both derive the preference key through
 * createPrefKey, and when that gives null they skip storage entirely but still report success.
 * Failures inside a read or write are rethrown as serialization errors. The outer handler then
 * catches them, logs them and returns them as MXOResult.Failure rather than throwing. delete,
 * deleteAll and retrieveAll are not supported and return a failure after logging.
 */
package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreferences
import com.zalbetia.mxo.internal.toMxoException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class AppInstallDataPreferencesDataSource(
    private val preferences: Preferences,
    private val jsonFormat: Json,
    private val logger: Logger
) : WritableDataSource<AppInstallData, AppInstallDataSourceKey> {

    /**
     * Class name used as the subject in the not-supported log and exception messages.
     */
    private val name = this::class.simpleName

    override suspend fun upsert(key: AppInstallDataSourceKey, value: AppInstallData?): MXOResult<AppInstallData?, MXOException> = try {
        // With an unusable key nothing is written, yet Success(value) is still returned, so a
        // skipped write looks the same as a stored one to the caller.
        createPrefKey(key)?.let { prefKey ->
            // Serialization and storage failures are reported as serialization errors
            try {
                // A null value is encoded as JSON null, so a later retrieve decodes it back to
                // null.
                jsonFormat.encodeToString<AppInstallData?>(value)
                    .also {
                        preferences.commitString(prefKey, it)
                    }
            } catch (e: Throwable) {
                throw MXOException(e, SystemCodePreferences.ERROR_SERIALIZING)
            }
        }
        MXOResult.Success(value)
    } catch (e: Throwable) {
        logger.error(e)
        MXOResult.Failure(e.toMxoException())
    }

    override suspend fun delete(key: AppInstallDataSourceKey): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "delete")
        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "delete"))
    }

    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "deleteAll")
        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "deleteAll"))
    }

    override suspend fun retrieve(key: AppInstallDataSourceKey): MXOResult<AppInstallData?, MXOException> = try {
        val data = createPrefKey(key)?.let { prefKey ->
            // Read and deserialization failures are reported as serialization errors
            try {
                // An empty stored string counts as nothing saved and gives Success(null) without
                // decoding.
                if (preferences.getString(prefKey).isNotEmpty()) {
                    jsonFormat.decodeFromString<AppInstallData?>(preferences.getString(prefKey))
                } else {
                    null
                }
            } catch (e: Throwable) {
                throw MXOException(e, SystemCodePreferences.ERROR_SERIALIZING)
            }
        }
        MXOResult.Success(data)
    } catch (e: Throwable) {
        logger.error(e)
        MXOResult.Failure(e.toMxoException())
    }

    override suspend fun retrieveAll(key: AppInstallDataSourceKey?): MXOResult<List<AppInstallData>, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, "AppInstallDataPreferencesDataSource", "retrieveAll")
        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "retrieveAll"))
    }

    /**
     * Builds the key from the site key value and the thinstance host; for example, S and H give
     * S-H-app-install-data-generic-key. Returns null when either part is null or empty.
     */
    private fun createPrefKey(key: AppInstallDataSourceKey): String? {
        val siteKey: SiteKey? = key.siteKey
        val thinstance: Thinstance? = key.thinstance
        return if (siteKey?.value.isNullOrEmpty() || thinstance?.value?.host.isNullOrEmpty()) {
            null
        } else {
            "${siteKey?.value}-${thinstance?.value?.host}-app-install-data-generic-key"
        }
    }
}
