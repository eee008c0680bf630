package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * This [Epic] will listen for successful login attempts, before automatically persisting the
 * credentials for future use.
 */
internal fun authorizationRememberMePersistCredentialsFilterEpic() = Epic<ThunderheadState> { _, actions, _ ->

    actions
        .filterIsInstance<AuthorizationAction.PerformLoginSuccess>()
        .map {
            // Every successful login is turned into a persist action, even when rememberMe is
            // false; the reducer then copies the same token, credentials and flag into state
            // again.
            AuthorizationAction.PersistRememberMeCredentials(
                authenticationAccessToken = it.authenticationAccessToken,
                clientCredentials = it.clientCredentials,
                rememberMe = it.rememberMe
            )
        }
}
