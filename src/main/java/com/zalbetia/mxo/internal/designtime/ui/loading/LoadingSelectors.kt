package com.zalbetia.mxo.internal.designtime.ui.loading

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/*
 * The selectors in this class target deep root state selections. Selections should only be
 * made within this file.
 */

/**
 * Convenience noise-saver that retrieves the [LoadingState] object from root state. There may
 * not be any loading state (null) present; the selectors in this file handle null correctly.
 */
private val root: Selector<ThunderheadState, LoadingState?> = Selector { state ->
    state?.loadingState
}

/**
 * Yields null both when loading state is absent and when it holds no records.
 */
internal val selectLoadingRecords: Selector<ThunderheadState, Set<String>?> =
    root.createUnsafeSelector { state -> state?.loadingRecords }

/**
 * Returns true if we have at least one loadable record queued up in loading state and the UI
 * should activate its loading display state. Otherwise, false if no records or if loading state
 * hasn't been initialized yet.
 */
internal val loadingShow: Selector<ThunderheadState, Boolean> =
    selectLoadingRecords.createSafeSelector { records -> !records.isNullOrEmpty() }
