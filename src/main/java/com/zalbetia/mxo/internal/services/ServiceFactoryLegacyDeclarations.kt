/*
 * Gives typed access to services held by a ServiceLocator through read-only extension properties
 * on a nullable receiver. Each getter looks up one key and safe-casts the result. A null receiver,
 * a missing entry or an object of the wrong type therefore all yield null rather than throwing.
 * Most keys come from ServiceLocatorKeyLegacy, but the notification manager is read through
 * ServiceLocatorKeyOptimization.
 */
package com.zalbetia.mxo.internal.services

import android.app.Activity
import com.zalbetia.mxo.internal.legacy.NotificationManager
import com.zalbetia.mxo.internal.legacy.ThunderheadContext
import com.zalbetia.mxo.internal.runtime.interaction.InteractionsRuntimeWebCache
import com.zalbetia.mxo.internal.runtime.interaction.OneActivityInteractions

@Suppress("ktlint:standard:property-naming", "MaxLineLength")
@Deprecated("Kept only for legacy. Do not use.")
internal val ServiceLocator?.interactionsRuntimeWebCache: InteractionsRuntimeWebCache?
    get() =
        this?.locate(ServiceLocatorKeyLegacy.LEGACY_INTERACTIONS_RUNTIME_WEB_CACHE) as? InteractionsRuntimeWebCache

@Suppress("ktlint:standard:property-naming", "MaxLineLength")
@Deprecated("Kept only for legacy. Do not use.")
internal val ServiceLocator?.optimizationLegacyNotificationManager: NotificationManager?
    get() = this?.locate(ServiceLocatorKeyOptimization.OPTIMIZATION_LEGACY_NOTIFICATION_MANAGER) as? NotificationManager

@Suppress("ktlint:standard:property-naming", "MaxLineLength")
@Deprecated("Kept only for legacy. Do not use.")
internal val ServiceLocator?.legacyContext: ThunderheadContext?
    get() = this?.locate(ServiceLocatorKeyLegacy.LEGACY_MXO_CONTEXT) as? ThunderheadContext

/**
 * The safe cast checks only that the located object is a map. Its Activity and
 * OneActivityInteractions type arguments are erased at runtime and are not verified, and callers
 * receive the map typed as a read-only Map.
 */
@Suppress("ktlint:standard:property-naming", "MaxLineLength")
@Deprecated("Kept only for legacy. Do not use.")
internal val ServiceLocator?.legacyOnScreenInteractionsManager: Map<Activity, OneActivityInteractions>?
    get() = this?.locate(ServiceLocatorKeyLegacy.LEGACY_ONSCREEN_INTERACTIONS_MANAGER) as? MutableMap<Activity, OneActivityInteractions>

@Suppress("ktlint:standard:property-naming", "MaxLineLength")
@Deprecated("Kept only for legacy. Do not use.")
internal val ServiceLocator?.legacyOnScreenInteractions: OneActivityInteractions?
    get() = this?.locate(ServiceLocatorKeyLegacy.LEGACY_ONSCREEN_INTERACTIONS, false) as? OneActivityInteractions

@Suppress("ktlint:standard:property-naming", "MaxLineLength")
@Deprecated("Kept only for legacy. Do not use.")
internal val ServiceLocator?.legacyAllInteractions: OneActivityInteractions?
    get() = this?.locate(ServiceLocatorKeyLegacy.LEGACY_ALL_INTERACTIONS, false) as? OneActivityInteractions
