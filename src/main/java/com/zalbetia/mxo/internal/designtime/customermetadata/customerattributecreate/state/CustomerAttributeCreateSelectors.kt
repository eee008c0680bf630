/*
 * Reads the attribute type chosen for creation from shared state: a root selector takes the
 * create-state slice and a derived selector takes its customerAttributeToCreate.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state

import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

/**
 * Yields null when no state exists, or when the entry stored under the create-state name is
 * missing or of another type, because the lookup uses a safe cast.
 */
private val root = Selector<ThunderheadState, CustomerAttributeCreateState?> { state ->
    state.getCustomerAttributeCreateState()
}

/**
 * Select the customer attribute type to create.
 */
internal val selectCustomerAttributeToCreate: Selector<ThunderheadState, CustomerAttribute?> =
    createUnsafeSelector(root) { state: CustomerAttributeCreateState? -> state?.customerAttributeToCreate }
