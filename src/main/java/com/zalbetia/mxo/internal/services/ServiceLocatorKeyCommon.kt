/*
 * Keys for shared services. @PublishedApi lets public inline functions refer to these internal
 * keys.
 */
package com.zalbetia.mxo.internal.services

@PublishedApi
internal enum class ServiceLocatorKeyCommon : ServiceLocator.Key {
    COMMON_COROUTINE_DISPATCHERS,
    COMMON_LOGGER,
    COMMON_FILE_FACTORY,
    COMMON_FILE_WRITER_FACTORY,
    COMMON_BASE_64,
    COMMON_HTTP_URL_FACTORY,
    COMMON_LOCALIZATION,
    COMMON_SERIALIZATION_JSON,
}
