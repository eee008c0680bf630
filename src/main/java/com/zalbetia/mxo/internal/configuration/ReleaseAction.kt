package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * These are all the possible actions that can occur when loading releases. They are used to update
 * the releases state from its initial state to a new state, hence called state actions.
 */
internal sealed class ReleaseAction {

    /**
     * Begin a new [ReleasesLoad] side effect. The side effect continues until it issues a
     * [ReleasesLoadSuccess] or [ReleasesLoadFailure].
     */
    object ReleasesLoadStart : ReleaseAction()

    /** Side effect that begins when [ReleasesLoadStart] is received. */
    object ReleasesLoad : ReleaseAction()

    /** Side effects when releases load successfully. */
    data class ReleasesLoadSuccess(val releases: List<ReleaseData>) : ReleaseAction()

    /** Side effects when releases fail to load. */
    data class ReleasesLoadFailure(
        val systemCode: SystemCode,
        val throwable: Throwable,
    ) : ReleaseAction()
}
