/*
 * Turns each DialogShow action into a dialog on screen. It navigates to the dialog directions,
 * opens the design-time activity when it is not already open, and then dispatches an error message
 * or a system-code message. The store is looked up from the service locator for every dispatch,
 * and the empty store is used when that lookup does not cast. Filtering and handling run on the
 * main dispatcher, while the mapping to NOOP and the error logging run on the default dispatcher.
 * Every handled action becomes NOOP, and an exception is logged and then ends the flow.
 */
package com.zalbetia.mxo.internal.designtime.dialog

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SdkModeThunks
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.dialog.directions.DialogDirections
import com.zalbetia.mxo.internal.designtime.dialog.state.DialogAction
import com.zalbetia.mxo.internal.designtime.ui.navigation.NavigationAction
import com.zalbetia.mxo.internal.designtime.ui.message.messageOnscreen
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowError
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowSystemCode
import com.zalbetia.mxo.internal.designtime.ui.navigation.navigateTo
import com.zalbetia.mxo.internal.designtime.ui.navigation.selectNavigationActivityOpen
import com.zalbetia.mxo.internal.designtime.ui.openDesignTimeActivity
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.MXOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The epic gets the service locator, the stream of actions and a getState accessor, and only
 * DialogShow actions pass the filter.
 */
internal fun dialogEpic(coroutineDispatchers: CoroutineDispatchers) = Epic<ThunderheadState> { serviceLocator, actions, getState ->
    actions
        .filterIsInstance<DialogAction.DialogShow>()
        .onEach { action ->

            // if a message is onscreen, it means that an error or confirmation
            // dialog is being shown. Do not attempt to show Dialog again.
            if (messageOnscreen(getState())) {
                // Returning from onEach skips only this action's handling, and the action still
                // flows on to become NOOP.
                return@onEach
            }

            // is navigation activity open
            val isNavigationActivityWasOpen = selectNavigationActivityOpen(getState())

            // navigate to the dialog directions
            (serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE).dispatch(navigateTo(DialogDirections))

            // The open flag was read before navigateTo was dispatched, so the activity is opened
            // only when it was closed at the start of this action.
            if (!isNavigationActivityWasOpen) {
                (serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE).dispatch(openDesignTimeActivity(true))
            }

            // show dialog with callbacks to turn design-time off
            (serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE).dispatch(
                when (val systemCode = action.systemCode) {
                    // With no system code, action.throwable is wrapped in an MXOException. The
                    // error dialog's single callback switches the SDK mode to DESIGN_TIME_OFF and
                    // then clears the navigation stack with null.
                    null -> messageShowError(MXOException(action.throwable)) {
                        (serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE).dispatch(SdkModeThunks.sdkModeChange(SdkMode.DESIGN_TIME_OFF))
                        (serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE).dispatch(NavigationAction.UpdateNavigationStack(null))
                    }

                    else -> {
                        // A callback supplied by the caller is used as it stands, and the built-in
                        // fallback that leaves design-time and clears the stack is used only when
                        // the action carries none.
                        val onDialogPositiveAction: () -> Unit = action.onPositiveAction ?: {
                            (serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE).dispatch(SdkModeThunks.sdkModeChange(SdkMode.DESIGN_TIME_OFF))
                            (serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE).dispatch(NavigationAction.UpdateNavigationStack(null))
                        }

                        // The negative fallback is identical, so when the action supplies no
                        // callbacks, either button turns design-time off.
                        val onDialogNegativeAction: () -> Unit = action.onNegativeAction ?: {
                            (serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE).dispatch(SdkModeThunks.sdkModeChange(SdkMode.DESIGN_TIME_OFF))
                            (serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE).dispatch(NavigationAction.UpdateNavigationStack(null))
                        }

                        // This message is the value of the when expression, which the enclosing
                        // dispatch sends to the store.
                        messageShowSystemCode(systemCode, null, onDialogPositiveAction, onDialogNegativeAction)
                    }
                }
            )
        }
        .flowOn(coroutineDispatchers.main)
        .map { EpicAction.NOOP }
        .catch { (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(it) }
        .flowOn(coroutineDispatchers.default)
}
