package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Represents the state of [ReleaseData] entities.
 */
internal data class ReleaseState(

    /**
     * Default releases are being loaded.
     */
    val isLoadingReleases: Boolean = false,

    /**
     * Default releases error [SystemCode], if any.
     */
    val loadingReleasesErrorCode: SystemCode? = null,

    /**
     * Default releases error [Throwable], if any.
     */
    val loadingReleasesError: Throwable? = null,

    /**
     * Currently loaded default releases or null if not loaded yet.
     */
    val loadedReleases: List<ReleaseData>? = null

)
