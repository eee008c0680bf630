/*
 * Defines the closed set of actions for the customer attributes list state: replacing the list,
 * setting the selection, setting the name filter, and ClearState.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute

internal sealed class CustomerAttributesListAction {

    internal data class UpdateCustomerAttributes(val customerAttributes: List<CustomerAttribute>) : CustomerAttributesListAction()

    internal data class UpdateSelectedCustomerAttribute(val customerAttribute: CustomerAttribute?) : CustomerAttributesListAction()

    internal data class UpdateFilterByName(val name: Name?) : CustomerAttributesListAction()

    /**
     * Carries no data, so one shared instance serves every dispatch.
     */
    internal object ClearState : CustomerAttributesListAction()
}
