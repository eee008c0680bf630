/*
 * Outer entitlement reply; the UserEntitlements values sit under data.attributes.
 */
package io.velbetia.gamechanger.videos2.streamline.viewmodels

data class UserEntitlementsResponse(
    val data: UserEntitlementData
)
