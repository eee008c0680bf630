package com.zalbetia.mxo.internal.constants

/**
 * Setup
 */

internal const val INTERACTION_WORK_TAG: String = "INTERACTION_WORK_TAG"

/**
 * Constraints
 */

internal const val INTERACTION_MAX_LENGTH_RESTRICTION: Int = 2000
