/*
 * Supplies an opt-out implementation backed by the Preferences service found in the locator.
 * create handles only the opt-out key and returns null for keys of other types.
 */
package com.zalbetia.mxo.internal.services

import com.zalbetia.mxo.internal.optout.OptOut
import com.zalbetia.mxo.internal.optout.OptOutSharedPreferences
import com.zalbetia.mxo.internal.preferences.Preferences

/**
 *   Generates a default opt out class that interacts with Shared Preferences.
 *   ________________________________________
 */
class ServiceFactoryOptOut(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {
    override fun create(key: ServiceLocator.Key): Any? {
        return when (key as? ServiceLocatorKeyOptOut) {
            ServiceLocatorKeyOptOut.OPT_OUT -> getOptOut()
            null -> null
        }
    }

    private fun getOptOut(): OptOut? {
        val sharedPreferences = serviceLocator?.locate(ServiceLocatorKeyPreferences.PREFERENCES) as? Preferences
        // Without a Preferences instance, no opt-out object is made and the caller receives null.
        return if (sharedPreferences != null) OptOutSharedPreferences(sharedPreferences) else null
    }
}
