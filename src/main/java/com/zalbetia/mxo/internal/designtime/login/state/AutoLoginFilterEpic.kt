package com.zalbetia.mxo.internal.designtime.login.state

import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Maps each [ConfigurationAction.ConfigurationUpdate] to an [AuthorizationAction.AutoLoginStart].
 */
internal fun loginAutoLoginFilterEpic(): Epic<ThunderheadState> = Epic { _, actions, _ ->
    actions
        .filterIsInstance<ConfigurationAction.ConfigurationUpdate>()
        .map { AuthorizationAction.AutoLoginStart }
}
