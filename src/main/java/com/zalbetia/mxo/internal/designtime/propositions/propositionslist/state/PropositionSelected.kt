/*
 * Builds a thunk that reports a proposition picked from the list as a UI item-selected event and
 * then navigates back.
 */
package com.zalbetia.mxo.internal.designtime.propositions.propositionslist.state

import com.zalbetia.mxo.internal.designtime.ui.UiEventAction
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateBack
import com.zalbetia.mxo.internal.runtime.propositions.Proposition
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

internal fun propositionListPropositionSelected(proposition: Proposition) =
    Thunk<ThunderheadState> { serviceLocator, dispatcher, getState ->
        dispatcher.dispatch(
            UiEventAction.ItemSelected(
                key = "DESIGNTIME_PROPOSITION_LIST_PROPOSITION_SELECTED_EVENT",
                item = proposition,
            ),
        )
        // Runs the navigateBack thunk inline with the same service locator, dispatcher and state
        // getter, so navigation starts only after the selection event has been dispatched.
        navigateBack()(serviceLocator, dispatcher, getState)
    }
