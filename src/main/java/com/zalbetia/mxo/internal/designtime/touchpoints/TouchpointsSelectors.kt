/*
 * Derives touchpoint values from ThunderheadState through selectors built on a root that
 * substitutes a default TouchpointsState when the state or its touchpoint part is absent. The
 * creating flag falls back to false.
 */
package com.zalbetia.mxo.internal.designtime.touchpoints

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

internal object TouchpointsSelectors {
    private val root = { it: ThunderheadState? ->
        it?.getTouchpointsState() ?: TouchpointsState()
    }.asSelector()

    val selectIsCreatingTouchpoint = root
        .createSafeSelector(
            transform = { it?.isCreatingTouchpoint ?: false },
        )

    /**
     * Gives an empty string, not null, when no id was fetched or the last fetch failed.
     */
    fun getTouchPointId(state: ThunderheadState) = configurationTouchpoint(state)


    val configurationTouchpoint = root
        .createSafeSelector(
            transform = { it?.currentTouchpointId ?: "" }
        )
}
