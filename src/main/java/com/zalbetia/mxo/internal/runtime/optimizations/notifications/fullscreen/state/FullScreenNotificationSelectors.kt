/*
 * Reads the open flag, giving false when no notification state has been stored yet.
 */
package com.zalbetia.mxo.internal.runtime.optimizations.notifications.fullscreen.state

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

private val Root: Selector<ThunderheadState, FullScreenNotificationState?> = Selector { state ->
    state?.fullScreenNotificationState
}

/**
 * A null state map and a missing entry both collapse to false through the elvis default.
 */
internal val selectFullScreenNotificationIsOpen: Selector<ThunderheadState, Boolean> =
    createSafeSelector(Root) { model ->
        model?.isOpen ?: false
    }
