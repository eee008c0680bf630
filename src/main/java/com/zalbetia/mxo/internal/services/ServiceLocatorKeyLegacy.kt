/*
 * Keys for looking up legacy context, web cache and interaction objects.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeyLegacy : ServiceLocator.Key {
    LEGACY_MXO_CONTEXT,
    LEGACY_INTERACTIONS_RUNTIME_WEB_CACHE,
    LEGACY_ONSCREEN_INTERACTIONS_MANAGER,
    LEGACY_ONSCREEN_INTERACTIONS,
    LEGACY_ALL_INTERACTIONS,
}
