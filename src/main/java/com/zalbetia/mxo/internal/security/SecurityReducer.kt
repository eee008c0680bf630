/*
 * Keeps SecurityState in the map-based ThunderheadState under the class's simple name and chains a
 * reducer that updates it on security actions.
 */
package com.zalbetia.mxo.internal.security

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

@PublishedApi
internal val securityStateName: String = SecurityState::class.simpleName!!

internal var ThunderheadState.securityState: SecurityState?
    get() = items[securityStateName] as? SecurityState
    set(value) {
        set(securityStateName, value)
    }

internal fun CombinedReducerBuilder.addSecurityReducer() {
    val key = securityStateName
    val nextReducer = securityReducer()
    // Adding the security reducer twice throws, so only one reducer owns this key.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    // The earlier combined reducer runs first; the security slice is then read from its result,
    // reduced and written back.
    combined = Reducer { state, action ->
        val newState = requireNotNull(lastReducer.invoke(state, action)) {
            "expected state returned for map based state"
        }
        newState.set(key, nextReducer.invoke(newState.items[key] as? SecurityState, action))
        newState
    }
}

internal fun securityReducer(): Reducer<SecurityState?> =
    Reducer { state, action ->
        if (action !is SecurityAction) return@Reducer state

        val defaultSecurity = SecurityState()
        val currentStateOrDefault = state ?: defaultSecurity

        when (action) {
            // With no prior state, UpdateSuccess yields SecurityState(sslUpdated = true,
            // errorUpdatingSsl = false).
            SecurityAction.UpdateSuccess -> currentStateOrDefault.copy(
                sslUpdated = true
            )
            SecurityAction.UpdateFailure -> currentStateOrDefault.copy(
                errorUpdatingSsl = true
            )
            // Update creates no default, so a null slice stays null through the elvis fallback.
            SecurityAction.Update -> state
        } ?: state
    }
