/*
 * Installs or updates the Google Play Services security provider through ProviderInstaller. It
 * reports Success(true) when the install runs, and logs then wraps any exception as a Failure.
 */
package com.zalbetia.mxo.internal.security

import android.content.Context
import com.google.android.gms.security.ProviderInstaller
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.systemcodes.SystemCodeSecurity
import com.zalbetia.mxo.internal.toMxoException
import java.lang.ref.WeakReference

internal class AndroidSecurityManager(context: Context, private val logger: Logger) :
    SecurityManager {

    /**
     * Held weakly so this manager does not keep the Context alive; if it has been collected,
     * installation is skipped yet Success(true) is still returned.
     */
    private val weakContext: WeakReference<Context?> = WeakReference(context)

    override suspend fun updateSsl(): MXOResult<Boolean, MXOException> {
        return try {
            // Fails with an exception, caught below, when ProviderInstaller is not on the classpath.
            Class.forName("com.google.android.gms.security.ProviderInstaller")
            weakContext.get()?.let { ProviderInstaller.installIfNeeded(it) }
            MXOResult.Success(true)
        } catch (e: Exception) {
            logger.log(
                SystemCodeSecurity.SECURITY_UPDATE_SSL_FAILURE,
                e
            )
            MXOResult.Failure(e.toMxoException())
        }
    }
}
