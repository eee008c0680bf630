/*
 * Creates the writable SQLite database for the SQL key, returning null for other keys or when the
 * locator holds no Android context.
 */
package com.zalbetia.mxo.internal.services

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.zalbetia.mxo.internal.data.sql.ThunderheadDatabase
import com.zalbetia.mxo.internal.data.sql.getThunderheadDatabaseMigrations
import com.zalbetia.mxo.internal.data.sql.getThunderheadDatabaseSchema
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT
import com.zalbetia.mxo.internal.services.ServiceLocatorKeySQL.SQL_WRITEABLE_DATABASE

internal class ServiceFactorySQL(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {
    /**
     * Keys that are not SQL keys cast to null and yield no service.
     */
    override fun create(key: ServiceLocator.Key): Any? = when (key as? ServiceLocatorKeySQL) {
        SQL_WRITEABLE_DATABASE -> getWriteableDatabase()
        null -> null
    }

    /**
     * Each call builds a new database object from the shared schema and locator-built migrations
     * and returns its writableDatabase; the logger defaults to Logger when none is registered.
     */
    private fun getWriteableDatabase(): SQLiteDatabase? =
        (serviceLocator?.locate(PHONE_CONFIGURATION_CONTEXT) as? Context)?.let { context ->
            // Database name and version keep their default values
            ThunderheadDatabase(
                context = context,
                schema = getThunderheadDatabaseSchema(),
                migrations = getThunderheadDatabaseMigrations(serviceLocator),
                logger = (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger
            ).writableDatabase
        }
}
