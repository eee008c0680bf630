/*
 * Keeps IdentityState in the shared state map under a key taken from the class's simple name, and
 * reduces identity actions into it. An identity action arriving while there is no identity state
 * starts from a default IdentityState. Persist actions set persistingTid and carry the failure's
 * system code and throwable. Load actions set loadingTid. A configuration update clears the TID.
 * Any other action returns the state unchanged.
 */
package com.zalbetia.mxo.internal.identity

import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.identity.IdentityAction.IdentityClearUserProfile
import com.zalbetia.mxo.internal.identity.IdentityAction.IdentityLoadTIDFailure
import com.zalbetia.mxo.internal.identity.IdentityAction.IdentityLoadTIDStart
import com.zalbetia.mxo.internal.identity.IdentityAction.IdentityLoadTIDSuccess
import com.zalbetia.mxo.internal.identity.IdentityAction.IdentityPersistTid
import com.zalbetia.mxo.internal.identity.IdentityAction.IdentityPersistTidFailure
import com.zalbetia.mxo.internal.identity.IdentityAction.IdentityPersistTidSuccess
import com.zalbetia.mxo.internal.identity.IdentityAction.IdentityUpdateTid
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The accessor and the reducer registration both use this key, so stored state and reducer output
 * share one entry.
 */
internal val identityStateName = IdentityState::class.simpleName!!

/**
 * Reading gives null when nothing is stored or the stored value is not an IdentityState.
 */
internal var ThunderheadState.identityState: IdentityState?
    get() = items[identityStateName] as? IdentityState
    set(value) { set(identityStateName, value) }

internal fun CombinedReducerBuilder.addIdentityReducer() =
    add(identityStateName, identityReducer())

/**
 * The identity branch always yields a copy, so the fallback after ?: only runs for non-identity
 * actions; for example, a ConfigurationUpdate with null state returns IdentityState().
 */
internal fun identityReducer() = Reducer<IdentityState> { state, action ->
    (action as? IdentityAction)?.let { identityAction ->
        val currentState = state ?: IdentityState()
        // There is no else branch, so each new IdentityAction type needs its own case here.
        when (identityAction) {
            is IdentityUpdateTid -> currentState.copy(tid = identityAction.tid)
            // Earlier failure details are cleared when a new write starts, so an old error is not
            // shown during it.
            IdentityPersistTid -> currentState.copy(
                persistingTid = true,
                systemCode = null,
                throwable = null
            )
            IdentityPersistTidSuccess -> currentState.copy(
                persistingTid = false,
                systemCode = null,
                throwable = null
            )
            is IdentityPersistTidFailure -> currentState.copy(
                persistingTid = false,
                systemCode = identityAction.systemCode,
                throwable = identityAction.throwable
            )
            // Only the TID is cleared; loading and persisting flags and any stored error stay as
            // they were.
            IdentityClearUserProfile -> currentState.copy(tid = null)
            IdentityLoadTIDStart -> currentState.copy(loadingTid = true)
            is IdentityLoadTIDSuccess -> currentState.copy(tid = identityAction.tid, loadingTid = false)
            is IdentityLoadTIDFailure -> currentState.copy(tid = null, loadingTid = false)
        }
    } ?: when (action) {
        is ConfigurationAction.ConfigurationUpdate -> state?.copy(tid = null) ?: IdentityState()
        else -> state
    }
}
