@file:JvmName("OptOutSelectors")

package com.zalbetia.mxo.internal.optout

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Yields null when no opt-out slice exists yet, and every selector below falls back from that.
 */
internal val optOutRoot = Selector<ThunderheadState, OptOutState?> { state ->
    state?.optOutState
}

/**
 * Opt-out user preferences, by default, the opt-out flag is false (no opt-out)
 */
val selectOptOut = createSafeSelector(optOutRoot) { state: OptOutState? ->
    state?.optOut ?: false
}

/**
 * A missing slice reads as not opted out of city/country detection.
 */
val selectOptOutCityCountry = createSafeSelector(optOutRoot) { state: OptOutState? ->
    state?.isOptedOutOfCityCountryDetection ?: false
}

/**
 * Stays false until an OptOutPersist action is reduced.
 */
val selectOptOutIsPersisting = createSafeSelector(optOutRoot) { state: OptOutState? ->
    state?.isPersistingOptOut ?: false
}

/**
 * If present, contains the dev opt-out configuration.  Otherwise returns `null`.
 */
val selectOptOutDevConfiguration = createUnsafeSelector(optOutRoot) { state: OptOutState? ->
    state?.devOptOut
}

/**
 * If present, contains the dev city/country detection opt-out configuration.  Otherwise returns `null`.
 */
val selectOptOutDevOptOutCityCountryDetectionConfiguration = createUnsafeSelector(optOutRoot) { state: OptOutState? ->
    state?.devOptedOutOfCityCountryDetection
}

/**
 * For a given tenant opt-out preference, or optional dev opt-out configuration, determine if there
 * is an effective opt-out.
 */
val optOutIsTrue = createSafeSelector(
    selectOptOut,
    selectOptOutDevConfiguration
) { tenantOptOut: Boolean, devConfiguration: Boolean? ->
    devConfiguration ?: tenantOptOut
}

/**
 * Any overall opt-out, from dev or tenant, forces city/country opt-out. Only a dev value of false
 * leaves room for the city/country flags, so dev false, tenant true still gives true.
 */
val optOutCityCountryIsTrue = createSafeSelector(
    selectOptOut,
    selectOptOutDevConfiguration,
    selectOptOutCityCountry,
    selectOptOutDevOptOutCityCountryDetectionConfiguration
) { tenantOptOut: Boolean,
    devConfiguration: Boolean?,
    tenantOptOutCityCountry: Boolean,
    devOptOutCityCountry: Boolean? ->
   if(devConfiguration == true || tenantOptOut){
       true
   }else {
       // A dev city/country value, when present, overrides the tenant one: dev false, tenant true
       // gives false.
       devOptOutCityCountry ?:  tenantOptOutCityCountry
   }
}
