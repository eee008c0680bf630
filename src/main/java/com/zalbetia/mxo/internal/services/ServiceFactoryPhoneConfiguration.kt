/*
 * Produces the objects tied to device configuration and the activity lifecycle, plus the
 * application Context given at construction. create maps each phone-configuration key to its
 * builder and returns null for keys of other types. The context key hands back that same Context
 * on every call, and the network factory looks it up through this key. Both binders read the state
 * store and logger from the locator, falling back to Store.EMPTY_STORE and the Logger object when
 * they are absent.
 */
package com.zalbetia.mxo.internal.services

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import com.zalbetia.mxo.internal.activitylifecycle.AndroidLifecycleStateBinder
import com.zalbetia.mxo.internal.legacy.ActivityTransparencyRules
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.phoneconfiguration.PhoneConfigurationStateBinder
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * Create objects related to the phone configuration.
 */
class ServiceFactoryPhoneConfiguration(
    private val context: Context,
    private val serviceLocator: ServiceLocator
) : ServiceLocator.ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? =
        when (key as? ServiceLocatorKeyPhoneConfiguration) {
            ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_STATE_BINDER -> getPhoneConfigBinder()
            ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_ACTIVITY_LIFECYCLE_STATE_BINDER -> getLifecycleBinder()
            ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT -> context
            null -> null
        }

    private fun getPhoneConfigBinder(): ComponentCallbacks2 {
        val state =
            serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState>
                ?: Store.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger

        return PhoneConfigurationStateBinder(state, logger)
    }

    /**
     * Passed to the lifecycle binder as its filter. Activities that ActivityTransparencyRules
     * reports as internal give false, and every other activity gives true.
     */
    private val canDispatch: (Activity) -> Boolean = {
        !ActivityTransparencyRules.isInternalActivity(it)
    }

    private fun getLifecycleBinder(): Application.ActivityLifecycleCallbacks {
        val state =
            serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState>
                ?: Store.EMPTY_STORE
        val logger = serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger
        return AndroidLifecycleStateBinder(state, logger, canDispatch)
    }
}
