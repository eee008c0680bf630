/*
 * Looks up the runtime interaction elements path, yielding null when the locator is null or holds
 * something of another type.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.legacy.OneInteractionElementsPath
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime.RUNTIME_INTERACTIONS_ELEMENTS_PATH

internal fun ServiceLocator?.getRuntimeInteractionElementsPath() =
    this?.locate(RUNTIME_INTERACTIONS_ELEMENTS_PATH, false) as? OneInteractionElementsPath
