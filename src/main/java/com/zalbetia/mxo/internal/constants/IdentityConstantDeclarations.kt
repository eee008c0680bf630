package com.zalbetia.mxo.internal.constants

/**
 * Setup
 */

internal const val IDENTITY_TID_PREFERENCE_KEY: String = "tid-preference"
