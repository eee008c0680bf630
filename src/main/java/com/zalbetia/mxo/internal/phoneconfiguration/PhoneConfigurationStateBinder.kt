/*
 * Registered as component callbacks, it turns each configuration change into an orientation update
 * dispatched to the store. Any exception thrown while reading the orientation or dispatching is
 * logged under the binding error code, so it does not reach the platform callback. The interface
 * requires the memory callbacks, and here they do nothing.
 */
package com.zalbetia.mxo.internal.phoneconfiguration

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodePhoneConfiguration

/**
 * Forwards the device's configuration changes to the store as orientation updates; memory
 * callbacks are not tracked.
 */
internal class PhoneConfigurationStateBinder(
    private val store: Store<ThunderheadState>,
    private val logger: Logger
) : ComponentCallbacks2 {

    override fun onConfigurationChanged(newConfig: Configuration) {
        try {
            store.dispatch(PhoneConfigurationAction.PhoneConfigurationUpdateOrientation(newConfig.getOrientation()))
        } catch (e: Exception) {
            logger.log(SystemCodePhoneConfiguration.ERROR_BINDING, e)
        }
    }

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}
}
