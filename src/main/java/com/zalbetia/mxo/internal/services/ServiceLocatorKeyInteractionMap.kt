/*
 * Keys for the interaction map HTTP client and its remote and local sources.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeyInteractionMap : ServiceLocator.Key {
    INTERACTION_MAP_HTTP_CLIENT,
    INTERACTION_MAP_REMOTE_SOURCE,
    INTERACTION_MAP_LOCAL_SOURCE,
}
