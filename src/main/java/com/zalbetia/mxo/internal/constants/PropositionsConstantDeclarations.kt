/*
 * Declares a path separator token and a search group id.
 */
package com.zalbetia.mxo.internal.constants

internal const val PROPOSITIONS_PATH_SEPARATOR: String = "path_separator"

internal const val PROPOSITIONS_SEARCH_GROUP_ID: String = "SEARCH_GROUP_ID"
