/*
 * Keys for the preferences service and its readable entry data source.
 */
package com.zalbetia.mxo.internal.services

internal enum class ServiceLocatorKeyPreferences : ServiceLocator.Key {
    PREFERENCES,
    PREFERENCE_ENTRY_DATA_READABLE_SOURCE,
}
