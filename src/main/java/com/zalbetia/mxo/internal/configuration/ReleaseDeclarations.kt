/*
 * Maps a release's type to the preview mode the SDK runs in; in-the-works and archived share
 * PREVIEW_WORKS.
 */
package com.zalbetia.mxo.internal.configuration

internal fun ReleaseData.getSdkMode(): SdkMode {
    return when (releaseType) {
        ReleaseType.IN_THE_WORKS, ReleaseType.ARCHIVED -> SdkMode.PREVIEW_WORKS
        ReleaseType.LAUNCHPAD -> SdkMode.PREVIEW_LAUNCHPAD
        ReleaseType.LIVE -> SdkMode.PREVIEW_LIVE
    }
}
