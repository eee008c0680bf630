package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state

import com.zalbetia.mxo.internal.designtime.capture.activity.state.CaptureActivityConfigurationAction
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.ui.UiEventAction
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * When the user selects a customer attribute for the capture activity, emit an update
 * of the capture activity's customer attribute.
 */
internal fun captureAttributeConfigurationEventsForCaptureActivityMapEpic() =
    Epic<ThunderheadState> { _, actions, _ ->
        actions
            .filterIsInstance<UiEventAction.ItemSelected>()
            .filter { it.key == "CUSTOMER_ATTRIBUTE_LIST_ATTRIBUTE_SELECTED_FOR_CAPTURE_ACTIVITY" }
            .mapNotNull { action -> action.item as? CustomerAttribute }
            .map { item ->
                CaptureActivityConfigurationAction.UpdateCaptureActivityCustomerAttribute(item)
            }
    }

/**
 * When the user selects a customer attribute, emit an update of the capture
 * attribute's customer attribute.
 */
internal fun captureAttributeConfigurationEventsMapEpic() =
    Epic<ThunderheadState> { _, actions, _ ->
        actions
            .filterIsInstance<UiEventAction.ItemSelected>()
            .filter { it.key == "CUSTOMER_ATTRIBUTE_LIST_ATTRIBUTE_SELECTED" }
            .mapNotNull { action -> action.item as? CustomerAttribute }
            .map { item ->
                CaptureAttributeConfigurationAction.UpdateCaptureAttributeCustomerAttribute(item)
            }
    }
