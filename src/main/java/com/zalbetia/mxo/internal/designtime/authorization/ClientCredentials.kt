/*
 * Holds a username, a password and an optional site key and thinstance, serializable through
 * kotlinx.serialization, and compares two credential sets by their site key and thinstance values
 * alone.
 */
package com.zalbetia.mxo.internal.designtime.authorization

import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.configuration.Thinstance
import kotlinx.serialization.Serializable

@Serializable
internal data class ClientCredentials(
    val username: Username,
    val password: Password,
    val siteKey: SiteKey? = null,
    val thinstance: Thinstance? = null,
) {
    /**
     * True only when both credentials carry a site key and a thinstance and both values match.
     */
    fun hasSiteKeyAndHost(other: ClientCredentials): Boolean {
        // Any missing field on either side returns false early, so two credentials that both lack
        // a site key never count as matching.
        val siteKey = siteKey?.value ?: return false
        val thinstance = thinstance?.value ?: return false
        val otherSiteKey = other.siteKey?.value ?: return false
        val otherThinstance = other.thinstance?.value ?: return false

        return siteKey == otherSiteKey && thinstance == otherThinstance
    }
}
