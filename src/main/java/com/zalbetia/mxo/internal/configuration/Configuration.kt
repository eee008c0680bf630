/*
 * Serializable holder of an optional site key, touchpoint and thinstance, with mode defaulting to
 * USER.
 */
package com.zalbetia.mxo.internal.configuration

import kotlinx.serialization.Serializable

@Serializable
internal data class Configuration(
    val siteKey: SiteKey? = null,
    val touchpoint: Touchpoint? = null,
    val thinstance: Thinstance? = null,
    val mode: Mode = Mode.USER
) {
}
