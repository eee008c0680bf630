package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Data class which stores the current interaction map state.
 *
 * This class is immutable and can be easily copied using the [copy] method.
 */
internal data class InteractionMapState(
    val isFetching: Boolean = false,
    val fetchFailure: Throwable? = null,
    val fetchFailureCode: SystemCode? = null,
    val interactionMap: InteractionMap? = null,
    val isLoading: Boolean = false,
    val loadFailure: Throwable? = null,
    val loadFailureCode: SystemCode? = null,
    val isPersisting: Boolean = false,
    val persistingFailure: Throwable? = null,
    val persistingFailureCode: SystemCode? = null,
    val hasLoadedOnce: Boolean = false,
    val hasFetchedOnce: Boolean = false
)
