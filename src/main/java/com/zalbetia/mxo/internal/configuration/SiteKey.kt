/*
 * Wraps one string value serializably; the companion supplies a shared blank instance.
 */
package com.zalbetia.mxo.internal.configuration

import kotlinx.serialization.Serializable

@Serializable
internal data class SiteKey(
    val value: String
) {
    companion object {
        val EMPTY = SiteKey("")
    }
}
