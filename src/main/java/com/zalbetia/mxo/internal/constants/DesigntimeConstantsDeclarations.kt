/*
 * Declares the design-time HTTP API's request paths, path-placeholder keys, query and header
 * names, error messages, timeouts and event codes. Each endpoint is built by a string template
 * from a shorter one, so it keeps its parent's prefix and any brace placeholder such as
 * {workspace-id}. The separate *_PATH_KEY constants hold placeholder names without braces, so a
 * key and its placeholder have to be changed together.
 */
package com.zalbetia.mxo.internal.constants

/**
 * This is a relative path with no leading slash, and every services endpoint below starts with it,
 * so changing it moves them all.
 */
internal const val DESIGNTIME_HTTP_SERVICES_API_PATH: String = "one/oauth2/services/api"

// Interaction Map

internal const val DESIGNTIME_INTERACTION_SITE_KEY_HTTP_API_ID_PATH_KEY: String = "site"

/**
 * The {workspace-id} placeholder is written out by hand rather than through a template, so it does
 * not follow DESIGNTIME_WORKSPACE_HTTP_API_ID_PATH_KEY. The value expands to
 * one/oauth2/services/api/workspaces/{workspace-id}/pageCfg/pages.
 */
internal const val DESIGNTIME_INTERACTION_CONFIGURATION_HTTP_API_LIST_ENDPOINT: String = "$DESIGNTIME_HTTP_SERVICES_API_PATH/workspaces/{workspace-id}/pageCfg/pages"

// API

internal const val DESIGNTIME_AUTHENTICATION_HTTP_MISSING_ACCESS_TOKEN_ERROR: String = "Missing Access Token"
/**
 * This has the same text as DESIGNTIME_HTTP_API_ERROR, so the message alone does not tell an
 * authentication failure from any other API failure.
 */
internal const val DESIGNTIME_AUTHENTICATION_HTTP_API_ERROR: String = "A failure was returned by the API"
internal const val DESIGNTIME_AUTHENTICATION_HTTP_UNEXPECTED_RETURN_ERROR: String = "Unexpected API return value"

internal const val DESIGNTIME_HTTP_API_ERROR: String = "A failure was returned by the API"

internal const val DESIGNTIME_AUTHENTICATION_HTTP_TIMEOUT_IN_SECONDS: Long = 15L

/**
 * This is defined from the authentication timeout, so both are 15 seconds and change together.
 */
internal const val DESIGNTIME_HTTP_TIMEOUT_IN_SECONDS: Long =
  DESIGNTIME_AUTHENTICATION_HTTP_TIMEOUT_IN_SECONDS

// Workspaces

internal const val DESIGNTIME_WORKSPACES_HTTP_API_QUERY_SITEKEY: String = "sk"
internal const val DESIGNTIME_WORKSPACES_HTTP_API_ENDPOINT: String = "$DESIGNTIME_HTTP_SERVICES_API_PATH/workspaces"

/**
 * This expands to one/oauth2/services/api/workspaces/{workspace-id}. Every endpoint below that
 * extends it needs the workspace id filled in.
 */
internal const val DESIGNTIME_WORKSPACE_HTTP_API_ENDPOINT: String = "$DESIGNTIME_WORKSPACES_HTTP_API_ENDPOINT/{workspace-id}"
/**
 * This equals the text inside the braces of the placeholder in
 * DESIGNTIME_WORKSPACE_HTTP_API_ENDPOINT.
 */
internal const val DESIGNTIME_WORKSPACE_HTTP_API_ID_PATH_KEY: String = "workspace-id"

// Customer Attributes

internal const val DESIGNTIME_CUSTOMER_ATTRIBUTES_GET_ALL_HTTP_API_ENDPOINT: String = "$DESIGNTIME_WORKSPACE_HTTP_API_ENDPOINT/dataadapters/attributes/CustomerMetaDataAdapter"

internal const val DESIGNTIME_CUSTOMER_ATTRIBUTES_HTTP_CREATE_API_ENDPOINT: String = "$DESIGNTIME_WORKSPACE_HTTP_API_ENDPOINT/dataadapters/attributes/customer"

internal const val DESIGNTIME_CUSTOMER_ATTRIBUTE_HTTP_API_ID_PATH_KEY: String = "attribute-id"
/**
 * This carries two placeholders and expands to
 * one/oauth2/services/api/workspaces/{workspace-id}/dataadapters/attributes/customer/{attribute-id}.
 * The second placeholder comes from wrapping DESIGNTIME_CUSTOMER_ATTRIBUTE_HTTP_API_ID_PATH_KEY in
 * braces, so renaming that key renames the placeholder.
 */
internal const val DESIGNTIME_CUSTOMER_ATTRIBUTES_HTTP_GET_DELETE_API_ENDPOINT: String = "$DESIGNTIME_CUSTOMER_ATTRIBUTES_HTTP_CREATE_API_ENDPOINT/{$DESIGNTIME_CUSTOMER_ATTRIBUTE_HTTP_API_ID_PATH_KEY}"

// Authentication

internal const val DESIGNTIME_AUTHENTICATION_API_ENDPOINT: String = "one/oauth2token"

/**
 * This is the form field name the OAuth 2.0 token request uses to state the grant type.
 */
internal const val DESIGNTIME_AUTHENTICATION_API_FIELD_PARAM_GRANT_TYPE: String = "grant_type"

internal const val DESIGNTIME_AUTHENTICATION_API_HEADER_PARAM_AUTHENTICATION: String = "Authorization"
internal const val DESIGNTIME_AUTHENTICATION_ENCRYPTION_ERROR: String = "Missing data"
internal const val DESIGNTIME_AUTHENTICATION_MISSING_TOKEN_ERROR: String = "Missing Authentication Token"

// Release

internal const val DESIGNTIME_RELEASE_HTTP_API_ENDPOINT: String = "$DESIGNTIME_WORKSPACE_HTTP_API_ENDPOINT/release"
internal const val DESIGNTIME_RELEASE_HTTP_API_INCLUDE_LAUNCHPAD_QUERY: String = "include-launchpad"

// Touchpoints

internal const val DESIGNTIME_TOUCHPOINTS_HTTP_API_ENDPOINT: String = "$DESIGNTIME_WORKSPACE_HTTP_API_ENDPOINT/touchpoints"
/**
 * The {touchpoint-id} placeholder is written out by hand, and it matches
 * DESIGNTIME_HTTP_API_TOUCHPOINT_ID_PATH_KEY only because the text is equal.
 */
internal const val DESIGNTIME_TOUCHPOINT_HTTP_API_ENDPOINT: String = "$DESIGNTIME_TOUCHPOINTS_HTTP_API_ENDPOINT/{touchpoint-id}"
internal const val DESIGNTIME_HTTP_API_TOUCHPOINT_ID_PATH_KEY: String = "touchpoint-id"

// Interactions

internal const val DESIGNTIME_INTERACTIONS_HTTP_API_ID_PATH_KEY: String = "interaction-id"

internal const val DESIGNTIME_INTERACTIONS_HTTP_API_ENDPOINT: String = "$DESIGNTIME_WORKSPACE_HTTP_API_ENDPOINT/interactions"

/**
 * This is built from the path key in braces, so renaming
 * DESIGNTIME_INTERACTIONS_HTTP_API_ID_PATH_KEY also renames the placeholder.
 */
internal const val DESIGNTIME_INTERACTIONS_HTTP_API_GET_DELETE_ENDPOINT: String =
  "$DESIGNTIME_INTERACTIONS_HTTP_API_ENDPOINT/{$DESIGNTIME_INTERACTIONS_HTTP_API_ID_PATH_KEY}"

// Propositions

internal const val DESIGNTIME_PROPOSITIONS_HTTP_API_ENDPOINT: String = "$DESIGNTIME_WORKSPACE_HTTP_API_ENDPOINT/propositions/roots"

// Tracking Point

internal const val DESIGNTIME_TRACKING_POINT_HTTP_API_ID_PATH_KEY: String = "activity-id"
internal const val DESIGNTIME_TRACKING_POINT_HTTP_API_ENDPOINT: String = "$DESIGNTIME_WORKSPACE_HTTP_API_ENDPOINT/trackingpoint"
/**
 * The literal {activity-id} matches DESIGNTIME_TRACKING_POINT_HTTP_API_ID_PATH_KEY only because
 * the text is equal.
 */
internal const val DESIGNTIME_TRACKING_POINT_HTTP_GET_DELETE_EDIT_API_ENDPOINT: String = "$DESIGNTIME_TRACKING_POINT_HTTP_API_ENDPOINT/{activity-id}"

// Capture Point

internal const val DESIGNTIME_CAPTURE_POINT_HTTP_API_ID_PATH_KEY: String = "capture-id"
internal const val DESIGNTIME_CAPTURE_POINT_HTTP_API_ENDPOINT: String = "$DESIGNTIME_WORKSPACE_HTTP_API_ENDPOINT/capturePoint"
/**
 * The literal {capture-id} matches DESIGNTIME_CAPTURE_POINT_HTTP_API_ID_PATH_KEY only because the
 * text is equal.
 */
internal const val DESIGNTIME_CAPTURE_POINT_HTTP_GET_DELETE_EDIT_API_ENDPOINT: String = "$DESIGNTIME_CAPTURE_POINT_HTTP_API_ENDPOINT/{capture-id}"

// Activity Types

internal const val DESIGNTIME_CAPTURE_ACTIVITY_TYPE_HTTP_API_ID_PATH_KEY: String = "activity-type-id"
internal const val DESIGNTIME_CAPTURE_ACTIVITY_TYPE_HTTP_API_ENDPOINT: String = "$DESIGNTIME_WORKSPACE_HTTP_API_ENDPOINT/events"

// Event Codes
internal const val DESIGNTIME_CUSTOMER_ATTRIBUTE_LIST_ATTRIBUTE_SELECTED_EVENT: String = "CUSTOMER_ATTRIBUTE_LIST_ATTRIBUTE_SELECTED"

/**
 * Event codes are plain strings, so each must stay distinct. This one and
 * DESIGNTIME_PROPOSITION_LIST_PROPOSITION_SELECTED_EVENT repeat their constant's name as the
 * value, while the other three drop the DESIGNTIME_ prefix and _EVENT suffix.
 */
internal const val DESIGNTIME_ACTIVITY_TYPE_LIST_ACTIVITY_SELECTED_EVENT: String = "DESIGNTIME_ACTIVITY_TYPE_LIST_ACTIVITY_SELECTED_EVENT"

internal const val DESIGNTIME_CUSTOMER_ATTRIBUTE_LIST_ATTRIBUTE_SELECTED_FOR_CAPTURE_ACTIVITY_EVENT: String = "CUSTOMER_ATTRIBUTE_LIST_ATTRIBUTE_SELECTED_FOR_CAPTURE_ACTIVITY"

internal const val DESIGNTIME_CUSTOMER_ATTRIBUTE_CREATE_TYPE_SELECTED_EVENT: String = "CUSTOMER_ATTRIBUTE_CREATE_ATTRIBUTE_TYPE_SELECTED"

internal const val DESIGNTIME_PROPOSITION_LIST_PROPOSITION_SELECTED_EVENT: String = "DESIGNTIME_PROPOSITION_LIST_PROPOSITION_SELECTED_EVENT"

// Other

internal const val DESIGNTIME_NO_ACTIONBAR_STYLE: Int = Int.MIN_VALUE
