/*
 * Holds the interaction map endpoint, its header and query parameter names, a five-second HTTP
 * timeout and a work tag.
 */
package com.zalbetia.mxo.internal.constants

internal const val INTERACTION_MAP_REST_ENDPOINT: String = "one/rt/js/interaction-map"

/**
 * Parameters
 */

internal const val INTERACTION_MAP_HEADER_ETAG: String = "if-none-match"
/**
 * This is the same header name as RUNTIME_INTERACTION_API_HEADER_X_ONE_PREVIEW_ID.
 */
internal const val INTERACTION_MAP_HEADER_X_ONE_PREVIEW_ID: String = "X-ONE-PreviewId"

internal const val INTERACTION_MAP_QUERY_PARAM_RELEASE_ID: String = "pv"
internal const val INTERACTION_MAP_QUERY_PARAM_SITEKEY: String = "siteKey"
internal const val INTERACTION_MAP_QUERY_PARAM_TOUCHPOINT: String = "uri"

/**
 * Generic
 */

internal const val INTERACTION_MAP_HTTP_TIMEOUT_IN_SECONDS: Long = 5L

internal const val INTERACTION_MAP_WORK_TAG: String = "INTERACTION_MAP_WORK_TAG"
