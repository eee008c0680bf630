/*
 * Stores the app install time as one long in preferences under a fixed key, ignoring the key
 * argument. Only retrieve and upsert do work; the other operations log METHOD_NOT_SUPPORTED and
 * return a Failure naming the class and method. Exceptions from preferences become Failure results
 * instead of being thrown.
 */
package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.preferences.Preferences
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.toMxoException

internal class AppInstallTimePreferencesDataSource(
    private val preferences: Preferences,
    private val logger: Logger,
) : WritableDataSource<Long, AppInstallTimeDatasourceKey> {
    /**
     * Class name passed to the log call and exception of each unsupported operation.
     */
    private val name = this::class.simpleName

    /**
     * Reports failure rather than clearing the entry, so the stored time cannot be removed through
     * this source.
     */
    override suspend fun delete(key: AppInstallTimeDatasourceKey): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "delete")

        return MXOResult.Failure(
            MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "delete")
        )
    }

    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "deleteAll")

        return MXOResult.Failure(
            MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "deleteAll")
        )
    }

    override suspend fun retrieve(key: AppInstallTimeDatasourceKey): MXOResult<Long, MXOException> =
        try {
            // A missing entry reads as 0 and still returns Success, so callers must treat 0 as not
            // recorded.
            MXOResult.Success(preferences.getLong("app-install-time-generic-key", 0))
        } catch (e: Throwable) {
            MXOResult.Failure(e.toMxoException())
        }

    override suspend fun retrieveAll(key: AppInstallTimeDatasourceKey?): MXOResult<List<Long>, MXOException> {
        logger.log(SystemCodeCommon.METHOD_NOT_SUPPORTED, null, name, "retrieveAll")

        return MXOResult.Failure(
            MXOException(null, SystemCodeCommon.METHOD_NOT_SUPPORTED, name, "retrieveAll")
        )
    }

    /**
     * Overwrites the single stored entry whatever the key; for example, upsert(key, 1700) followed
     * by retrieve(key) gives Success(1700).
     */
    override suspend fun upsert(key: AppInstallTimeDatasourceKey, value: Long?): MXOResult<Long?, MXOException> =
        try {
            // A null value is written as 0, which reads back as "not recorded", yet the success
            // result still carries null.
            preferences.commitLong("app-install-time-generic-key", value ?: 0L)
            MXOResult.Success(value)
        } catch (e: Throwable) {
            MXOResult.Failure(e.toMxoException())
        }
}
