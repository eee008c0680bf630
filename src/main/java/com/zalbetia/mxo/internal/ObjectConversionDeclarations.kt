package com.zalbetia.mxo.internal

import android.util.SparseArray
import androidx.collection.SimpleArrayMap
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCodeless

/**
 * Convert an arbitrary object to a [Collection].
 *
 * @param obj The object to convert to a list.
 *
 * @return The object as a list, or an empty list if the object could not be converted.
 */
@Suppress("UNCHECKED_CAST", "TooGenericExceptionCaught")
internal inline fun <reified T> convertObjectToList(obj: Any?): List<T> = try {
    // Collections, maps, sparse arrays and simple array maps are checked before the generic
    // Iterable case, so each uses its own value extraction. The casts are unchecked, so element
    // types are not verified here.
    when (obj) {
        is Collection<*> -> ArrayList(obj) as ArrayList<T>
        is Map<*, *> -> ArrayList(obj.values) as ArrayList<T>
        is SparseArray<*> -> MutableList(obj.size()) {
            // Values are read in index order through keyAt, so the list follows key order and
            // drops the keys.
            obj[obj.keyAt(it)]
        } as List<T>
        is SimpleArrayMap<*, *> -> MutableList(obj.size()) {
            obj[obj.keyAt(it)]
        } as List<T>
        is Iterable<*> -> obj.map { it } as List<T>
        // A null input gives an empty list without logging, unlike an unsupported type.
        null -> listOf()
        else -> {
            sLogger.log(SystemCodeCodeless.UNKNOWN_TYPE_TO_LIST)
            listOf()
        }
    }
} catch (cce: ClassCastException) {
    // Any cast failure is logged and turned into an empty list, so callers never see the
    // exception.
    sLogger.log(SystemCodeCodeless.OBJECT_TO_LIST_ERROR, cce)
    listOf()
}

/**
 * Convenience property to retrieve a shared [Logger] service.
 */
private val sLogger: Logger
    get() = ServiceLocator.getInstance()
        ?.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER)
        ?: Logger
