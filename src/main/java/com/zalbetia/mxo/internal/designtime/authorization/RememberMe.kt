/*
 * Declares a suspendable contract for reading and setting a remember-me flag, scoped by an
 * optional site key and thinstance.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance

internal interface RememberMe {

    data class Specification(
        val rememberMe: Boolean? = null,
        val siteKey: SiteKey?,
        val thinstance: Thinstance?
    )

    suspend fun isTrue(specification: Specification): Boolean

    suspend fun setRememberMe(specification: Specification)
}
