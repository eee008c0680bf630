package com.zalbetia.mxo.internal.designtime.propositions

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Root selector for propositions state.
 *
 * This selector returns the [PropositionsState] or null if the state is missing.
 */
private val root: Selector<ThunderheadState, PropositionsState?> = Selector { state ->
    state?.propositionsState
}

/**
 * Selects whether propositions are currently loading.
 *
 * This selector returns true if the propositions state exists and is loading.
 * Returns false if the state is missing or no operation is in progress.
 *
 * Uses a safe selector.
 */
val selectPropositionsIsLoading = createSafeSelector(root) { state ->
    state?.propositionsLoading ?: false
}

/**
 * Selects whether attributes are currently loading.
 *
 * This selector returns true if the propositions state exists and attributes are loading.
 * Returns false if the state is missing or no operation is in progress.
 *
 * Uses a safe selector.
 */
val selectAttributesIsLoading = createSafeSelector(root) { state ->
    state?.attributesLoading ?: false
}

/**
 * Selects whether propositions data is being loaded.
 *
 * This selector combines multiple selectors and returns true if either loading task
 * is in progress, false otherwise.
 *
 * Combines:
 * - [selectPropositionsIsLoading]: whether propositions are being loaded.
 * - [selectAttributesIsLoading]: whether attributes are being loaded.
 *
 * Uses a safe selector.
 */
val propositionsDataLoading = createSafeSelector(
    selectPropositionsIsLoading,
    selectAttributesIsLoading,
) { propositionsDataLoading, attributesDataLoading ->
    propositionsDataLoading || attributesDataLoading
}

/**
 * Selects the last error from the propositions state.
 *
 * This selector returns the last [Throwable] recorded in the propositions state.
 * Returns null if no error state exists or no errors occurred.
 *
 * Uses an unsafe selector.
 */
val propositionsLastError = createUnsafeSelector(root) { state ->
    state?.lastError
}
