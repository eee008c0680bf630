package com.zalbetia.mxo.internal.designtime.popover.state

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.selectSdkMode
import com.zalbetia.mxo.internal.designtime.popover.PopoverTabs
import com.zalbetia.mxo.internal.legacy.utils.ElementItem
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelectorNonCached
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelectorNonCached

/**
 * Yields null when the pop over state has never been set.
 */
private val root = Selector<ThunderheadState, PopOverState?> { it?.getPopOverState() }

/**
 * A missing state counts as closed.
 */
internal val selectPopoverOpen: Selector<ThunderheadState, Boolean> = root.createSafeSelectorNonCached {
    it?.isOpen == true
}

/**
 * Selector for fetching the selected element details state
 */
internal val selectPopoverSelectedElementItem: Selector<ThunderheadState, ElementItem?> =
    root.createUnsafeSelectorNonCached { it?.selectedElementItem }

/**
 * Selector for fetching the selected element item path details state
 */
internal val selectPopoverSelectedElementItemPath: Selector<ThunderheadState, String?> =
    root.createUnsafeSelectorNonCached { it?.selectedElementItemPath }

/**
 * Selector for fetching the selected tab
 */
internal val selectPopoverSelectedTab: Selector<ThunderheadState, PopoverTabs?> =
    root.createUnsafeSelectorNonCached { it?.selectedTab }

/**
 * The popover is only open in design time mode with a selected element
 */
internal val popoverOpen: Selector<ThunderheadState, Boolean> = createSafeSelectorNonCached(
    selector = selectSdkMode,
    selector1 = selectPopoverSelectedElementItem,
    selector2 = selectPopoverOpen
) { sdkMode, selectedElementItem, popoverOpen ->
    (sdkMode == SdkMode.DESIGN_TIME_ON && selectedElementItem != null) && popoverOpen
}

/**
 * Selects whether the selected element is a group
 */
internal val popoverSelectedElementIsGroup: Selector<ThunderheadState, Boolean> =
    selectPopoverSelectedElementItem.createSafeSelectorNonCached { selectedElementItem ->
        selectedElementItem?.isGroup == true
    }
