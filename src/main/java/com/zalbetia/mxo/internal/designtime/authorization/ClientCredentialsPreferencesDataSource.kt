/*
 * Keeps client credentials as a single JSON list stored under one preferences key. Each lookup or
 * change decodes the whole list, works on it in memory and, for changes, writes the whole list
 * back. Entries are matched on site key value plus the text of the thinstance value. With no
 * preferences, reads see an empty list and writes do nothing. Bulk retrieval and bulk deletion are
 * refused with a logged failure.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAuthentication
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreferences
import com.zalbetia.mxo.internal.toMxoException
import java.net.URI
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal class ClientCredentialsPreferencesDataSource(
    private val preferences: Preferences?,
    private val jsonFormat: Json,
    private val logger: Logger
) : WritableDataSource<ClientCredentials, ClientCredentialsDataSourceKey> {
    /**
     * Class name used as an argument in the not-supported log entries and exceptions.
     */
    private val name = this::class.simpleName

    /** Reads every stored credential; empty when there are no preferences or nothing is stored. */
    private suspend fun retrieve(): List<ClientCredentials> {
        val prefs = preferences ?: return arrayListOf()
        val list = try {
            if (prefs.getString(CREDENTIALS_LIST).isNotEmpty()) {
                val json = prefs.getString(CREDENTIALS_LIST)
                // The nullable serializer lets a stored JSON null decode to null, which then
                // becomes an empty list instead of an error.
                jsonFormat.decodeFromString(ListSerializer(ClientCredentials.serializer()).nullable, json)
                    ?: arrayListOf()
            } else {
                arrayListOf()
            }
        } catch (t: Throwable) {
            // Any decode problem is rethrown with the serializing code; the public methods catch
            // it and return it as a Failure.
            throw MXOException(t, SystemCodePreferences.ERROR_SERIALIZING)
        }
        return list
    }

    private suspend fun save(credentials: List<ClientCredentials>) {
        // Without preferences the save is silently skipped, so upsert and delete still report
        // success.
        val prefs = preferences ?: return
        try {
            val json = jsonFormat.encodeToString(ListSerializer(ClientCredentials.serializer()), credentials)
            // Replaces the entire stored list, so every write must start from a fresh retrieve to
            // avoid dropping entries.
            prefs.commitString(CREDENTIALS_LIST, json)
        } catch (t: Throwable) {
            throw MXOException(t, SystemCodePreferences.ERROR_SERIALIZING)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun retrieve(
        key: ClientCredentialsDataSourceKey
    ): MXOResult<ClientCredentials?, MXOException> = try {
        val siteKey = key.siteKey
        val thinstance = key.thinstance
        // A partial key is not an error here: it yields Success(null), unlike delete, which fails
        // on the same input.
        if (siteKey == null || thinstance == null) {
            MXOResult.Success(null)
        } else {
            val credentials = retrieve().find {
                // Thinstance values are compared as strings, so two values with the same text
                // match. An entry with a null site key never matches, because the key's site key
                // is non-null here.
                it.siteKey?.value == siteKey.value &&
                    it.thinstance?.value.toString() == thinstance.value.toString()
            }
            MXOResult.Success(credentials)
        }
    } catch (e: Exception) {
        MXOResult.Failure(e.toMxoException())
    }

    override suspend fun retrieveAll(
        key: ClientCredentialsDataSourceKey?
    ): MXOResult<List<ClientCredentials>?, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieveAll")
        return MXOResult.Failure(
            MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "retrieveAll")
        )
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun upsert(
        key: ClientCredentialsDataSourceKey,
        value: ClientCredentials?
    ): MXOResult<ClientCredentials?, MXOException> = try {
        // A null value still stores an entry built from empty values, and that entry is returned as
        // the success value.
        val clientCredentials = value?.copy() ?: ClientCredentials(
            username = Username(""),
            password = Password(""),
            siteKey = SiteKey.EMPTY,
            thinstance = Thinstance(URI(""))
        )
        // Any stored entry matching the new credentials by site key and host is dropped, and the
        // new one is appended at the end. The key argument plays no part in this match.
        val list = retrieve()
            .filterNot { it.hasSiteKeyAndHost(clientCredentials) }
            .plusElement(clientCredentials)
        save(list)
        MXOResult.Success(clientCredentials)
    } catch (e: Exception) {
        MXOResult.Failure(e.toMxoException())
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun delete(
        key: ClientCredentialsDataSourceKey
    ): MXOResult<Boolean, MXOException> = try {
        // This return leaves the whole function with the Failure, bypassing the rest of the try
        // body.
        if (key.siteKey == null || key.thinstance == null) {
            return MXOResult.Failure(
                MXOException(
                    null,
                    SystemCodeAuthentication.ERROR_MODIFYING_CREDENTIALS_IN_PREFERENCES,
                    "siteKey or thinstance was null"
                )
            )
        }
        // Removes every matching entry. The result is Success(true) even when nothing matched.
        val list = retrieve()
            .filterNot {
                it.siteKey?.value == key.siteKey?.value &&
                    it.thinstance?.value.toString() == key.thinstance?.value.toString()
            }
        save(list)
        MXOResult.Success(true)
    } catch (e: Exception) {
        MXOResult.Failure(e.toMxoException())
    }

    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "deleteAll")
        return MXOResult.Failure(
            MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "deleteAll")
        )
    }

    private companion object {
        /**
         * The single preferences key that holds the JSON-encoded list.
         */
        private const val CREDENTIALS_LIST = "credentials-list"
    }
}
