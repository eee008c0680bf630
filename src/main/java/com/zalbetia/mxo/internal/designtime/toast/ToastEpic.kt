/*
 * Turns each ShowToast action into a short Android toast showing the localized message for the
 * action's system code. The message lookup runs on the IO dispatcher, and the toast is shown on
 * the main dispatcher against the activity the state reports as resumed. Each handled action is
 * answered with a NOOP action, and errors are logged.
 */
package com.zalbetia.mxo.internal.designtime.toast

import android.widget.Toast
import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.toast.state.ToastAction
import com.zalbetia.mxo.internal.localization.Localization
import com.zalbetia.mxo.internal.localization.getSystemCodeMessage
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Each flowOn affects only the operators above it, back to the previous flowOn, so the order of
 * operators decides the threads: the lookup runs on io, the toast on main, and the NOOP mapping
 * and catch on default.
 */
internal fun toastEpic(coroutineDispatchers: CoroutineDispatchers) =
    Epic<ThunderheadState> { serviceLocator, actions, getState ->
        actions
            .filterIsInstance<ToastAction.ShowToast>()
            .mapNotNull { action ->
                val localization = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOCALIZATION) as? Localization

                if (localization == null) {
                    // Report the missing localization service; the message lookup below still runs without it.
                    val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                    logger.log(
                        systemCode = SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                        error = null,
                        Localization::class.simpleName
                    )
                }

                // mapNotNull drops a null message, so no toast is shown and no NOOP is emitted for
                // that action.
                localization.getSystemCodeMessage(action.systemCode)
            }
            .flowOn(coroutineDispatchers.io)
            .onEach { message ->
                val resumedActivity =
                    selectActivityLifecycleResumedActivity.invoke(getState.invoke())

                // If no activity is resumed, the message is discarded, but a NOOP is still
                // emitted.
                resumedActivity?.also { activity ->
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            .flowOn(coroutineDispatchers.main)
            .map { EpicAction.NOOP }
            .catch {
                // A located Logger is used when there is one, otherwise Logger itself; catch emits
                // nothing here, so the flow completes after the first error.
                val logger = serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
                logger.error(it)
            }
            .flowOn(coroutineDispatchers.default)
    }
