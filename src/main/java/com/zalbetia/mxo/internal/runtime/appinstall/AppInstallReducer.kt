/*
 * Keeps AppInstallState in ThunderheadState under the class's simple name and updates it from
 * app-install and configuration actions. The reducer is registered under that same name, so
 * getAppInstallState and setAppInstallState use the slot it produces.
 */
package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

internal val appInstallStateName = AppInstallState::class.simpleName!!

internal fun ThunderheadState.setAppInstallState(value: AppInstallState) = set(appInstallStateName, value)

internal fun CombinedReducerBuilder.addAppInstallReducer() = addReducer(key = appInstallStateName, reducer = appInstallReducer())
/**
 * as? gives null when the slot is missing or holds a value of another type.
 */
internal fun ThunderheadState.getAppInstallState() = items[appInstallStateName] as? AppInstallState

/**
 * A missing state starts from AppInstallState() defaults. AppInstallLoadTime and unrelated actions
 * return the incoming state unchanged, which may be null.
 */
internal fun appInstallReducer() = Reducer<AppInstallState> { state, action ->
    val nonNullState = state ?: AppInstallState()
    if (action is AppInstallAction) {
        // AppInstallSend sets isSending; success, failure and delay clear it, and only success
        // marks appInstallSent. Load results clear loadSent, and a configuration update sets it
        // again and resets appInstallSent.
        when (action) {
            is AppInstallAction.AppInstallLoadTime -> state
            is AppInstallAction.AppInstallUpdateTime -> nonNullState.copy(appInstallTime = action.appInstallTime)
            is AppInstallAction.AppInstallLoadFailure -> nonNullState.copy(appInstallSent = false, loadSent = false)
            is AppInstallAction.AppInstallLoadSuccess -> nonNullState.copy(appInstallSent = action.appInstallSent, loadSent = false)
            is AppInstallAction.AppInstallLoadSent -> nonNullState.copy(loadSent = true)
            is AppInstallAction.AppInstallSend -> nonNullState.copy(isSending = true)
            is AppInstallAction.AppInstallSendSuccess -> nonNullState.copy(appInstallSent = true, isSending = false)
            is AppInstallAction.AppInstallDelaySend,
            is AppInstallAction.AppInstallSendFailure -> nonNullState.copy(appInstallSent = false, isSending = false)
        }
    } else {
        // make sure we update app install state when configuration is updated even if
        // no matching appInstallEvents
        when (action) {
            is ConfigurationAction.ConfigurationUpdate -> nonNullState.copy(loadSent = true, appInstallSent = false)
            else -> state
        }
    }
}
