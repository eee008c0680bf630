package com.zalbetia.mxo.internal.optout

import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * The opt-out slice: the tenant values fetched from the server, the dev values set through the
 * API (null when not set), and the progress of the fetch and persist steps.
 */
internal data class OptOutState(
    val optOut: Boolean = false,
    val isOptedOutOfCityCountryDetection: Boolean = false,
    val devOptOut: Boolean? = null,
    val devOptedOutOfCityCountryDetection: Boolean? = null,
    val isPersistingOptOut: Boolean = false,
    val persistSystemCode: SystemCode? = null,
    val persistThrowable: Throwable? = null,
    val isFetchingOptOut: Boolean = false,
    val fetchSystemCode: SystemCode? = null,
    val fetchThrowable: Throwable? = null,
)
