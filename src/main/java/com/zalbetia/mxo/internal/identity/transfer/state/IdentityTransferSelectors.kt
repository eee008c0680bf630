package com.zalbetia.mxo.internal.identity.transfer.state

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Root selector for the identity transfer slice; null when the root state or the slice is absent.
 */
private val root = Selector<ThunderheadState, IdentityTransferState?> { rootState ->
    rootState?.identityTransferConfigurationState
}

// Selectors returns 'safe' value if the state is not defined
internal val selectIsIdentityTransferDisabled = createSafeSelector(root) { state: IdentityTransferState? ->
    state?.isIdentityTransferDisabled ?: false
}

// Selectors returns 'null' value if the state is not defined
internal val selectIsIdentityTransferDisabledRaw = createUnsafeSelector(root) { state: IdentityTransferState? ->
    state?.isIdentityTransferDisabled
}
