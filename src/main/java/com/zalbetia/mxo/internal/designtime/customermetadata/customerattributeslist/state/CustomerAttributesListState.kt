/*
 * Holds the list's loaded attributes, its name filter and its current selection; each is null
 * until set.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute

internal data class CustomerAttributesListState(
    val customerAttributes: List<CustomerAttribute>? = null,
    val displayFilterByName: Name? = null,
    val selectedCustomerAttribute: CustomerAttribute? = null
)
