package com.zalbetia.mxo.optout

/**
 * Kept as an enum so opt-ins can be held in an EnumSet; a new constant is opted in by default,
 * since defaults use allOf.
 */
enum class MXOOptInOptions {
    /**
     * Opt-in to enable the tracking of city and country from Zalbetia MXO for a user.
     */
    CITY_COUNTRY_DETECTION
}
