/*
 * Reacts to each auto-login failure action by checking the current state: when the configuration
 * is valid and the user has authenticated manually at least once, it emits the result of
 * openLoginScreen(); otherwise it emits nothing.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.designtime.login.directions.openLoginScreen
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull

internal fun authorizationAutoLoginFailureEpic(): Epic<ThunderheadState> = Epic { _, actions, getState ->
    actions
        .filterIsInstance<AuthorizationAction.AutoLoginFailure>()
        .mapNotNull {
            runCatching {
                getState().run {
                    val configurationIsValid = configurationIsValid(this)
                    val hasManuallyAuthenticatedOnce = selectAuthorizationHasManuallyAuthenticatedOnce(this)
                    when {
                        configurationIsValid && hasManuallyAuthenticatedOnce -> {
                            openLoginScreen()
                        }
                        else -> null
                    }
                }
            }.getOrElse {
                // Any exception thrown while checking state or building the navigation result is
                // logged and the action is dropped. The logger registered in the service locator
                // is used when present, otherwise the Logger object.
                val logger = ServiceLocator.instance?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                logger.error(it)
                null
            }
        }
}
