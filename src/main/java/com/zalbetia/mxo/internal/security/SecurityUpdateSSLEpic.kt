/*
 * Turns each SecurityAction.Update into at most one result action by asking the located
 * SecurityManager to update SSL. The manager is looked up per action; if it is absent, an error is
 * logged and nothing is emitted. State is read before each attempt, so Update actions after a
 * recorded success are dropped. An exception escaping the per-action try is logged at flow level
 * and ends the flow with one UpdateFailure.
 */
package com.zalbetia.mxo.internal.security

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.orDefault
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeySecurity
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

/**
 * Epic for updating SSL settings
 *
 * @param epicDispatchers [CoroutineDispatchers] for [Epic].
 */
@Suppress("ktlint:standard:max-line-length")
internal fun securityUpdateSSLEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> =
    Epic { serviceLocator, actions, getState ->
        actions.filterIsInstance<SecurityAction.Update>().mapNotNull {
            // The safe cast gives null when the locator is null or holds no SecurityManager under
            // this key.
            val securityManager =
                serviceLocator?.locate(ServiceLocatorKeySecurity.SECURITY) as? SecurityManager

            if (securityManager == null) {
                val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger
                logger.orDefault().log(
                    SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                    null,
                    SecurityManager::class.simpleName
                )
            }
            // We don't want to update SSL once successfully updated
            if (SecuritySelectors.isSSLUpdated.invoke(
                    getState()
                ) || securityManager == null
            ) {
                // Returning null from mapNotNull drops this action without emitting anything.
                return@mapNotNull null
            }

            // Runs on the io dispatcher because of flowOn. A failure result or a throw here skips
            // UpdateSuccess and emits UpdateFailure, so later Update actions are still handled.
            try {
                // The cast widens the when's type to SecurityAction so both branches share one
                // result type.
                when (securityManager.updateSsl()) {
                    is MXOResult.Success -> SecurityAction.UpdateSuccess as SecurityAction
                    is MXOResult.Failure -> SecurityAction.UpdateFailure
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it stops the coroutine instead of becoming
                // UpdateFailure.
                throw e
            } catch (throwable: Throwable) {
                (serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger).orDefault().error(throwable)
                SecurityAction.UpdateFailure
            }
        }.catch { throwable ->
            serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER).let {
                (it as? Logger).orDefault().error(throwable)
            }
            // Reached for throws outside the try, such as from getState; after catch the flow
            // completes, so later Update actions are not handled.
            emit(SecurityAction.UpdateFailure)
        }.flowOn(epicDispatchers.io)
    }
