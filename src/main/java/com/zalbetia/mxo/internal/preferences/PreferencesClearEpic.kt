/*
 * Clears a named private SharedPreferences file for each clear action in the stream, using a
 * Context fetched from the service locator, and runs that work on the IO dispatcher. Each such
 * action still yields one NOOP action downstream. If the locator is null or the located value is
 * not a Context, nothing is cleared and the name is logged.
 */
package com.zalbetia.mxo.internal.preferences

import android.content.Context
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPhoneConfiguration
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodePreferences
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Handles clearing SharedPreferences by name à la [PreferencesAction.PreferencesClear].
 */
internal fun preferencesClearEpic(
    dispatchers: CoroutineDispatchers,
    logger: Logger
): Epic<ThunderheadState> = Epic { serviceLocator, actions, _ ->

    actions.filterIsInstance<PreferencesAction.PreferencesClear>()
        .map { action -> action.name }
        .onEach { name ->
            try {
                (serviceLocator?.locate(ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT) as? Context)
                    ?.getSharedPreferences(name, Context.MODE_PRIVATE)
                    ?.edit()
                    ?.clear()
                    ?.apply()
                    ?: logger.log(SystemCodePreferences.NULL_PREFERENCES, null, name)
            } catch (e: Exception) {
                // The exception is logged with the name and not rethrown, so one failed clear does
                // not end the flow and later clear actions are still handled.
                logger.log(SystemCodePreferences.ERROR_CLEARING_SHARED_PREFERENCES_NAMED, e, name)
            }
        }
        .flowOn(dispatchers.io)
        .map { EpicAction.NOOP }
}
