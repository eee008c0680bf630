/*
 * Exposes the state store and flow store from a ServiceLocator, each falling back to an
 * EMPTY_STORE so callers always receive a non-null store.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

internal val ServiceLocator?.store: Store<ThunderheadState>
    get() = (this?.locate(ServiceLocatorKeyState.STORE)
        as? Store<ThunderheadState>) ?: Store.EMPTY_STORE

internal val ServiceLocator?.flowStore: FlowStore<ThunderheadState>
    get() = this?.locate(ServiceLocatorKeyState.FLOW_STORE)
        /**
         * Because as? binds tighter than ?:, the fallback covers both a null locator and a result
         * of another type.
         */
        as? FlowStore<ThunderheadState> ?: FlowStore.EMPTY_STORE
