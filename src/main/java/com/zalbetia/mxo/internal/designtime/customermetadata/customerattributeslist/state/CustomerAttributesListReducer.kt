/*
 * Registers the reducer for the customer attributes list part of ThunderheadState and exposes that
 * part as a nullable extension property, keyed by the state class's simple name. The reducer
 * builds a default state on the first update it receives and removes the whole part on ClearState.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state

import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction.ClearState
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction.UpdateCustomerAttributes
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction.UpdateFilterByName
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction.UpdateSelectedCustomerAttribute
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

internal val customerAttributesListStateName: String = CustomerAttributesListState::class.java.simpleName

/**
 * Reading through a null ThunderheadState, or finding a value of another type, gives null; writing
 * through a null receiver does nothing.
 */
internal var ThunderheadState?.customerAttributesListState: CustomerAttributesListState?
    get() = this?.items?.get(customerAttributesListStateName) as? CustomerAttributesListState
    set(value) {
        this?.set(customerAttributesListStateName, value)
    }

internal fun CombinedReducerBuilder.addCustomerAttributesListReducer() {
    add(customerAttributesListStateName, customerAttributesListReducer())
}

private fun customerAttributesListReducer(): Reducer<CustomerAttributesListState?> = Reducer { state, action ->
    when (action) {
        is CustomerAttributesListAction -> when (action) {
            is UpdateFilterByName -> (state ?: CustomerAttributesListState())
                .copy(displayFilterByName = action.name)
            is UpdateSelectedCustomerAttribute -> (state ?: CustomerAttributesListState())
                .copy(selectedCustomerAttribute = action.customerAttribute)
            is UpdateCustomerAttributes -> (state ?: CustomerAttributesListState())
                .copy(customerAttributes = action.customerAttributes, selectedCustomerAttribute = null)
            ClearState -> null
        }
        else -> when (action) {
            is ClearState -> null
            else -> state
        }
    }
}
