package com.zalbetia.mxo.internal.preferences

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreferences
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Given a type [T], serialize it to a JSON String and save the result in the preference [key].
 *
 * @see [Preferences]
 */
@Suppress("WRONG_ORDER_INSIDE_CALL_PARENS")
@OptIn(InternalSerializationApi::class)
internal suspend inline fun <reified T : Any> Preferences.commitObjectAsJson(
    format: Json,
    key: String,
    value: T
) {
    try {
        // The serializer for T is looked up in the format's module, so contextual or polymorphic
        // registrations apply.
        format.encodeToString(format.serializersModule.serializer(), value).also {
            commitString(key, it)
        }
    } catch (t: Throwable) {
        // Failures while encoding or saving are rethrown as MXOException.
        throw MXOException(t, SystemCodePreferences.ERROR_SERIALIZING)
    }
}

/**
 * Given a type [T] look to retrieve a value in the preference [key] and attempt to deserialize
 * it back into the [T]. If the value is missing, it will be null.
 *
 * @see [Preferences]
 */
@Suppress("WRONG_ORDER_INSIDE_CALL_PARENS")
@OptIn(InternalSerializationApi::class)
internal suspend inline fun <reified T : Any> Preferences.getObjectFromJson(
    format: Json,
    key: String
): T? {
    // An empty stored string counts as missing and yields null. The string is read twice, once to
    // test and once to decode.
    try {
        return when {
            getString(key).isNotEmpty() ->
                format.decodeFromString(format.serializersModule.serializer(), getString(key))

            else -> null
        }
    } catch (t: Throwable) {
        // Decode failures, including a stored value that does not match T, surface as MXOException
        // with ERROR_SERIALIZING.
        throw MXOException(t, SystemCodePreferences.ERROR_SERIALIZING)
    }
}
