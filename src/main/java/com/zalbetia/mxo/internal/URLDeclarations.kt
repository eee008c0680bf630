/*
 * Turns a nullable URL into a map of decoded query parameters or into a slash-led interaction
 * path. Each function parses inside a try block; any exception is logged with its own system code
 * through the common logger from the service locator, or Logger.DEFAULT, and null is returned
 * instead.
 */
package com.zalbetia.mxo.internal

import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.SystemCode
import com.zalbetia.mxo.internal.network.http.QueryParameters
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.locateOrDefault
import com.zalbetia.mxo.internal.systemcodes.SystemCodeURLUtils
import java.net.URL
import java.net.URLDecoder

/**
 * Parses the URL query properties from a URL. The result is encapsulated in a [QueryParameters].
 *
 * @receiver URL
 * @return QueryParameters?
 */
internal fun URL?.toQueryParameters(): QueryParameters? {
    // Stays null when the receiver or its query is null, or when parsing throws.
    var queryParameters: QueryParameters? = null
    try {
        // Parts without "=" are dropped and a repeated key keeps its last value, so "a=1&b&a=2&c="
        // gives a to "2" and c to an empty string.
        this?.query?.let { query ->
            queryParameters =
                query
                    .split("&")
                    .filter { it.indexOf("=") >= 0 }
                    .associate { stringProperty ->
                        val delimiterIndex = stringProperty.indexOf("=")
                        // Splits at the first "=", so "k=x=y" yields key "k" and value "x=y".
                        val key = stringProperty.substring(0, delimiterIndex)
                        val value =
                            if (stringProperty.length > delimiterIndex + 1) {
                                stringProperty.substring(delimiterIndex + 1)
                            } else {
                                ""
                            }

                        // Decoding turns "+" into a space and throws on a malformed percent
                        // escape, which the catch below logs.
                        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                    }
                    .run(::QueryParameters)
        }
    } catch (e: Exception) {
        ServiceLocator.instance.let {
            it.locateOrDefault<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER, Logger.DEFAULT)
                .log(SystemCodeURLUtils.ERROR_CONVERTING_URL_TO_PROPERTIES, e)
        }
    }

    return queryParameters
}

/**
 * Creates an interaction string from the URL.
 * The format would be something like this `/v1/apps/testId/testApp` with no trailing `/`.
 *
 * @receiver URL
 * @return String?
 */
internal fun URL?.toInteractionString(): String? {
    var interactionString: String? = null
    try {
        // Trailing slashes are trimmed after the case is chosen: host "example.com" with path
        // "/v1/apps/" takes the "/$host$path" case and yields "/example.com/v1/apps", while an
        // empty host with path "/" ends as an empty string.
        interactionString =
            when {
                this == null -> null
                host.isNullOrEmpty() && path.isNullOrEmpty() -> null
                host.isNullOrEmpty() && path.startsWith("/") -> path
                host.isNullOrEmpty() -> "/$path"
                host.startsWith("/") && path.startsWith("/") -> "$host$path"
                !host.startsWith("/") && path.startsWith("/") -> "/$host$path"
                host.startsWith("/") && path.isNullOrEmpty() -> host
                !host.startsWith("/") && path.isNullOrEmpty() -> "/$host"
                else -> "/$host/$path"
            }?.dropLastWhile { it == '/' }
    } catch (e: Exception) {
        ServiceLocator.instance
            .let {
                it.locateOrDefault<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER, Logger.DEFAULT)
            }.log(SystemCodeURLUtils.ERROR_CONVERTING_URL_TO_INTERACTION_STRING, e)
    }

    return interactionString
}
