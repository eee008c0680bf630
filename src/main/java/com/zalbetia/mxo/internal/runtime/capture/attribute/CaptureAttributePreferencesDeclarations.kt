package com.zalbetia.mxo.internal.runtime.capture.attribute

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.ReadableDataSource
import com.zalbetia.mxo.internal.preferences.PreferenceEntryData
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Retrieves the current values for the given preference capture names.
 *
 * Maps capture names to their corresponding preference names.
 * The returned map contains capture names mapped to their string values.
 */
internal fun ReadableDataSource<PreferenceEntryData, PreferenceEntryData.Key>.retrieveCaptureAttributePreferenceValues(
    preferenceCaptures: Map<String, String>,
): Map<String, String> {
    val dispatchers = ServiceLocator.getInstance()?.locateOrLog<CoroutineDispatchers>(
        key = ServiceLocatorKeyCommon.COMMON_COROUTINE_DISPATCHERS,
        defaultValue = CoroutineDispatchers,
    )

    // Blocks the calling thread until all preferences are read, so avoid calling this from the
    // main thread.
    val preferenceValuesByName = runBlocking {
        withContext<Map<String, String?>>(dispatchers?.io ?: Dispatchers.IO) {
            // A failed read or a null result gives an empty map, so every capture is then dropped,
            // not reported as an error.
            when (val result = retrieveAll()) {
                is MXOResult.Failure -> emptyMap()
                is MXOResult.Success -> result.value?.associate { entry ->
                    entry.toRuntimeCaptureAttributePath() to entry.stringValue
                } ?: emptyMap()
            }
        }
    }

    // Only captures whose preference exists with a non-null value are kept, e.g. {"a" to
    // "/pref/x/y"} gives {"a" to value} or {}.
    return mutableMapOf<String, String>().apply {
        preferenceCaptures.forEach { (captureName, preferenceName) ->
            preferenceValuesByName[preferenceName]?.let { put(captureName, it) }
        }
    }
}

/**
 * Constructs a formatted string path for a preference entry.
 *
 * @param belongsTo The namespace or category to which this preference belongs.
 * @param name The name of the preference entry.
 * @return A formatted string path in the format: "/pref/{belongsTo}/{name}"
 */
public fun entryPath(belongsTo: String, name: String): String =
    "/pref/$belongsTo/$name"

/**
 * Converts a [PreferenceEntryData] to its string path representation.
 *
 * @return The string path representation of this preference entry in the format: "/pref/{belongsTo}/{name}"
 */
internal fun PreferenceEntryData.toRuntimeCaptureAttributePath(): String =
    entryPath(belongsTo, name)
