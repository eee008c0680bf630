/*
 * Builds a thunk that carries the capture-activity configuration's selected proposition and
 * customer attribute over into the proposition list and customer attribute list state, then
 * navigates to the proposition list. Both selections are read from state before anything is
 * dispatched. Each selection is dispatched only when it is non-null, so a null selection sends no
 * update for that list. Navigation runs last, after the updates.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.state

import com.zalbetia.mxo.internal.designtime.customermetadata.customerattributeslist.state.CustomerAttributesListAction
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.directions.PropositionListDirection
import com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state.PropositionsListAction
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

internal fun captureActivityNavigateToProposition(): Thunk<ThunderheadState> =
    Thunk { serviceLocator, dispatcher, getState ->
        val oldSelectedProposition = selectCaptureActivityConfigurationSelectedProposition(getState())
        val selectedCustomerAttribute = selectCaptureActivityConfigurationSelectedCustomerAttribute(getState())
        if (oldSelectedProposition != null) {
            dispatcher.dispatch(PropositionsListAction.UpdateSelectedProposition(oldSelectedProposition))
        }
        if (selectedCustomerAttribute != null) {
            dispatcher.dispatch(CustomerAttributesListAction.UpdateSelectedCustomerAttribute(selectedCustomerAttribute))
        }
        // navigateTo returns a thunk, which is invoked directly with this thunk's own service
        // locator, dispatcher and state getter rather than being dispatched.
        navigateTo(PropositionListDirection).invoke(serviceLocator, dispatcher, getState)
    }
