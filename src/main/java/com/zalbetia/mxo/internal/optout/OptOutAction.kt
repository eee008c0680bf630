/*
 * Sealed set of opt-out actions: a fetch and a persist step, each with success and failure
 * outcomes, plus an update that carries a whole configuration.
 */
package com.zalbetia.mxo.internal.optout

import com.zalbetia.mxo.internal.logging.SystemCode

internal sealed class OptOutAction {
    object OptOutFetch : OptOutAction()
    data class OptOutFetchSuccess(val optOut: Boolean, val optOutCityCountryDetection: Boolean) :
        OptOutAction()

    data class OptOutFetchFailure(val systemCode: SystemCode, val throwable: Throwable) :
        OptOutAction()

    object OptOutPersist : OptOutAction()
    object OptOutPersistSuccess : OptOutAction()
    /**
     * The throwable may be null here, unlike the fetch failure, so a persist failure can carry
     * only a system code.
     */
    data class OptOutPersistFailure(val systemCode: SystemCode, val throwable: Throwable? = null) :
        OptOutAction()

    data class OptOutUpdate(val optOutConfiguration: OptOutConfiguration) : OptOutAction()
}
