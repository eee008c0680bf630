/*
 * Immutable pair of opt-out flags, both false by default, with Java overloads for omitted
 * arguments.
 */
package com.zalbetia.mxo.internal.optout

data class OptOutConfiguration @JvmOverloads constructor(
    val optOut: Boolean = false,
    val optOutCityCountryDetection: Boolean = false
)
