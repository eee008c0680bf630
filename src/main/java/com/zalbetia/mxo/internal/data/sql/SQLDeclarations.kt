/*
 * SQLite helpers: transaction commits only if its block returns normally, and toSequence yields
 * the same cursor, moved on by moveToNext each step.
 */
package com.zalbetia.mxo.internal.data.sql

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

inline fun <T> SQLiteDatabase.transaction(block: SQLiteDatabase.() -> T): T {
    return try {
        beginTransaction()
        block().also { setTransactionSuccessful() }
    } finally {
        endTransaction()
    }
}

fun Cursor.toSequence(): Sequence<Cursor> {
    return generateSequence { if (moveToNext()) this else null }
}
