/*
 * Holds the UserEntitlements values under attributes, nested in UserEntitlementsResponse.data.
 */
package io.velbetia.gamechanger.videos2.streamline.viewmodels

import io.velbetia.gamechanger.videos2.streamline.models.UserEntitlements

data class UserEntitlementData(
    val attributes: UserEntitlements
)
