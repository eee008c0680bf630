/*
 * Registers services looked up from the service locator as activity lifecycle or component
 * callbacks on the Application, then dispatches an action marking registration. Nothing is
 * registered or dispatched unless the context is an Application; in that case an error is logged
 * instead. A lookup that is missing or has the wrong type is skipped. Only the two phone
 * configuration binders log a system code when skipped.
 */
package com.zalbetia.mxo.internal.initialization

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context

import com.zalbetia.mxo.internal.identity.transfer.IdentityTransferDeepLinkHandler
import com.zalbetia.mxo.internal.legacy.ThunderheadContext
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyIdentity
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPhoneConfiguration
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeActivityLifecycle
import com.zalbetia.mxo.internal.systemcodes.SystemCodePhoneConfiguration

internal fun mxoInitLifecycleCallbacks(
    context: Context,
    store: Store<ThunderheadState>,
    logger: Logger
) {
    (context as? Application)?.let { application ->
        ((ServiceLocator.instance?.locate(
            ServiceLocatorKeyIdentity.IDENTITY_TRANSFER_DEEP_LINK_HANDLER
        ) as? IdentityTransferDeepLinkHandler) as? Application.ActivityLifecycleCallbacks)?.let {
            // The deep link handler is registered only if it also implements
            // ActivityLifecycleCallbacks.
            application.registerActivityLifecycleCallbacks(it)
        }

        (ServiceLocator.instance?.locate(
            ServiceLocatorKeyLegacy.LEGACY_MXO_CONTEXT
        ) as? ThunderheadContext)?.let {
            application.registerActivityLifecycleCallbacks(it)
        }

        (ServiceLocator.instance?.locate(
            ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_ACTIVITY_LIFECYCLE_STATE_BINDER, false
        ) as? Application.ActivityLifecycleCallbacks)?.let {
            // The elvis branch also runs when the locator instance itself is null.
            application.registerActivityLifecycleCallbacks(it)
        } ?: logger.log(
            SystemCodeActivityLifecycle.ERROR_BINDING
        )

        (ServiceLocator.instance?.locate(
            ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_STATE_BINDER, false
        ) as? ComponentCallbacks2)?.let {
            application.registerComponentCallbacks(it)
        } ?: logger.log(
            SystemCodePhoneConfiguration.ERROR_BINDING
        )

        // Dispatched even when some callbacks were skipped, so it marks that the attempt finished,
        // not that it fully succeeded.
        store.dispatch(InitializationAction.LifeCycleCallbacksRegistered)
    } ?: logger.error { "Content provider context is not Application." }
}
