/*
 * Defines the closed set of app install actions: loading stored state, sending, their success or
 * failure results, and time updates; being sealed, a when over them needs no else branch.
 */
package com.zalbetia.mxo.internal.runtime.appinstall

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * All [AppInstall] related events should go through here.
 */
internal sealed class AppInstallAction {

    object AppInstallDelaySend : AppInstallAction() {
        /**
         * Singleton objects get no generated toString, so this prints the simple class name with
         * the hash code, falling back to the default when the name is unavailable.
         */
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    /**
     * Both fields are nullable, so a failure may carry a code, a throwable, both or neither.
     */
    data class AppInstallLoadFailure(
        val systemCode: SystemCode?,
        val error: Throwable?
    ) : AppInstallAction()

    object AppInstallLoadSent : AppInstallAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    data class AppInstallLoadSuccess(val appInstallSent: Boolean) : AppInstallAction()

    object AppInstallLoadTime : AppInstallAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    object AppInstallSend : AppInstallAction() {
        override fun toString(): String = this::class.simpleName?.let { "$it@${hashCode()}" } ?: super.toString()
    }

    data class AppInstallSendFailure(
        val systemCode: SystemCode?,
        val error: Throwable?
    ) : AppInstallAction()

    data class AppInstallSendSuccess(
        val siteKey: SiteKey,
        val thinstance: Thinstance
    ) : AppInstallAction()

    data class AppInstallUpdateTime(val appInstallTime: Long) : AppInstallAction()
}
