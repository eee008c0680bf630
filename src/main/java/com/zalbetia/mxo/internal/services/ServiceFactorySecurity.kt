/*
 * Supplies the security manager for the security key, building an AndroidSecurityManager from the
 * located context and logger.
 */
package com.zalbetia.mxo.internal.services

import android.content.Context
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.security.AndroidSecurityManager
import com.zalbetia.mxo.internal.security.SecurityManager
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyPhoneConfiguration.PHONE_CONFIGURATION_CONTEXT
import com.zalbetia.mxo.internal.services.ServiceLocatorKeySecurity.SECURITY

internal class ServiceFactorySecurity(private val serviceLocator: ServiceLocator) : ServiceLocator.ServiceFactory {
    /**
     * Keys of another type cast to null and produce nothing.
     */
    override fun create(key: ServiceLocator.Key): Any? =
        when (key as? ServiceLocatorKeySecurity) {
            SECURITY -> getSecurityManager()
            null -> null
        }

    /**
     * The logger is resolved first, defaulting to Logger, but the manager is only built when a
     * context is registered; otherwise the result is null.
     */
    private fun getSecurityManager(): SecurityManager? =
        ((serviceLocator?.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger).let {
            (serviceLocator?.locate(PHONE_CONFIGURATION_CONTEXT) as? Context)?.let { context ->
                AndroidSecurityManager(context, it)
            }
        }
}
