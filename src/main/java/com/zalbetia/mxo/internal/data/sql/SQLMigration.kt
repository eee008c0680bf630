/*
 * One upgrade step between two schema versions, run on an open database, reporting through
 * MXOResult.
 */
package com.zalbetia.mxo.internal.data.sql

import android.database.sqlite.SQLiteDatabase

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult

internal interface SQLMigration {
    val oldVersion: Int
    val newVersion: Int

    fun migrate(db: SQLiteDatabase): MXOResult<Boolean, MXOException>
}
