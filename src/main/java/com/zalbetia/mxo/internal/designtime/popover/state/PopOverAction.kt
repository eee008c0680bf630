/*
 * Lists the closed set of actions that the pop-over reducer matches to set the selected element,
 * the tab, the open flag and the tab-change flag.
 */
package com.zalbetia.mxo.internal.designtime.popover.state

import com.zalbetia.mxo.internal.designtime.popover.PopoverTabs
import com.zalbetia.mxo.internal.legacy.utils.ElementItem

internal sealed class PopOverAction {

    data class UpdateSelectedElement(val selectedElementItem: ElementItem?) : PopOverAction()
    data class UpdateSelectedTab(val selectedTab: PopoverTabs) : PopOverAction()

    object Open : PopOverAction()
    object Close : PopOverAction()

    /**
     * The reducer returns the incoming state unchanged for both deletion actions.
     */
    object SelectedElementPointDeleted : PopOverAction()
    object SelectedElementGroupPointDeleted : PopOverAction()

    /**
     * Updates the process pop over change tab flag of the pop over state.
     */
    data class UpdateProcessPopOverChangeTab(
        val processPopOverChangeTab: Boolean
    ) : PopOverAction()
}
