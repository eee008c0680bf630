/*
 * Names the HTTP status codes this layer knows, serializable with kotlinx.serialization, plus
 * inclusive ranges for the status classes.
 */
package com.zalbetia.mxo.internal.network.http

import kotlinx.serialization.Serializable

@Serializable
public enum class HttpResponseCode(public val value: Int) {
    CODE_200_OK(200),
    CODE_201_CREATED(201),
    CODE_202_ACCEPTED(202),
    CODE_204_NO_CONTENT(204),
    CODE_300_MULTIPLE_CHOICES(300),
    CODE_302_MOVED_TEMPORARILY(302),
    CODE_304_NOT_MODIFIED(304),
    CODE_400_BAD_REQUEST(400),
    CODE_401_UNAUTHORIZED(401),
    CODE_403_FORBIDDEN(403),
    CODE_404_NOT_FOUND(404),
    CODE_405_SESSION_EXPIRED(405),
    CODE_408_REQUEST_TIMEOUT(408),
    CODE_409_CONFLICT(409),
    CODE_500_INTERNAL_SERVER_ERROR(500),
    CODE_502_BAD_GATEWAY(502),
    CODE_503_SERVICE_UNAVAILABLE(503),
    CODE_504_GATEWAY_TIMEOUT(504),
    CODE_599_PROXY_TIMEOUT(599),
    /**
     * Int.MIN_VALUE lies outside every range below, so this entry never falls into a status class.
     */
    CODE_UNKNOWN(Int.MIN_VALUE),
    ;

    override fun toString(): String = "HttpResponseCode: $value"

    public companion object {

        /**
         * Bounds are inclusive: 299 is in CODE_RANGE_SUCCESS, but 300 is not.
         */
        @JvmField
        public val CODE_RANGE_INFORMATION: IntRange = IntRange(100, 199)
        @JvmField
        public val CODE_RANGE_SUCCESS: IntRange = IntRange(200, 299)
        @JvmField
        public val CODE_RANGE_REDIRECTION: IntRange = IntRange(300, 399)
        @JvmField
        public val CODE_RANGE_CLIENT_ERROR: IntRange = IntRange(400, 499)
        @JvmField
        public val CODE_RANGE_SERVER_ERROR: IntRange = IntRange(500, 599)

        /**
         * Scans the entries in order. Any number without an entry, such as 418 or 206, yields
         * CODE_UNKNOWN and loses the raw value, so test the raw int against the ranges to learn
         * its status class.
         */
        public operator fun get(value: Int): HttpResponseCode {
            return values().firstOrNull { it.value == value } ?: CODE_UNKNOWN
        }
    }
}
