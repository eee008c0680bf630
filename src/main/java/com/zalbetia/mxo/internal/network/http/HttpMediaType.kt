/*
 * Maps a content-type string onto a fixed set of media types, and is tolerant of letter case,
 * spaces and trailing semicolons. Any other parameter, or a different parameter order, finds no
 * match.
 */
package com.zalbetia.mxo.internal.network.http

public enum class HttpMediaType(public val value: String) {
    JSON("application/json"),
    JSON_UTF8("application/json; charset=utf-8"),
    HTML("text/html"),
    HTML_UTF8("text/html; charset=utf-8"),
    PLAIN_TEXT("text/plain"),
    PLAIN_TEXT_UTF8("text/plain; charset=utf-8"),
    XML("application/xml"),
    XML_UTF8("application/xml; charset=utf-8"),
    ;

    public companion object {
        public const val CHARSET_EQUALS_LOWER_CASE: String = "charset="
        public const val CHARSET_UTF8_LOWER_CASE: String = CHARSET_EQUALS_LOWER_CASE + "utf-8"

        public fun parse(mediaType: String): HttpMediaType? {
            val lowered = mediaType.lowercase()
            // For example, "Application/JSON; Charset=UTF-8;" normalizes to
            // "application/json;charset=utf-8", which matches JSON_UTF8. "text/csv" matches
            // nothing, so parse returns null.
            val normalized =
                lowered
                    .replace(" ", "")
                    .trimEnd(';')

            // No two entries normalize to the same string, so at most one entry can match.
            return values().firstOrNull { enumValue ->
                enumValue.value
                    .lowercase()
                    .replace(" ", "") == normalized
            }
        }
    }
}
