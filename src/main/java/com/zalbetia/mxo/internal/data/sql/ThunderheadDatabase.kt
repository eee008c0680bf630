/*
 * Opens a SQLite database through SQLiteOpenHelper, building it from the given schema statements
 * and upgrading it with the given migration steps. onCreate runs every statement in one
 * transaction; onUpgrade picks the steps inside the version range, checks their count, and runs
 * them in oldVersion order in one transaction. Both log progress and catch exceptions instead of
 * rethrowing.
 */
package com.zalbetia.mxo.internal.data.sql

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeDatabase

internal class ThunderheadDatabase @JvmOverloads constructor(
    name: String = "MXODatabase",
    version: Int = 1,
    context: Context,
    private val schema: List<String>,
    private val migrations: List<SQLMigration>,
    private val logger: Logger
) : SQLiteOpenHelper(context, name, null, version) {
    override fun onCreate(db: SQLiteDatabase?) {
        try {
            if (null == db) {
                logger.log(SystemCodeDatabase.NULL_SQLITE_MXO_DB_ONCREATE)
                return
            }
            logger.log(SystemCodeDatabase.CREATE_SQLITE_MXO_DB)
            // A throwing statement skips setTransactionSuccessful, so the wrapper rolls back every
            // statement, and the catch below logs the error.
            db.transaction { schema.map(db::execSQL) }
            logger.log(SystemCodeDatabase.CREATE_COMPLETE_SQLITE_MXO_DB)
        } catch (e: Exception) {
            logger.log(SystemCodeDatabase.SQLITE_MXO_DB_ONCREATE_ERROR, e)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        try {
            if (null == db) {
                logger.log(SystemCodeDatabase.NULL_SQLITE_MXO_DB_UPGRADE)
                return
            }
            // Example: upgrading from 1 to 3 keeps steps with oldVersion at least 1 and newVersion
            // at most 3, such as 1 to 2 and 2 to 3, ordered by oldVersion.
            val sortedStrategies = migrations.filter {
                (it.oldVersion >= oldVersion) && (it.newVersion <= newVersion)
            }.sortedBy { it.oldVersion }
            // Only the count is compared: two versions apart needs exactly two steps; otherwise
            // the method logs and returns before running any step.
            if ((newVersion - oldVersion) != sortedStrategies.size) {
                logger.log(SystemCodeDatabase.UNANTICIPATED_MIGRATION_STRATEGIES_FOUND)
                return
            }
            logger.log(
                SystemCodeDatabase.MIGRATE_DATABASE_START,
                null,
                oldVersion,
                newVersion
            )
            // Attempt to perform data migration
            db.transaction {
                sortedStrategies.forEach {
                    when (val result = it.migrate(this)) {
                        is MXOResult.Success -> true
                        is MXOResult.Failure -> {
                            logger.log(SystemCodeDatabase.MIGRATION_STRATEGY_FAILURE, result.value)
                            // Returning from onUpgrade here skips setTransactionSuccessful, so
                            // every step in this upgrade rolls back.
                            return
                        }
                    }
                }
            }
            // This is logged only when every step succeeded.
            logger.log(
                SystemCodeDatabase.MIGRATE_DATABASE_STOP,
                null,
                oldVersion,
                newVersion
            )
        } catch (e: Exception) {
            // Exceptions thrown by a step leave the transaction wrapper after its rollback and are
            // logged here.
            logger.error(e)
        }
    }
}
