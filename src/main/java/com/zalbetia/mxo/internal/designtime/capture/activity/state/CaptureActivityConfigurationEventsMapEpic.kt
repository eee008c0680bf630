package com.zalbetia.mxo.internal.designtime.capture.activity.state

import com.zalbetia.mxo.internal.designtime.capture.activitytype.ActivityType
import com.zalbetia.mxo.internal.designtime.ui.UiEventAction
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Intercepts the [UiEventAction.ItemSelected] event for the capture activity configuration &
 * transforms the payload to [CaptureActivityConfigurationAction.UpdateCaptureActivityActivityType]
 */
internal fun captureActivityConfigurationActivityTypeMapEpic() =
  Epic<ThunderheadState> { _, actions, _ ->
    actions
      .filterIsInstance<UiEventAction.ItemSelected>()
      .filter { it.key == "DESIGNTIME_ACTIVITY_TYPE_LIST_ACTIVITY_SELECTED_EVENT" }
      .mapNotNull { it.item as? ActivityType }
      .map { CaptureActivityConfigurationAction.UpdateCaptureActivityActivityType(it) }
  }

/**
 * Intercepts the [UiEventAction.ItemSelected] event for the capture activity configuration &
 * transforms the payload to [CaptureActivityConfigurationAction.UpdateCaptureActivityProposition]
 */
internal fun captureActivityConfigurationPropositionMapEpic() =
  Epic<ThunderheadState> { _, actions, _ ->
    actions
      .filterIsInstance<UiEventAction.ItemSelected>()
      .filter { it.key == "DESIGNTIME_PROPOSITION_LIST_PROPOSITION_SELECTED_EVENT" }
      .mapNotNull { it.item as? Proposition }
      .map { CaptureActivityConfigurationAction.UpdateCaptureActivityProposition(it) }
  }
