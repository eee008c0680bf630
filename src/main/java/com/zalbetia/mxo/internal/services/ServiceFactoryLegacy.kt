/*
 * Supplies the legacy services from the service locator. The central one is a ThunderheadContext
 * built from the on-screen interactions manager, the store and the logger. The on-screen
 * interactions, all interactions and the runtime web cache are then found by locating that context
 * again, so each of them is null whenever the context cannot be built. Each read builds or looks
 * up its value anew.
 */
package com.zalbetia.mxo.internal.services

import android.app.Activity
import com.zalbetia.mxo.internal.legacy.ThunderheadContext
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.InteractionsRuntimeWebCache
import com.zalbetia.mxo.internal.runtime.interaction.OnScreenInteractions
import com.zalbetia.mxo.internal.runtime.interaction.OnScreenInteractionsManager
import com.zalbetia.mxo.internal.runtime.interaction.OneActivityInteractions
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy.LEGACY_ALL_INTERACTIONS
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy.LEGACY_INTERACTIONS_RUNTIME_WEB_CACHE
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy.LEGACY_MXO_CONTEXT
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy.LEGACY_ONSCREEN_INTERACTIONS
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy.LEGACY_ONSCREEN_INTERACTIONS_MANAGER
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState.STORE
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * This class is responsible for providing the service implementation(s) associated with the
 * [ServiceLocatorKeyLegacy] keys.
 *
 * @param serviceLocator The [ServiceLocator] required to resolve any dependencies.
 */
public class ServiceFactoryLegacy(
    private val serviceLocator: ServiceLocator
) : ServiceLocator.ServiceFactory {

    /**
     * The manager key returns the OnScreenInteractionsManager object itself, which the context
     * getter then expects to be a mutable map from activity to on-screen interactions.
     */
    override fun create(
        key: ServiceLocator.Key
    ): Any? =
        when (key) {
            LEGACY_MXO_CONTEXT -> thunderheadContext

            LEGACY_INTERACTIONS_RUNTIME_WEB_CACHE -> runtimeWebCache

            LEGACY_ONSCREEN_INTERACTIONS_MANAGER -> OnScreenInteractionsManager

            LEGACY_ONSCREEN_INTERACTIONS -> onScreenInteractions

            LEGACY_ALL_INTERACTIONS -> allInteractions

            else -> null
        }

    // ---------------------------------------------------------------------------------------------
    // LEGACY
    // ---------------------------------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private val thunderheadContext: ThunderheadContext?
        get() {
            // Generic types are erased, so this cast checks only that the manager is a MutableMap.
            // If it is not, no context is built.
            val onScreenInteractionsManager = serviceLocator.locate(LEGACY_ONSCREEN_INTERACTIONS_MANAGER) as? MutableMap<Activity, OnScreenInteractions>

            return if (onScreenInteractionsManager == null) {
                null
            }
            else {
                val logger = serviceLocator.locate(COMMON_LOGGER) as? Logger ?: Logger
                // A missing logger or store falls back to the Logger object and EMPTY_STORE, so
                // only the manager can stop the context from being built.
                val store = serviceLocator.locate(STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE

                ThunderheadContext(
                    store = store,
                    onScreenInteractionsManager = onScreenInteractionsManager,
                    logger = logger
                )
            }
        }

    /**
     * Resolves the context through LEGACY_MXO_CONTEXT and reads its on-screen interactions, giving
     * null when the context is absent.
     */
    private val onScreenInteractions: OneActivityInteractions?
        get() =
            (serviceLocator.locate(LEGACY_MXO_CONTEXT) as? ThunderheadContext)
                ?.onScreenInteractions

    /**
     * Returns the located context itself, typed as OneActivityInteractions. That compiles only
     * because ThunderheadContext is a subtype of it.
     */
    private val allInteractions: OneActivityInteractions?
        get() =
            (serviceLocator.locate(LEGACY_MXO_CONTEXT) as? ThunderheadContext)

    /**
     * Also returns the context itself, which works only because ThunderheadContext is an
     * InteractionsRuntimeWebCache. It is null when no context is located.
     */
    private val runtimeWebCache: InteractionsRuntimeWebCache?
        get() =
            (serviceLocator.locate(LEGACY_MXO_CONTEXT) as? ThunderheadContext)
}
