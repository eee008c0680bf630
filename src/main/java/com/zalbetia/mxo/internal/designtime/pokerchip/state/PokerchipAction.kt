/*
 * Actions for the pokerchip permission flow: a request, its success or failure, and a recorded
 * denial of the draw-over permission.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.state

import com.zalbetia.mxo.internal.logging.SystemCode

internal sealed class PokerchipAction {
    object RequestRequiredPermissions : PokerchipAction()
    object RequestRequiredPermissionsSuccess : PokerchipAction()
    data class RequestRequiredPermissionsFailure(
        val systemCode: SystemCode? = null,
        val throwable: Throwable? = null
    ) : PokerchipAction()

    object DenyDrawOverPermission : PokerchipAction()
}
