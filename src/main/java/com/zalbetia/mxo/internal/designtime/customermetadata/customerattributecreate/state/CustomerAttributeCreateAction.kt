package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state

import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute

/**
 * This sealed class represents actions on the state of the customer attribute create view.
 */
internal sealed class CustomerAttributeCreateAction {

    /**
     * A null attribute keeps a state object but empties its selection.
     */
    internal data class UpdateCustomerAttributeToCreate(
        val customerAttribute: CustomerAttribute?
    ) : CustomerAttributeCreateAction()

    /**
     * Unlike an update with null, this removes the whole state entry.
     */
    internal object ClearState : CustomerAttributeCreateAction()
}
