package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributecreate.state

import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.ui.UiEventAction
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateBack
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

/**
 * This function is invoked when a specific customer attribute type is selected
 * in the selected data type view. It dispatches the selection and navigates back.
 *
 * @param customerAttribute The customer attribute type that was selected.
 */
internal fun customerAttributeTypeToCreateSelected(customerAttribute: CustomerAttribute?): Thunk<ThunderheadState> = Thunk {
        serviceLocator, dispatcher, getState ->

    // Set the customer attribute we want to create
    dispatcher.dispatch(
        UiEventAction.ItemSelected(
            "CUSTOMER_ATTRIBUTE_CREATE_ATTRIBUTE_TYPE_SELECTED",
            customerAttribute
        )
    )

    // Navigate back
    navigateBack().invoke(serviceLocator, dispatcher, getState)
}
