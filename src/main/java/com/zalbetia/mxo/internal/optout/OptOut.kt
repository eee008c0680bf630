/*
 * Suspending contract to set and read two opt-out flags: tracking and city/country detection.
 */
package com.zalbetia.mxo.internal.optout

interface OptOut {
    suspend fun opt(out: Boolean)
    suspend fun isTrue(): Boolean

    suspend fun cityCountry(out: Boolean)
    suspend fun isCityCountryTrue(): Boolean
}
