/*
 * Stores delayed customer interactions in the "delayed_interactions" SQLite table and reports
 * every outcome as an MXOResult. Each public method catches any Throwable, logs it and returns it
 * as a failure, so callers get a result instead of an exception. New rows are written only through
 * create, which upsert reaches for keys with no string form; create validates the entity, inserts
 * it and returns a copy carrying the new row id. Reads turn cursor rows into entities with the
 * shared Json format. updatePlaceHolders rewrites, inside a transaction, rows that still hold
 * placeholder configuration values.
 */
package com.zalbetia.mxo.internal.runtime.interaction

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.constants.DELAYED_CUSTOMER_INTERACTION_SQL_TABLE_COLUMNS
import com.zalbetia.mxo.internal.data.sql.toSequence
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeDatabase
import com.zalbetia.mxo.internal.systemcodes.SystemCodeDelayedInteraction
import kotlinx.serialization.json.Json

/**
 * All methods share the one database handle passed in, and no method here opens or closes it.
 */
internal class DelayedCustomerInteractionEntitySQLDataSource(
    private val thunderheadDatabase: SQLiteDatabase,
    private val jsonFormat: Json,
    private val logger: Logger
) : DelayedCustomerInteractionEntityDataSource {
    override suspend fun updatePlaceHolders(
        siteKey: SiteKey?,
        thinstance: Thinstance?,
        touchpoint: Touchpoint?
    ): MXOResult<Int, MXOException> = try {
        // Any null argument returns a failure carrying all three arguments, and the database is
        // not touched.
        if (siteKey == null || thinstance == null || touchpoint == null) {
            failure(
                SystemCodeDelayedInteraction.ERROR_INVALID_PLACEHOLDER_UPDATE,
                siteKey,
                touchpoint,
                thinstance
            )
        } else {
            try {
                // If anything throws before setTransactionSuccessful, endTransaction in the
                // finally rolls the update back and the outer catch returns the exception as a
                // failure.
                thunderheadDatabase.beginTransaction()
                val cv = ContentValues(1).apply {
                    put(
                        "thinstance_uri",
                        thinstance.value.toString()
                    )
                    put("site_key", siteKey.value)
                    put("touchpoint_uri", touchpoint.uri.toString())
                }

                val whereColumns = arrayOf(
                    "site_key",
                    "touchpoint_uri",
                    "thinstance_uri"
                )

                // Rows still holding placeholder values get the real configuration
                val whereArgs = arrayOf(
                    "~~SITEKEY~~",
                    "~~TOUCHPOINT~~",
                    "~~THINSTANCE~~"
                )

                // The clauses are joined with OR, giving "site_key = ? OR touchpoint_uri = ? OR
                // thinstance_uri = ?" with whereArgs bound in the same order. A row with a
                // placeholder in any one column therefore gets all three columns overwritten: a
                // row holding only "~~TOUCHPOINT~~" also has its site key and thinstance replaced.
                val where = whereColumns.joinToString(
                    separator = " OR ",
                    transform = { "$it = ?" }
                )

                // The number of changed rows becomes the success value; zero means no row still
                // held a placeholder.
                val updatedInteractionCount = thunderheadDatabase.update(
                    "delayed_interactions",
                    cv,
                    where,
                    whereArgs
                )

                thunderheadDatabase.setTransactionSuccessful()

                success(updatedInteractionCount)
            } finally {
                thunderheadDatabase.endTransaction()
            }
        }
    } catch (e: Throwable) {
        logger.error(e)
        failure(e)
    }

    override suspend fun upsert(
        key: DelayedCustomerInteractionEntityDataSourceKey,
        value: DelayedCustomerInteractionEntity?
    ): MXOResult<DelayedCustomerInteractionEntity?, MXOException> = try {
        // Only a key with no string form can lead to create. A null value with such a key is an
        // error, and any key that has a string form returns a failure with no code.
        if (key.toStringOrNull() == null && value == null) {
            failure<DelayedCustomerInteractionEntity>(
                code = SystemCodeDelayedInteraction.ERROR_CREATE_NULL_ENTITY
            )
        } else if (key.toStringOrNull() == null && value != null) {
            create(value)
        } else {
            failure()
        }
    } catch (e: Throwable) {
        logger.error(e)
        failure(e)
    }

    override suspend fun delete(
        key: DelayedCustomerInteractionEntityDataSourceKey
    ): MXOResult<Boolean, MXOException> = try {
        // Gives true only when exactly one row matched the id; a missing row yields
        // success(false), not a failure.
        val success = thunderheadDatabase.delete(
            "delayed_interactions",
            "_id = ?",
            arrayOf(key.toStringOrNull())
        ) == 1

        success(success)
    } catch (e: Throwable) {
        logger.error(e)
        failure(e)
    }

    override suspend fun deleteAll(): MXOResult<Boolean, MXOException> = try {
        thunderheadDatabase.delete(
            "delayed_interactions",
            null,
            null
        )

        // Reports true whatever number of rows was removed, including zero.
        success(true)
    } catch (e: Throwable) {
        logger.error(e)
        failure(e)
    }

    override suspend fun retrieve(
        key: DelayedCustomerInteractionEntityDataSourceKey
    ): MXOResult<DelayedCustomerInteractionEntity?, MXOException> = try {
        val delayedInteractionEntityId = key.toLongOrNull()

        // A key that is not a number, or the id 0, returns success(null) without querying.
        if (delayedInteractionEntityId == null || delayedInteractionEntityId == 0L) {
            success(null)
        } else {
            // Only the first matching row is mapped, and use closes the cursor even if mapping
            // throws.
            val entity = thunderheadDatabase.query(
                "delayed_interactions",
                DELAYED_CUSTOMER_INTERACTION_SQL_TABLE_COLUMNS,
                "_id = ?",
                arrayOf(delayedInteractionEntityId.toString()),
                null,
                null,
                null
            ).use { cursor ->
                cursor
                    .toSequence()
                    .map { it.toEntity(jsonFormat = jsonFormat) }
                    .firstOrNull()
            }

            success(entity)
        }
    } catch (e: Throwable) {
        logger.error(e)
        failure(e)
    }

    /**
     * The key is ignored: every row in the table is returned, which may be an empty list.
     */
    override suspend fun retrieveAll(
        key: DelayedCustomerInteractionEntityDataSourceKey?
    ): MXOResult<List<DelayedCustomerInteractionEntity>, MXOException> = try {
        val entities = thunderheadDatabase.query(
            "delayed_interactions",
            DELAYED_CUSTOMER_INTERACTION_SQL_TABLE_COLUMNS,
            null,
            null,
            null,
            null,
            null
        ).use { cursor ->
            cursor
                .toSequence()
                .map { it.toEntity(jsonFormat = jsonFormat) }
                .toList()
        }

        success(entities)
    } catch (e: Throwable) {
        logger.error(e)
        failure(e)
    }

    private fun create(
        value: DelayedCustomerInteractionEntity
    ): MXOResult<DelayedCustomerInteractionEntity, MXOException> = if (value.isNotValid()) {
        // An invalid entity fails with the entity attached, before any insert is tried.
        failure(code = SystemCodeDelayedInteraction.ERROR_UPSERT_INVALID_ENTITY, value)
    } else {
        val cv = value.toContentValues(jsonFormat)
        val rrid = thunderheadDatabase.insert("delayed_interactions", null, cv)

        when {
            // SQLiteDatabase.insert returns -1 when the row could not be inserted.
            rrid == -1L -> {
                logger.log(SystemCodeDatabase.ERROR_PERFORMING_INSERT)
                failure(code = SystemCodeDatabase.ERROR_PERFORMING_INSERT)
            }
            else -> {
                // The new row id becomes the entity's key, so the returned entity can later be
                // passed to retrieve or delete.
                val assignedId = DelayedCustomerInteractionEntityDataSourceKey.from(rrid.toString())

                // copy belongs to each subtype, so each branch copies its own type; apart from the
                // id, the result matches the input.
                when (value) {
                    is DelayedCustomerInteractionEntity.DelayedInteractionEntity -> {
                        val entity = value.copy(id = assignedId)
                        success(entity)
                    }
                    is DelayedCustomerInteractionEntity.DelayedPropertiesEntity -> {
                        val entity = value.copy(id = assignedId)
                        success(entity)
                    }
                }
            }
        }
    }
}
