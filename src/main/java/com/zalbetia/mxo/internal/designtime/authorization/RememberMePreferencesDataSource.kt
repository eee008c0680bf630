/*
 * Stores one remember-me boolean per site key and thinstance in preferences, under a key built
 * from both values. Retrieve, upsert and delete each build that key first. When the key or the
 * preferences are missing, they log it and return a success. Any thrown exception becomes a
 * failure result. The bulk operations retrieveAll and deleteAll are refused outright.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.toMxoException
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreferences

internal class RememberMePreferencesDataSource(private val preferences: Preferences?, private val logger: Logger) :
    WritableDataSource<Boolean, RememberMeDataSourceKey> {

    /**
     * Class name reported in the unsupported-method log and exception.
     */
    private val name: String? = this::class.simpleName

    /**
     * Retrieve a shared preference value.
     *
     * @param key site key and thinstance
     * @return [MXOResult.Success] or [MXOResult.Failure] with [MXOException]
     */
    override suspend fun retrieve(key: RememberMeDataSourceKey): MXOResult<Boolean?, MXOException> {
        return try {
            val storageKey = createRememberMeKey(key.siteKey, key.thinstance)

            // Preferences are checked before the key here, so when both are missing only the
            // preferences code is logged; a missing store reads as false.
            if (preferences == null) {
                logger.log(SystemCodePreferences.NULL_SHARED_PREFERENCES)
                return MXOResult.Success(false)
            }

            if (storageKey == null) {
                logger.log(SystemCodePreferences.NULL_KEY)
                return MXOResult.Success(false)
            }

            // An absent entry also reads as false, so a flag that was never set looks the same as
            // a cleared one.
            MXOResult.Success(preferences.getBoolean(storageKey, false))
        } catch (e: Exception) {
            MXOResult.Failure(e.toMxoException())
        }
    }

    /**
     * Logs, then always fails with a method-not-supported exception.
     */
    override suspend fun retrieveAll(key: RememberMeDataSourceKey?): MXOResult<List<Boolean>?, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieveAll")

        return MXOResult.Failure(
            MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "retrieveAll")
        )
    }

    /**
     * Set boolean value.
     */
    override suspend fun upsert(key: RememberMeDataSourceKey, data: Boolean?): MXOResult<Boolean?, MXOException> {
        return try {
            val storageKey = createRememberMeKey(key.siteKey, key.thinstance)

            // A missing key or missing preferences still succeed and echo the input, so callers
            // cannot tell from the result that nothing was written.
            if (storageKey == null) {
                logger.log(SystemCodePreferences.NULL_KEY)
                return MXOResult.Success(data)
            }

            if (preferences == null) {
                logger.log(SystemCodePreferences.NULL_SHARED_PREFERENCES)
                return MXOResult.Success(data)
            }

            // Null is stored as false, but the returned value stays null.
            preferences.commitBoolean(storageKey, data ?: false)

            MXOResult.Success(data)
        } catch (e: Exception) {
            return MXOResult.Failure(e.toMxoException())
        }
    }

    override suspend fun delete(key: RememberMeDataSourceKey): MXOResult<Boolean, MXOException> {
        return try {
            val storageKey = createRememberMeKey(key.siteKey, key.thinstance)

            if (storageKey == null) {
                logger.log(SystemCodePreferences.NULL_KEY)
                return MXOResult.Success(true)
            }

            if (preferences == null) {
                logger.log(SystemCodePreferences.NULL_SHARED_PREFERENCES)
                return MXOResult.Success(true)
            }

            // Clears the flag by writing false instead of removing the entry, which retrieve reads
            // the same as an absent entry.
            preferences.commitBoolean(storageKey, false)

            MXOResult.Success(true)
        } catch (e: Exception) {
            return MXOResult.Failure(e.toMxoException())
        }
    }

    /**
     * Refused like retrieveAll, so flags must be cleared one key at a time through delete.
     */
    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "deleteAll")

        return MXOResult.Failure(
            MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "deleteAll")
        )
    }

    private companion object {
        /**
         * Builds the storage key only when both parts exist; for example, site key value abc and
         * thinstance value t1 give remember_me-abc-t1, otherwise the result is null.
         */
        private fun createRememberMeKey(siteKey: SiteKey?, thinstance: Thinstance?): String? {
            return if (siteKey != null && thinstance != null) "remember_me-${siteKey.value}-${thinstance.value}" else null
        }
    }
}
