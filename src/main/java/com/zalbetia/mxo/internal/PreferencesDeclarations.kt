package com.zalbetia.mxo.internal

import android.content.SharedPreferences
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Convenience function to retrieve an object from [SharedPreferences].
 *
 * @param T The type to get.
 * @param key Retrieve the object at this key.
 *
 * @return The object, or `null` if it could not be retrieved.
 */
@Suppress("TooGenericExceptionCaught")
internal inline fun <reified T> SharedPreferences.getObjectFromJson(
    format: Json,
    key: String
): T? = try {
    // A missing key returns null before decoding, the same result as a decode failure.
    getString(key, null)?.let {
        // The serializer is resolved from the format's module, so contextual or polymorphic types
        // registered there decode correctly.
        format.decodeFromString(format.serializersModule.serializer(), string = it)
    }
} catch (e: Exception) {
    // Every exception is swallowed and logged, so callers cannot tell bad JSON from an absent
    // value.
    sLogger?.error(e)
    null
}

/**
 * Convenience function to commit an object to [SharedPreferences].
 *
 * @param key Commit the object to this key.
 * @param value The object to commit.
 *
 * @return `true` if the object was committed, `false` otherwise.
 */
@Suppress("TooGenericExceptionCaught")
internal inline fun <reified T> SharedPreferences.commitObjectAsJson(
    format: Json,
    key: String,
    value: T
): Boolean = try {
    edit().run {
        // The value is stored as a JSON string under the key, the form getObjectFromJson reads
        // back.
        putString(key, format.encodeToString(format.serializersModule.serializer(), value))
        // commit writes synchronously and reports success, which becomes this function's result.
        commit()
    }
} catch (e: Exception) {
    sLogger?.error(e)
    false
}

/**
 * Convenience property to retrieve a shared [Logger] service.
 */
private val sLogger: Logger?
    get() = ServiceLocator.getInstance()?.let {
        // When a locator exists but has no logger registered, the default Logger is used. With no
        // locator, the result is null and nothing is logged.
        it.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) ?: Logger
    }
