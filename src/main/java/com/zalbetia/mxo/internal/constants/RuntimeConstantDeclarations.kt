/*
 * Declares the runtime interaction API's endpoints, query and header names, a ten-second timeout,
 * outbound click keys and its message texts. Some messages are %s format strings for building
 * text, and others are regexes for reading the space and touchpoint back out.
 */
package com.zalbetia.mxo.internal.constants

internal const val RUNTIME_CAPTURE_ATTRIBUTE_PREFERENCE_PATH_PREFIX: String = "/pref"

/**
 * Interaction API
 */

internal const val RUNTIME_INTERACTION_API_RESPONSE_CODE_PROPERTY_KEY: String = "_RESP_CODE_"

internal const val RUNTIME_INTERACTION_API_MESSAGE_INVALID_PARAMETERS: String = "Invalid parameter, empty or bad data in request"
internal const val RUNTIME_INTERACTION_API_MESSAGE_INVALID_REQUEST_CONTACT_SUPPORT: String = "Invalid request. Please contact Globex Support for further assistance."

/**
 * There are two spaces after Touchpoint, and the text equals
 * RUNTIME_INTERACTION_API_MESSAGE_TOUCHPOINT_NOT_KNOWN. Formatted with abc, it gives "Touchpoint
 * is not known in this Release of Space abc".
 */
internal const val RUNTIME_INTERACTION_API_MESSAGE_NULL_TOUCHPOINT_FORMAT: String = "Touchpoint  is not known in this Release of Space %s"

internal const val RUNTIME_INTERACTION_API_MESSAGE_TOUCHPOINT_NOT_KNOWN: String = "Touchpoint  is not known in this Release of Space %s"
internal const val RUNTIME_INTERACTION_API_MESSAGE_UNKNOWN_TOUCHPOINT_FORMAT: String = "Touchpoint %s is not known in this Release of Space %s"

/**
 * Because this is a get() property, each read builds a new case-insensitive Regex. It needs
 * exactly one space before "is", and group 1 captures the space.
 */
internal val RUNTIME_INTERACTION_API_MESSAGE_UNKNOWN_TOUCHPOINT_REGEX_CORRECT_SPACING: Regex
  get() = """Touchpoint is not known in this Release of Space (.+)""".toRegex(RegexOption.IGNORE_CASE)
/**
 * Group 1 is optional. "Touchpoint home is not known in this Release of Space abc" yields home and
 * abc. The two-space text above yields no group 1 and abc as group 2.
 */
internal val RUNTIME_INTERACTION_API_MESSAGE_UNKNOWN_TOUCHPOINT_REGEX: Regex
  get() = """Touchpoint (.+)? is not known in this Release of Space (.+)""".toRegex(RegexOption.IGNORE_CASE)

internal const val RUNTIME_INTERACTION_API_MESSAGE_TOUCHPOINT_CANNOT_BE_RESOLVED: String = "Touchpoint cannot be resolved. URI nor response code available for touchpoint resolution."

internal const val RUNTIME_INTERACTION_API_QUERY_PARAM_TID: String = "tid"
internal const val RUNTIME_INTERACTION_API_QUERY_PARAM_SITEKEY: String = "sk"

internal const val RUNTIME_INTERACTION_API_HEADER_APP_NAME: String = "X-ONE-SdkAppName"
internal const val RUNTIME_INTERACTION_API_HEADER_DATA_MIME_TYPE: String = "dataMimeType"
internal const val RUNTIME_INTERACTION_API_HEADER_X_ONE_PREVIEW_ID: String = "X-ONE-PreviewId"
internal const val RUNTIME_INTERACTION_API_HEADER_X_ONE_TIMESTAMP: String = "X-ONE-Timestamp"

/**
 * Interaction Https Generic
 */

internal const val RUNTIME_INTERACTION_OFFLINE_REST_ENDPOINT: String = "one/rt/api/4.0.0/interaction/{sk}/offline"
/**
 * Here {sk} is a path placeholder, whereas the sk in RUNTIME_INTERACTION_API_QUERY_PARAM_SITEKEY
 * is a query name.
 */
internal const val RUNTIME_INTERACTION_REST_ENDPOINT: String = "one/rt/api/4.0.0/interaction/{sk}"

internal const val RUNTIME_INTERACTION_HTTP_TIMEOUT_IN_SECONDS: Long = 10L

/**
 * Outbound Interaction
 */

internal const val RUNTIME_OUTBOUND_INTERACTION_URI_PATH: String = "/mxo-click"

internal const val RUNTIME_OUTBOUND_INTERACTION_PROPERTY_URL: String = "mxo-url"
internal const val RUNTIME_OUTBOUND_INTERACTION_PROPERTY_SCHEME: String = "mxo-scheme"
internal const val RUNTIME_OUTBOUND_INTERACTION_PROPERTY_HOST: String = "mxo-host"
internal const val RUNTIME_OUTBOUND_INTERACTION_PROPERTY_PATH: String = "mxo-path"

/**
 * Identity
 */

internal const val RUNTIME_IDENTITY_TRANSFER_QUERY_PARAMETER_TID: String = "one-tid"
