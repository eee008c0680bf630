/*
 * Serializable flag recording whether the app install was sent, defaulting false.
 */
package com.zalbetia.mxo.internal.runtime.appinstall

import kotlinx.serialization.Serializable

@Serializable
internal data class AppInstallData(
    val wasSent: Boolean = false
)
