/*
 * Turns UI item-selected events carrying the create-attribute-type key into two follow-up actions
 * for each selected CustomerAttribute, emitted in a fixed order.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state

import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.ui.UiEventAction
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * The state and third parameters are ignored, and a selection whose item is not a
 * CustomerAttribute is dropped. flattenConcat finishes each selection's flow before starting the
 * next, so pairs from different selections never interleave.
 */
internal fun customerAttributesListCreateTypeSelectedMapEpic(
): Epic<ThunderheadState> = Epic { _, actions, _ ->
    actions.filterIsInstance<UiEventAction.ItemSelected>()
        .filter { it.key == "CUSTOMER_ATTRIBUTE_CREATE_ATTRIBUTE_TYPE_SELECTED" }
        .mapNotNull { it.item as? CustomerAttribute }
        .map { attribute ->
            flow {
                // Emitted first, so the update goes out before the follow-up action built from the
                // same attribute.
                emit(
                    CustomerAttributesListAction.UpdateSelectedCustomerAttribute(
                        attribute
                    )
                )
                emit(customerAttributeListAttributeSelected(attribute))
            }
        }.flattenConcat()
}
