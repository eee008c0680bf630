/*
 * Listens for the popover's group-point-deleted action and, when the SDK is in design-time mode
 * and the popover has a selected element, tells the element highlighter to update for that
 * deletion. The handler runs on the main dispatcher and logs any failure instead of letting it end
 * the flow. It maps each handled action to EpicAction.NOOP, so no real action goes back to the
 * store.
 */
package com.zalbetia.mxo.internal.designtime.highlighter

import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.popover.state.PopOverAction
import com.zalbetia.mxo.internal.designtime.popover.state.selectPopoverSelectedElementItem
import com.zalbetia.mxo.internal.designtime.ui.ViewInstanceManager
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyDesignTime
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeHighlighter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * flowOn moves the onEach handler onto epicDispatchers.main, while the map to NOOP runs downstream
 * of it in the collector's context.
 */
internal fun selectedElementGroupPointDeletedEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    { _, actions, getState ->
        actions
            .filterIsInstance<PopOverAction.SelectedElementGroupPointDeleted>()
            .onEach {
                try {
                    val state = getState()
                    if (sdkModeIsInDesignTime(state)) {
                        val selectedElementItem = selectPopoverSelectedElementItem(state)
                        // A null selection skips the highlighter entirely.
                        if (selectedElementItem != null) {
                            try {
                                ServiceLocator.instance?.locate(
                                    ServiceLocatorKeyDesignTime.DESIGNTIME_HIGHLIGHTER_MANAGER,
                                    false,
                                )

                                // If no highlighter is set, the safe call makes this step do
                                // nothing.
                                HighlighterManager.highlighter.let { elementHighlighter ->
                                    elementHighlighter?.handleGroupPointDeletedFor(selectedElementItem)
                                }
                            } catch (e: Throwable) {
                                // Falls back to the Logger object when the locator or its logger
                                // entry is null; highlighter failures get their own system code,
                                // separate from the generic error the outer catch logs.
                                val logger = ServiceLocator.instance?.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) ?: Logger
                                logger.log(SystemCodeHighlighter.ERROR_UPDATING_ELEMENT_HIGHLIGHT_ON_GROUP_POINT_DELETE, e)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    val logger = ServiceLocator.instance?.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) ?: Logger
                    logger.error(e)
                }
            }
            .flowOn(epicDispatchers.main)
            .map { EpicAction.NOOP }
    }
