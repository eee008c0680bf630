/*
 * Turns each ThunderheadState into a Boolean authentication flag and passes it to the wrapped
 * downstream collector, one flag per state.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.designtime.authorization.getAuthorizationIsAuthenticated
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

internal class AuthenticatedCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ThunderheadState> {

    /**
     * The predicate is fetched again through getAuthorizationIsAuthenticated() on every emission
     * before it is applied.
     */
    override suspend fun emit(value: ThunderheadState) =
        collector.emit(getAuthorizationIsAuthenticated().invoke(value))
}
