/*
 * Defines the presenter of the attribute list screen. Search text, a picked attribute and a
 * request to create an attribute each reach it through its own call, and it is attached to a
 * CustomerAttributesListView.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.ui

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

internal interface CustomerAttributesListPresenter : UiPresenter<CustomerAttributesListView> {
    fun onSearch(searchMask: Name?)
    fun onCustomerAttributeSelected(customerAttribute: CustomerAttribute)
    fun onCreateNewAttribute()
}
