/*
 * Resolves localized strings through an Android Context that is held only through a WeakReference,
 * so this object does not keep that Context alive. Both lookups, and the get operators that
 * delegate to them, return null when the Context has been collected or the lookup throws. A
 * collected Context is reported at debug level to the locator's COMMON_LOGGER, or to the silent
 * Logger companion when none is registered. A thrown error goes to the injected logger as a
 * warning.
 */
package com.zalbetia.mxo.internal.localization

import android.content.Context
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon.COMMON_LOGGER
import java.lang.ref.WeakReference

class LocalizationAndroid(context: Context, private val logger: Logger) : Localization {

    private val weakContext: WeakReference<Context?>?

    init {
        weakContext = WeakReference(context)
    }

    override fun getString(key: Int): String? {

        try {
            val context = weakContext?.get()

            if (context != null) {
                return context.getString(key)
            } else {
                ServiceLocator.instance
                    ?.let { it.locate<Logger?>(COMMON_LOGGER) ?: Logger }
                    ?.debug { "WeakReference null." }
            }
        } catch (e: Throwable) {
            logger.warn(e)
        }

        return null
    }

    override fun getString(key: String): String? {

        try {
            // getIdentifier returns 0 when no string resource has this name, and getString(0) then
            // throws; the catch turns that into a warning and null.
            weakContext?.get()?.let { context ->
                val resId = context.resources.getIdentifier(
                    key,
                    "string",
                    context.packageName
                )
                return context.getString(resId)
            }
                ?: ServiceLocator.instance
                    ?.let { it.locate<Logger?>(COMMON_LOGGER) ?: Logger }
                    ?.debug { "WeakReference null." }
        } catch (e: Throwable) {
            logger.warn(e)
        }

        return null
    }

    override fun get(key: Int): String? {

        return getString(key)
    }

    override fun get(key: String): String? {

        return getString(key)
    }
}
