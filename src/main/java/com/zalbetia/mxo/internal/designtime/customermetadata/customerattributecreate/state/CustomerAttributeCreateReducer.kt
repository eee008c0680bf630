package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Key of this state in the ThunderheadState items map; the getter, setter and reducer all depend
 * on the same key.
 */
internal val customerAttributeCreateStateName: String = "CustomerAttributeCreateState"

/**
 * Get the customer attribute create state from this ThunderheadState.
 */
internal fun ThunderheadState?.getCustomerAttributeCreateState(): CustomerAttributeCreateState? {
    // Yields null when there is no ThunderheadState, no entry, or an entry of another type.
    return this?.items?.get(customerAttributeCreateStateName) as? CustomerAttributeCreateState
}

/**
 * Set the customer attribute create state in the ThunderheadState.
 *
 * Note that this replaces the existing customer attribute create state, it does not merge
 * it with the existing state.
 *
 * @param value Set the customer attribute create state to this value.
 */
internal fun ThunderheadState?.setCustomerAttributeCreateState(value: CustomerAttributeCreateState?) {
    this?.set(customerAttributeCreateStateName, value)
}

internal fun CombinedReducerBuilder.addCustomerAttributeCreateReducer() {
    addReducer(
        customerAttributeCreateStateName,
        customerAttributesListReducer()
    )
}

/**
 * This reducer is used to update the customer attribute create state (customer attribute to create).
 */
private fun customerAttributesListReducer() = Reducer<CustomerAttributeCreateState?> { state, action ->

    if (action !is CustomerAttributeCreateAction) {
        // Other actions leave the state untouched, including a missing (null) state.
        return@Reducer state
    }

    // The first update starts from an empty state, so no entry is needed beforehand.
    val customerAttributeCreateState = state ?: CustomerAttributeCreateState()
    when (action) {
        is CustomerAttributeCreateAction.UpdateCustomerAttributeToCreate -> {
            customerAttributeCreateState.copy(customerAttributeToCreate = action.customerAttribute)
        }
        // The result is null, which the elvis below keeps as null. An update never yields null
        // here, so the fallback only runs for this case.
        CustomerAttributeCreateAction.ClearState -> null
    } ?: action.let { if (it is CustomerAttributeCreateAction.ClearState) null else state }
}
