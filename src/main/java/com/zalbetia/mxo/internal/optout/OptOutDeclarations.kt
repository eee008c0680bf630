/*
 * Turns the opt-out part of the state into the public configuration type, or returns null when
 * there is none to read.
 */
package com.zalbetia.mxo.internal.optout

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.optout.MXOOptInOptions
import com.zalbetia.mxo.optout.MXOOptOutConfiguration
import com.zalbetia.mxo.optout.mxoOptOutConfiguration
import java.util.EnumSet

fun getCurrentOptOutConfiguration(thunderheadState: ThunderheadState): MXOOptOutConfiguration? {
    val safeState = optOutRoot(thunderheadState)
    // The result is null whenever optOutRoot returns null.
    return safeState?.let {
        mxoOptOutConfiguration {
            optOut = it.optOut
            // The opt-out flag is inverted into opt-in options: true gives an empty set, and any
            // other value opts in to CITY_COUNTRY_DETECTION.
            when (it.isOptedOutOfCityCountryDetection) {
                true -> optInOptions = EnumSet.noneOf(MXOOptInOptions::class.java)
                else -> optInOptions = EnumSet.of(MXOOptInOptions.CITY_COUNTRY_DETECTION)
            }
        }
    }
}
