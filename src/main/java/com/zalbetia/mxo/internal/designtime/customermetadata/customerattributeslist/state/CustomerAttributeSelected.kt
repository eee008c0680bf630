/*
 * Builds thunks that report a chosen customer attribute and then leave the screen. Each one
 * dispatches an ItemSelected UI event carrying the attribute under its own event name. It then
 * runs the navigateBack thunk with the same service locator, dispatcher and state getter.
 */
package com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state

import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.ui.UiEventAction
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateBack
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

internal fun customerAttributeListAttributeSelected(customerAttribute: CustomerAttribute): Thunk<ThunderheadState> =
    Thunk { serviceLocator, dispatcher, getState ->
        dispatcher.dispatch(UiEventAction.ItemSelected("CUSTOMER_ATTRIBUTE_LIST_ATTRIBUTE_SELECTED", customerAttribute))
        // navigateBack() returns a thunk, which is called at once with this thunk's own arguments
        // rather than being dispatched.
        navigateBack()(serviceLocator, dispatcher, getState)
    }

/**
 * Same flow as above, and only the event name differs, so the capture-activity selection can be
 * told apart by name.
 */
internal fun customerAttributeListAttributeSelectedForCaptureActivity(customerAttribute: CustomerAttribute): Thunk<ThunderheadState> =
    Thunk { serviceLocator, dispatcher, getState ->
        dispatcher.dispatch(UiEventAction.ItemSelected("CUSTOMER_ATTRIBUTE_LIST_ATTRIBUTE_SELECTED_FOR_CAPTURE_ACTIVITY", customerAttribute))
        navigateBack()(serviceLocator, dispatcher, getState)
    }
