/*
 * Holds the opt-out HTTP code and the two preference key names.
 */
package com.zalbetia.mxo.internal.constants

/**
 * Setup
 */

internal const val OPT_OUT_HTTP_CODE: Int = 1000
internal const val OPT_OUT_PREFERENCE_KEY: String = "KEY_OPT_OUT"
internal const val OPT_OUT_PREFERENCE_KEY_CITY_COUNTRY: String = "KEY_OPT_OUT_CITY_COUNTRY"
