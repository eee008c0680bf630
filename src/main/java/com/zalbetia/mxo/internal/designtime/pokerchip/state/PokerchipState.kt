package com.zalbetia.mxo.internal.designtime.pokerchip.state

/**
 * The pokerchip slice: whether the required permissions are being requested, whether drawing over
 * other apps was denied and whether the invalid-configuration message is open.
 */
internal data class PokerchipState(
    val isRequestingRequiredPermissions: Boolean = false,
    val isDrawOverPermissionDenied: Boolean = false,
    val isInvalidMessageOpen: Boolean = false,
)
