/*
 * Registers a reducer under the state class's simple name and reads or writes that slot of the
 * shared state map. The reducer maps each action to the next pop-over state: a destroyed activity
 * or an orientation change drops the selected element, leaving design time or one of three fetch
 * failures resets to defaults, and pop-over actions edit fields by copying. Actions it does not
 * handle return the incoming state, which may be null.
 */
package com.zalbetia.mxo.internal.designtime.popover.state

import com.zalbetia.mxo.internal.activitylifecycle.ActivityLifecycleAction
import com.zalbetia.mxo.internal.activitylifecycle.ActivityState
import com.zalbetia.mxo.internal.configuration.ReleaseAction
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SdkModeAction
import com.zalbetia.mxo.internal.designtime.popover.PopoverTabs
import com.zalbetia.mxo.internal.designtime.workspace.WorkspaceAction
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationAction
import com.zalbetia.mxo.internal.phoneconfiguration.PhoneConfigurationAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Key for the state map, shared by the reducer registration, the getter and the setter.
 */
internal val popOverStateName: String = PopOverState::class.simpleName!!

internal fun ThunderheadState.setPopOverState(value: PopOverState?) {
    set(popOverStateName, value)
}

internal fun CombinedReducerBuilder.addPopOverReducer() {
    add(popOverStateName, popOverReducer())
}

/**
 * Returns null when the slot is empty or holds another type.
 */
internal fun ThunderheadState.getPopOverState() = items[popOverStateName] as? PopOverState

internal fun popOverReducer(): Reducer<PopOverState?> {
    return Reducer { state, action ->

        /**
         * Use a default state when none exists yet
         */
        val popOverState = state ?: PopOverState()

        // Branches that change something copy this default, while unchanged ones return the
        // original, possibly null, state.
        action.let {
            when (it) {

                is ActivityLifecycleAction.ActivityLifecycleUpdateInfo -> {
                    // A null activityInfo counts as not destroyed, so the state is kept.
                    if (it.activityInfo?.state == ActivityState.DESTROYED) {
                        // Only the element is cleared; its stored path, the tab and the open flag
                        // remain.
                        popOverState.copy(selectedElementItem = null)
                    } else {
                        state
                    }
                }

                /**
                 * Clear the selected element when the phone is rotated
                 */
                is PhoneConfigurationAction.PhoneConfigurationUpdateOrientation -> {
                    popOverState.copy(selectedElementItem = null)
                }

                /**
                 * Reset the state when design time is turned off
                 */
                is SdkModeAction.SdkModeChange -> {
                    // For example, DESIGN_TIME_ON keeps the state, while DESIGN_TIME_OFF or
                    // RUNTIME resets every field.
                    if (it.sdkMode == SdkMode.DESIGN_TIME_OFF || it.sdkMode == SdkMode.RUNTIME) {
                        PopOverState()
                    } else {
                        state
                    }
                }


                /**
                 * Reset the state when fetching the workspace, the interactions or the releases fails
                 */
                is WorkspaceAction.FetchWorkspaceFailure,
                is InteractionConfigurationAction.FetchAllFailure,
                is ReleaseAction.ReleasesLoadFailure -> {
                    PopOverState()
                }

                else -> {
                    // The safe cast sends non-pop-over actions to the null branch, and covering
                    // every subclass plus null keeps this when exhaustive.
                    when (val popOverAction = it as? PopOverAction) {
                        is PopOverAction.UpdateSelectedElement -> popOverState.copy(
                            selectedElementItem = popOverAction.selectedElementItem,
                            selectedElementItemPath = popOverAction.selectedElementItem?.path
                        )
                        is PopOverAction.UpdateSelectedTab -> popOverState.copy(selectedTab = popOverAction.selectedTab)
                        // The tab resets to ELEMENT_TAB, so the next Open shows that tab unless a
                        // tab update comes first; the element is kept.
                        PopOverAction.Close -> popOverState.copy(selectedTab = PopoverTabs.ELEMENT_TAB, isOpen = false)
                        is PopOverAction.UpdateProcessPopOverChangeTab -> popOverState.copy(
                            processPopOverChangeTab = popOverAction.processPopOverChangeTab
                        )
                        PopOverAction.Open -> popOverState.copy(isOpen = true)

                        PopOverAction.SelectedElementPointDeleted,
                        PopOverAction.SelectedElementGroupPointDeleted -> {
                            /* no-op */
                            state
                        }
                        null -> {
                            /* Not a pop over action */
                            state
                        }
                    }
                }
            }
        }
    }

}
