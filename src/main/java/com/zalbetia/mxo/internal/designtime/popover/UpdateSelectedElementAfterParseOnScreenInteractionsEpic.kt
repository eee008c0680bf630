package com.zalbetia.mxo.internal.designtime.popover

import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.popover.state.PopOverAction
import com.zalbetia.mxo.internal.designtime.popover.state.selectPopoverOpen
import com.zalbetia.mxo.internal.designtime.popover.state.selectPopoverSelectedElementItem
import com.zalbetia.mxo.internal.designtime.popover.state.selectPopoverSelectedElementItemPath
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationAction
import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Epic that activates when UpdateOnScreenInteractions is dispatched.
 *
 * Note: Important details about how this epic works:
 * 1. It only acts in design time, while the PopOver is open and on-screen interactions are not being updated.
 * 2. We use getState() to check if the selected ElementItem is present and whether a selected element path is stored.
 * 3. If no ElementItem is selected but a path is stored, the element is looked up by that path.
 *   3.1. If it is found, the PopOver's selected element is updated to it.
 *   3.2. Otherwise, nothing is changed.
 * Any failure is logged and results in no change.
 **/
internal fun selectedElementUpdateSelectedElementAfterParseOnScreenInteractionsEpic(
  epicDispatchers: CoroutineDispatchers,
): Epic<ThunderheadState> =
  Epic { _, actions, getState ->
    actions
      .filterIsInstance<InteractionConfigurationAction.UpdateOnScreenInteractions>()
      .map {
        try {
          val state = getState()
          when {
            sdkModeIsInDesignTime(state) -> {
              val selectedElement = selectPopoverSelectedElementItem(state)
              // A null stored path becomes "", so a missing path and an empty path both fail the
              // hasElementPath check below.
              val selectedElementPath = selectPopoverSelectedElementItemPath(state).orEmpty()
              val isOpen = selectPopoverOpen(state)
              // The action's flag is inverted here, so this is true only when
              // updatingOnScreenInteractions is false.
              val cannotInteract = !it.updatingOnScreenInteractions
              val noSelectedElement = selectedElement == null
              val hasElementPath = selectedElementPath.isNotEmpty()
              // All four conditions must hold: the popover is open, the action reports no update
              // in progress, nothing is selected, and a path was stored. Any other combination
              // leaves the selection untouched.
              if (cannotInteract && noSelectedElement && hasElementPath && isOpen) {
                try {
                  val updatedElement =
                    OneInteractionElementsPath.getInstance().getElementByPath(selectedElementPath)
                  // A path that no longer resolves to an element yields NOOP, so the selection
                  // stays empty.
                  if (updatedElement != null) {
                    PopOverAction.UpdateSelectedElement(updatedElement)
                  } else {
                    EpicAction.NOOP
                  }
                } catch (throwable: Throwable) {
                  logger.error(throwable)
                  EpicAction.NOOP
                }
              } else {
                EpicAction.NOOP
              }
            }
            else -> EpicAction.NOOP
          }
        } catch (throwable: Throwable) {
          // Every emitted action maps to exactly one result. Errors become NOOP instead of ending
          // the flow, so later UpdateOnScreenInteractions actions are still handled.
          logger.error(throwable)
          EpicAction.NOOP
        }
      }
      .flowOn(epicDispatchers.main)
  }

/** The common logger from the service locator, falling back to the default logger. */
private val logger: Logger
  get() = ServiceLocator.getInstance()?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
