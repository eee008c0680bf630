/*
 * Declares a suspending key-value store contract. Typed reads return the caller's default when a
 * value cannot be read. Writes and removals cover single keys and lists, sets or arrays of keys.
 * commit(transaction) passes a Transaction to a callback so it can stage several puts and removals
 * together.
 */
package com.zalbetia.mxo.internal.preferences

internal interface Preferences {
    suspend fun getAll(): Map<String, *>

    suspend fun getString(key: String, defaultValue: String = ""): String

    suspend fun getInt(key: String, defaultValue: Int = 0): Int

    suspend fun getLong(key: String, defaultValue: Long = 0L): Long

    suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    suspend fun commitString(key: String, value: String)

    suspend fun commitLong(key: String, value: Long)

    suspend fun commitBoolean(key: String, value: Boolean)

    suspend fun commitRemoval(key: String)

    suspend fun commitRemoval(keys: List<String>)

    suspend fun commitRemoval(keys: Set<String>)

    suspend fun commitRemoval(keys: Array<String>)

    suspend fun commit(transaction: (Transaction) -> Unit)

    /**
     * Handed to the commit callback; its methods stage changes rather than exposing the underlying
     * store.
     */
    interface Transaction {
        fun putString(key: String, value: String?)
        fun putBoolean(key: String, value: Boolean)
        fun remove(key: String)
    }
}
