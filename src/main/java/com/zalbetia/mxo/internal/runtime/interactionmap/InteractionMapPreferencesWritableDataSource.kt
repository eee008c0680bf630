/*
 * Stores one InteractionMap per key as JSON in Preferences and supports only upsert and retrieve;
 * delete, deleteAll and retrieveAll log METHOD_NOT_SUPPORTED and return a Failure. Both supported
 * operations check the key the same way and build the preference key with getSharedPreferencesKey,
 * so a read finds what a write stored. Both use a nullable polymorphic InteractionMap serializer
 * from the injected Json. Serialization and storage errors are wrapped with ERROR_SERIALIZING and
 * rethrown to the outer catch, which logs them and returns them as a Failure instead of throwing.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionMap
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreferences
import com.zalbetia.mxo.internal.toMxoException
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

private const val DELIMITER = "|"
private const val INTERACTION_MAP = "InteractionMap"

/**
 * A [WritableDataSource] of [InteractionMap] json.
 *
 * The key must have a non-blank touchpoint, site key and thinstance to be used for an operation.
 */
internal class InteractionMapPreferencesWritableDataSource internal constructor(
    private val preferences: Preferences,
    private val jsonFormat: Json,
    private val logger: Logger
) : WritableDataSource<InteractionMap, InteractionMapDataSourceKey> {

    /**
     * Simple class name, used as the context in log entries and failures.
     */
    private val name = this::class.simpleName

    override suspend fun upsert(
        key: InteractionMapDataSourceKey,
        value: InteractionMap?
    ): MXOResult<InteractionMap?, MXOException> =
        try {
            val thinstanceURI = key.thinstance
            val site = key.siteKey
            val touchpoint = key.touchpoint

            // The string form of touchpoint, the site value and the string form of the thinstance
            // value must each be non-blank; otherwise nothing is written and an
            // INVALID_KEY_FOR_OPERATION Failure is returned.
            if ("$touchpoint".isNotBlank() && !site?.value.isNullOrBlank() && !thinstanceURI?.value?.toString().isNullOrBlank()) {
                val sharedPrefsKey = getSharedPreferencesKey(key)

                try {
                    // A null value is encoded too, as the JSON literal null, so upsert(key, null)
                    // overwrites any stored map and a later retrieve decodes it back to null.
                    val json = jsonFormat.encodeToString(
                        PolymorphicSerializer(InteractionMap::class).nullable,
                        value
                    )
                    preferences.commitString(sharedPrefsKey, json)
                } catch (throwable: Throwable) {
                    // Gives encode and commit failures the ERROR_SERIALIZING code; the outer catch
                    // then logs the exception and returns it as a Failure.
                    throw MXOException(throwable, SystemCodePreferences.ERROR_SERIALIZING)
                }
                // Returns the value passed in, not one read back from preferences.
                MXOResult.Success(value)
            } else {
                logger.log(SystemCodeInteractionMap.INVALID_KEY_FOR_OPERATION, null, key, "$name#update")
                MXOResult.Failure(MXOException(null, SystemCodeInteractionMap.INVALID_KEY_FOR_OPERATION, key, "$name#update"))
            }
        } catch (throwable: Throwable) {
            logger.error(throwable)
            MXOResult.Failure(throwable.toMxoException())
        }

    override suspend fun delete(
        key: InteractionMapDataSourceKey
    ): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "delete")
        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "delete"))
    }

    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "deleteAll")
        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "deleteAll"))
    }

    override suspend fun retrieve(key: InteractionMapDataSourceKey): MXOResult<InteractionMap?, MXOException> = try {
        val thinstanceURI = key.thinstance
        val site = key.siteKey
        val touchpoint = key.touchpoint

        if ("$touchpoint".isNotBlank() && !site?.value.isNullOrBlank() && !thinstanceURI?.value?.toString().isNullOrBlank()) {
            val sharedPrefsKey = getSharedPreferencesKey(key)

            try {
                // A missing or empty entry gives Success(null) without decoding, because an empty
                // string is not valid JSON.
                if (preferences.getString(sharedPrefsKey).isNullOrEmpty()) {
                    MXOResult.Success(null)
                } else {
                    val json = preferences.getString(sharedPrefsKey)

                    MXOResult.Success(jsonFormat.decodeFromString(PolymorphicSerializer(InteractionMap::class).nullable, json))
                }
            } catch (throwable: Throwable) {
                // Decode failures take the same path as write failures: wrapped here, then logged
                // and returned as a Failure by the outer catch.
                throw MXOException(throwable, SystemCodePreferences.ERROR_SERIALIZING)
            }
        } else {
            logger.log(SystemCodeInteractionMap.INVALID_KEY_FOR_OPERATION, null, key, "$name#retrieve")
            MXOResult.Failure(MXOException(null, SystemCodeInteractionMap.INVALID_KEY_FOR_OPERATION, key, "$name#retrieve"))
        }
    } catch (throwable: Throwable) {
        logger.error(throwable)
        MXOResult.Failure(throwable.toMxoException())
    }

    override suspend fun retrieveAll(key: InteractionMapDataSourceKey?): MXOResult<List<InteractionMap>, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieveAll")
        return MXOResult.Failure(MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "retrieveAll"))
    }

    /**
     * Builds "InteractionMap|thinstance|site|touchpoint" and appends "|releaseId" only when the
     * string form of releaseId is non-blank. For example, thinstance T, site S, touchpoint P and
     * releaseId R give InteractionMap|T|S|P|R, and with no releaseId the result is
     * InteractionMap|T|S|P. Because releaseId is part of the key, each release is stored under its
     * own entry.
     */
    internal fun getSharedPreferencesKey(key: InteractionMapDataSourceKey): String {
        val thinstanceURI = key.thinstance
        val site = key.siteKey
        val touchpoint = key.touchpoint
        val releaseId = key.releaseId

        val sharedPrefsKey = "$INTERACTION_MAP$DELIMITER${thinstanceURI?.value}$DELIMITER${site?.value}$DELIMITER$touchpoint"
        return if (releaseId?.toString().isNullOrBlank()) {
            sharedPrefsKey
        } else {
            "$sharedPrefsKey$DELIMITER$releaseId"
        }
    }
}
