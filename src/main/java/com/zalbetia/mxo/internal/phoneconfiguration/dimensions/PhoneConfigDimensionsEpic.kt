package com.zalbetia.mxo.internal.phoneconfiguration.dimensions

import com.zalbetia.mxo.internal.activitylifecycle.ActivityLifecycleAction
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.phoneconfiguration.PhoneConfigurationAction
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Reads the dimensions of each resumed activity into the phone configuration state.
 */
internal fun phoneConfigDimensionsEpic(logger: Logger): Epic<ThunderheadState> =
    Epic { _, actions, _ ->
        actions
            .filterIsInstance<ActivityLifecycleAction.ActivityLifecycleResumed>()
            .map { action ->
                PhoneConfigurationAction.PhoneConfigurationUpdateDimensions(
                    getDimensions(action.activity)
                )
            }
            .catch { logger.error(it) }
    }
