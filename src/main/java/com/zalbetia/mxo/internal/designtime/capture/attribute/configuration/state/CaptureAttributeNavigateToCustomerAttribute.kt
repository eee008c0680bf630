/*
 * Builds a thunk that passes the capture attribute screen's selected customer attribute, when
 * there is one, to the customer attributes list and then opens that list.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state

import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.directions.CustomerAttributesListDirection
import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

/**
 * navigateTo yields another thunk, which is invoked directly with this thunk's locator, dispatcher
 * and state getter, so navigation runs within this call; a null selection only skips the dispatch.
 */
@Suppress("FunctionName")
internal fun captureAttributeNavigateToCustomerAttribute(): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, getState ->
    // Before navigating to the Customer Attribute, load up the current selection
    // if one exists...
    selectCaptureAttributeConfigurationSelectedCustomerAttribute(getState())?.let { customerAttribute ->
        dispatcher.dispatch(CustomerAttributesListAction.UpdateSelectedCustomerAttribute(customerAttribute))
    }
    // Move to the Customer Attribute list screen...
    navigateTo(CustomerAttributesListDirection).invoke(
        serviceLocator,
        dispatcher,
        getState
    )
}
