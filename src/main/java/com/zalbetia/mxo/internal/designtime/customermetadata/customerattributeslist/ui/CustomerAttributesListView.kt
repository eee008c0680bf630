/*
 * View contract through which a presenter pushes the whole customer attribute list and marks one
 * attribute as selected.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui

import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.ui.mvp.UiView

internal interface CustomerAttributesListView : UiView {
    fun setCustomerAttributes(customerAttributes: List<CustomerAttribute>)
    fun setSelectedCustomerAttribute(customerAttribute: CustomerAttribute)
}
