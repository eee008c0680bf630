/*
 * Selectors reading the TID from identityState; both accept a null state and then return null, and
 * selectIdentityTidRaw unwraps the TID's value through selectIdentityTid.
 */
package com.zalbetia.mxo.internal.identity

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector

internal object IdentitySelectors {
    val selectIdentityTid = Selector { state: ThunderheadState? -> state?.identityState?.tid }

    val selectIdentityTidRaw = Selector { state: ThunderheadState? -> selectIdentityTid(state)?.value }
}

internal val selectIdentityTid = IdentitySelectors.selectIdentityTid
