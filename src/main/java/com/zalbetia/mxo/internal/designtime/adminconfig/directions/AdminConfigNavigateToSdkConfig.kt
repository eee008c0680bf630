/*
 * Builds a thunk that copies the current configuration into SDK Config state and then navigates to
 * the SDK Config screen.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.directions

import com.zalbetia.mxo.internal.configuration.selectConfigurationCurrent
import com.zalbetia.mxo.internal.designtime.sdkconfig.directions.SdkConfigDirections
import com.zalbetia.mxo.internal.designtime.sdkconfig.state.SdkConfigAction
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.thunk.Thunk

/**
 * A thunk that handles navigating from the Admin Config screen to SDK Config screen.
 */
internal fun adminConfigNavigateToSdkConfig(): Thunk<ThunderheadState> = Thunk { serviceLocator, dispatcher, getState ->
    val configuration = selectConfigurationCurrent.invoke(getState())
    // Dispatched first, so that state is set before navigation starts.
    dispatcher.dispatch(SdkConfigAction.SetCurrentConfiguration(configuration))
    // navigateTo yields a thunk, run here directly with this thunk's locator, dispatcher and
    // getState.
    navigateTo(SdkConfigDirections)(serviceLocator, dispatcher, getState)
}
