/*
 * Reads the internet flag from the network slice of the shared state.
 */
package com.zalbetia.mxo.internal.network

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

private val root = Selector<ThunderheadState, NetworkState?> { state -> state?.networkState }

/**
 * Yields false when the state or its network slice is absent.
 */
internal val selectNetworkHasInternet: Selector<ThunderheadState, Boolean> = createSafeSelector(
    root
) { it?.hasInternet == true }
