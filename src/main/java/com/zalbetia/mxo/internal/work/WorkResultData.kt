/*
 * Holds an untyped result: tryGetValue returns null when the cast to T throws, and getThrowable
 * returns the value only if it is a Throwable.
 */
package com.zalbetia.mxo.internal.work

public data class WorkResultData(val value: Any?) {
    inline fun <reified T> tryGetValue() = try {
        value as T
    } catch (exception: Throwable) {
        null
    }

    fun getThrowable() = value as? Throwable

    companion object {
        val EMPTY = WorkResultData(null)
    }
}
