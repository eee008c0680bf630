/*
 * Maps each configuration update on the action stream to a request to start fetching remember-me
 * credentials, ignoring the other two epic arguments.
 */
package com.zalbetia.mxo.internal.designtime.login.state

import com.zalbetia.mxo.internal.configuration.ConfigurationAction
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal fun rememberMeFetchCredentialsFilterEpic(): Epic<ThunderheadState> =
    { _, actions, _ ->
        actions.filterIsInstance<ConfigurationAction.ConfigurationUpdate>().map {
            // Each update yields one start action, so repeated updates trigger repeated fetches.
            AuthorizationAction.FetchRememberMeCredentialsStart
        }
    }
