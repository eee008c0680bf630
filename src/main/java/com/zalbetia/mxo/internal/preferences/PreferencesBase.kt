/*
 * Implements Preferences on an Android SharedPreferences file opened by name with mode 0,
 * Context.MODE_PRIVATE. That store is null when no context is given, and every method checks it
 * first: when it is null, a system code is logged, reads return the caller's default or an empty
 * map, and writes do nothing. Writes take an Editor, stage their changes and call the synchronous
 * commit(), inside a try-catch that logs exceptions instead of throwing them. commit(transaction)
 * lends one Editor to a callback through a private adapter, so all the callback's changes are
 * written by one commit.
 */
package com.zalbetia.mxo.internal.preferences

import android.content.Context
import android.content.SharedPreferences
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreferences.NULL_SHARED_PREFERENCES
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreferences.NULL_SHARED_PREFERENCES_EDIT
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreferences.NULL_SHARED_PREFERENCES_QUERY
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreferences.REMOVE_ERROR

internal open class PreferencesBase protected constructor(
    context: Context?,
    name: String,
    protected val logger: Logger,
) : Preferences {

    /**
     * Null when the context is null; subclasses share it and must null-check it too.
     */
    protected val sharedPreferences = context?.getSharedPreferences(name, 0)

    override suspend fun getAll(): Map<String, *> {
        // An empty map stands in for a missing store, so callers can iterate without a null check.
        return sharedPreferences?.all
            ?: run {
                logger.log(NULL_SHARED_PREFERENCES)
                emptyMap<String, Any>()
            }
    }

    override suspend fun getString(key: String, defaultValue: String): String =
        if (sharedPreferences != null) {
            // The platform getString result is nullable, so the default is applied again to keep
            // the non-null return.
            sharedPreferences.getString(key, defaultValue) ?: defaultValue
        } else {
            logger.log(NULL_SHARED_PREFERENCES_QUERY)
            defaultValue
        }

    override suspend fun getInt(key: String, defaultValue: Int) =
        sharedPreferences?.getInt(key, defaultValue) ?: run {
            logger.log(NULL_SHARED_PREFERENCES)
            defaultValue
        }

    override suspend fun getLong(key: String, defaultValue: Long) =
        sharedPreferences?.getLong(key, defaultValue) ?: run {
            logger.log(NULL_SHARED_PREFERENCES)
            defaultValue
        }

    override suspend fun getBoolean(key: String, defaultValue: Boolean) =
        sharedPreferences?.getBoolean(key, defaultValue) ?: run {
            logger.log(NULL_SHARED_PREFERENCES_QUERY)
            defaultValue
        }

    override suspend fun commitString(key: String, value: String) {
        try {
            // commit() returns a non-null Boolean, so the run block fires only when
            // sharedPreferences is null; the Boolean itself is not used.
            sharedPreferences?.edit()?.putString(key, value)?.commit() ?: run {
                logger.log(NULL_SHARED_PREFERENCES_EDIT)
            }
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    override suspend fun commitLong(key: String, value: Long) {
        try {
            sharedPreferences?.edit()?.putLong(key, value)?.commit() ?: run {
                logger.log(NULL_SHARED_PREFERENCES_EDIT)
            }
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    override suspend fun commitBoolean(key: String, value: Boolean) {
        try {
            sharedPreferences?.edit()?.putBoolean(key, value)?.commit() ?: run {
                logger.log(NULL_SHARED_PREFERENCES_EDIT)
            }
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    override suspend fun commitRemoval(key: String) {
        try {
            // A missing store is logged with NULL_SHARED_PREFERENCES here, as in the other removal
            // and transaction methods, not with the edit code the put methods use.
            sharedPreferences?.edit()?.remove(key)?.commit() ?: run {
                logger.log(NULL_SHARED_PREFERENCES)
            }
        } catch (exception: Exception) {
            // Unlike the other writers, a failure here is logged under REMOVE_ERROR together with
            // the exception.
            logger.log(REMOVE_ERROR, exception)
        }
    }

    override suspend fun commitRemoval(keys: List<String>) {
        try {
            // All removals go through one editor and one commit; an empty list still commits with
            // no changes, and duplicate keys repeat the same removal.
            sharedPreferences?.edit()?.run {
                keys.forEach { key -> remove(key) }
                commit()
            } ?: run {
                logger.log(NULL_SHARED_PREFERENCES)
            }
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    /**
     * Same single-commit batch as the List overload, for callers holding a Set.
     */
    override suspend fun commitRemoval(keys: Set<String>) {
        try {
            sharedPreferences?.edit()?.run {
                keys.forEach { key -> remove(key) }
                commit()
            } ?: run {
                logger.log(NULL_SHARED_PREFERENCES)
            }
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    /**
     * Same single-commit batch as the List overload, for callers holding an Array.
     */
    override suspend fun commitRemoval(keys: Array<String>) {
        try {
            sharedPreferences?.edit()?.run {
                keys.forEach { key -> remove(key) }
                commit()
            } ?: run {
                logger.log(NULL_SHARED_PREFERENCES)
            }
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    override suspend fun commit(transaction: (Preferences.Transaction) -> Unit) {
        try {
            sharedPreferences?.edit()?.run {
                // The callback runs before commit(); if it throws, the catch logs the error and
                // nothing it staged is written. A Transaction kept past the callback still stages
                // changes on this editor, but they are never committed.
                transaction(AndroidPreferencesTransaction(this))
                commit()
            } ?: run {
                logger.log(NULL_SHARED_PREFERENCES)
            }
        } catch (exception: Exception) {
            logger.error(exception)
        }
    }

    /**
     * Exposes only string and boolean puts and removal on the editor, so callers of
     * commit(transaction) never touch SharedPreferences directly.
     */
    private class AndroidPreferencesTransaction(
        private val editor: SharedPreferences.Editor,
    ) : Preferences.Transaction {

        override fun putString(key: String, value: String?) {
            // A null value is forwarded to the editor unchanged.
            editor.putString(key, value)
        }

        override fun putBoolean(key: String, value: Boolean) {
            editor.putBoolean(key, value)
        }

        override fun remove(key: String) {
            editor.remove(key)
        }
    }
}
