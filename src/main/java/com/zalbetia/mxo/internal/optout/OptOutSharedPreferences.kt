/*
 * Keeps a general opt-out flag and a city/country opt-out flag in Preferences, and guards each key
 * with its own Mutex. The city/country check also returns true when the general flag is set.
 */
package com.zalbetia.mxo.internal.optout

import com.zalbetia.mxo.internal.preferences.Preferences
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class OptOutSharedPreferences(
    private val preferences: Preferences,
) : OptOut {
    /**
     * Kotlin's Mutex is not reentrant, so each key has its own lock.
     */
    private val optOutMutex = Mutex()
    private val cityCountryMutex = Mutex()

    override suspend fun isTrue() = optOutMutex.withLock {
        preferences.getBoolean(KEY_OPT_OUT)
    }

    override suspend fun isCityCountryTrue() = cityCountryMutex.withLock {
        // This takes optOutMutex while cityCountryMutex is held, so the locks always nest in that
        // order. For example, general true and city/country false gives true.
        isTrue() || preferences.getBoolean(KEY_OPT_OUT_CITY_COUNTRY)
    }

    override suspend fun opt(out: Boolean) {
        optOutMutex.withLock {
            preferences.commitBoolean(KEY_OPT_OUT, out)
        }
    }

    override suspend fun cityCountry(out: Boolean) {
        cityCountryMutex.withLock {
            preferences.commitBoolean(KEY_OPT_OUT_CITY_COUNTRY, out)
        }
    }

    private companion object {
        private const val KEY_OPT_OUT = "KEY_OPT_OUT"
        private const val KEY_OPT_OUT_CITY_COUNTRY = "KEY_OPT_OUT_CITY_COUNTRY"
    }
}
