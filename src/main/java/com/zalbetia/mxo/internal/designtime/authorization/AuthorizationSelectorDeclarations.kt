package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector

/**
 * Getter-style access to [authorizationIsAuthenticated].
 */
internal fun getAuthorizationIsAuthenticated(): Selector<ThunderheadState, Boolean> =
    authorizationIsAuthenticated
