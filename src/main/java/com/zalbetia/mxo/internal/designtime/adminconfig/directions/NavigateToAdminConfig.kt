/*
 * Builds a thunk that navigates to Admin Config and, when the design-time activity was not already
 * open, opens it afterwards.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.directions

import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.designtime.ui.navigation.selectNavigationActivityOpen
import com.zalbetia.mxo.internal.designtime.ui.openDesignTimeActivity
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

/**
 * A thunk that handles navigating to the Admin Config screen.
 */
internal fun navigateToAdminConfig(): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, getState ->
    val wasNavigationActivityOpen = selectNavigationActivityOpen.invoke(getState())
    // The open flag is read before this call, so any change navigating makes to it does not affect
    // the check below.
    navigateTo(AdminConfigDirections)(serviceLocator, dispatcher, getState)
    if (!wasNavigationActivityOpen) {
        openDesignTimeActivity()(serviceLocator, dispatcher, getState)
    }
}
