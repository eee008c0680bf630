package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.ui

import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.ui.mvp.UiPresenter

/**
 * `CustomerAttributeCreatePresenter` is an MVP contract interface that defines the view model or
 * presentation logic for the [CustomerAttributeCreateView].
 *
 * The primary responsibility of the `CustomerAttributeCreatePresenter` is to be attached to the
 * view ([CustomerAttributeCreateView]), so that the user can be presented with a means to create a
 * custom customer attribute.
 *
 * @see UiPresenter
 * @see CustomerAttributeCreateView
 */
internal interface CustomerAttributeCreatePresenter : UiPresenter<CustomerAttributeCreateView> {

    /**
     * Executed when a customer attribute type is selected for creation.
     *
     * @param customerAttribute [CustomerAttribute] selected.
     */
    fun onCustomerAttributeTypeToCreateSelected(customerAttribute: CustomerAttribute)
}
