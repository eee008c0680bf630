package com.zalbetia.mxo.internal.identity

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.runtime.TID
import com.zalbetia.mxo.internal.toMxoException

internal class IdentityTIDPreferencesDataSource(
    private val preferences: Preferences,
    private val logger: Logger
) : WritableDataSource<TID, IdentityTIDDataSourceKey> {
    /**
     * This function builds the TID preference key from the SiteKey and the thinstance
     */
    private fun getTidKey(key: IdentityTIDDataSourceKey): String {
        // Null site key or thinstance become empty parts, giving keys like "-3-tid-preference" or
        // "--tid-preference". Different nulls can therefore share one key.
        return "${key.siteKey?.value.orEmpty()}-${key.thinstance?.value?.toString().orEmpty()}-tid-preference"
    }

    /**
     * This function is used to upsert the tid value in preferences but if there is no value,
     * then it stores an empty string.
     */
    override suspend fun upsert(key: IdentityTIDDataSourceKey, value: TID?): MXOResult<TID?, MXOException> {
        return try {
            val tidKey = getTidKey(key)
            // A null TID is written as an empty string instead of removing the key, so a later
            // retrieve returns an empty TID.
            preferences.commitString(tidKey, value?.value.orEmpty())
            MXOResult.Success(value)
        } catch (throwable: Throwable) {
            logger.error(throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * This function retrieve TID from shared preference and return it
     * If it is missing then an empty string is used as the default value
     */
    override suspend fun retrieve(key: IdentityTIDDataSourceKey): MXOResult<TID, MXOException> {
        return try {
            val tidKey = getTidKey(key)
            // A missing key yields a TID wrapping the empty string, not null, so callers cannot
            // tell "never stored" from "stored empty".
            val tidValue = TID(preferences.getString(tidKey, ""))
            MXOResult.Success(tidValue)
        } catch (throwable: Throwable) {
            logger.error(throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * This function is used to delete a TID value in Preferences
     */
    override suspend fun delete(key: IdentityTIDDataSourceKey): MXOResult<Boolean, MXOException> {
        return try {
            val tidKey = getTidKey(key)
            preferences.commitRemoval(tidKey)
            MXOResult.Success(true)
        } catch (throwable: Throwable) {
            logger.error(throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        return try {
            // Only String values are removed; entries under a matching key that hold another type
            // stay in preferences.
            val keys = retrieveAllEntries().filter {
                it.value is String
            }.keys
            // All removals go into one commit, so the matching keys are written out together
            // rather than one at a time.
            preferences.commit {
                keys.forEach { key ->
                    it.remove(key)
                }
            }
            MXOResult.Success(true)
        } catch (throwable: Throwable) {
            logger.error(throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * This function retrieves all TIDs from shared preference and returns them.
     * Values that are not strings are filtered out.
     */
    override suspend fun retrieveAll(key: IdentityTIDDataSourceKey?): MXOResult<List<TID>, MXOException> {
        return try {
            // The key argument is not used; TIDs for every site key and thinstance are returned.
            val allTidValues = retrieveAllEntries()
                .mapNotNull { it.value as? String }
                .map { TID(it) }
            MXOResult.Success(allTidValues)
        } catch (throwable: Throwable) {
            logger.error(throwable)
            MXOResult.Failure(throwable.toMxoException())
        }
    }

    /**
     * This private function retrieves all entries from preferences where
     * tid values are saved.
     */
    private suspend fun retrieveAllEntries(): Map<String, Any?> {
        // Keeps only keys whose last two dash-separated parts are "tid-preference", so
        // "site-3-tid-preference" matches. A site key containing dashes still matches, since only
        // the suffix is checked.
        return preferences.getAll().filter {
            it.key.split("-")
                .takeLast(2)
                .joinToString("-") == "tid-preference"
        }
    }
}
