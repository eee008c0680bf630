/*
 * Refreshes the design-time highlight of the element selected in the popover whenever a
 * selected-element point is deleted. The epic filters the action stream, reads the current state,
 * and acts only in design-time mode with a selected element. The highlighter call runs on the main
 * dispatcher, and errors are logged rather than thrown, so the stream keeps running. Every matched
 * action becomes a NOOP, so the epic never dispatches a real action.
 */
package com.zalbetia.mxo.internal.designtime.highlighter

import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.popover.state.PopOverAction
import com.zalbetia.mxo.internal.designtime.popover.state.selectPopoverSelectedElementItem
import com.zalbetia.mxo.internal.legacy.utils.ElementItem
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeHighlighter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun selectedElementPointDeletedEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    Epic { serviceLocator, actions, getState ->
        actions
            .filterIsInstance<PopOverAction.SelectedElementPointDeleted>()
            .onEach {
                try {
                    val state = getState()

                    if (sdkModeIsInDesignTime(state)) {
                        // With no selected element, return@onEach skips highlighting, but the
                        // action still flows on and is mapped to NOOP.
                        val selectedElement: ElementItem = selectPopoverSelectedElementItem(state) ?: return@onEach

                        try {
                            // A null highlighter turns this call into a no-op.
                            HighlighterManager.highlighter?.updateHighlightForElementOnCPOrTPDeleted(selectedElement)
                        } catch (throwable: Throwable) {
                            // Falls back to Logger itself when the locator is null or returns
                            // something that isn't a Logger.
                            val logger: Logger =
                                serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                            logger.log(SystemCodeHighlighter.ERROR_UPDATING_ELEMENT_HIGHLIGHT_ON_POINT_DELETE, throwable)
                        }
                    }
                } catch (throwable: Throwable) {
                    // Catches failures from reading state or selectors, outside the highlighter
                    // call.
                    val logger: Logger =
                        serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                    logger.error(throwable)
                }
            }
            .flowOn(epicDispatchers.main)
            .map { EpicAction.NOOP }
    }
