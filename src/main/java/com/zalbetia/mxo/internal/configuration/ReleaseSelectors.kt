/*
 * Derives release facts from ThunderheadState by chaining selectors: a root selector reads the
 * release state, a second pulls its loaded list, and every other selector builds on those two.
 * Lookups pick the first release matching a type or the current SDK mode, and the Boolean
 * selectors turn missing data into a plain flag, so callers get non-null answers even before
 * releases load.
 */
@file:JvmName("ReleaseSelectors")

package com.zalbetia.mxo.internal.configuration

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector
import com.zalbetia.mxo.internal.state.reselect.unsafe.createUnsafeSelector

// Defines the [Selector]s for [ReleaseState].

private val releaseStateRoot: Selector<ThunderheadState, ReleaseState?> = Selector { state ->
    state?.releaseState
}

/**
 * Null both when there is no release state and when releases are not loaded yet, so later
 * selectors treat the two cases alike.
 */
private val selectReleasesLoaded: Selector<ThunderheadState, List<ReleaseData>?> =
    createUnsafeSelector(
        releaseStateRoot
    ) { releaseState ->
        releaseState?.loadedReleases
    }

val selectReleasesAreLoading: Selector<ThunderheadState, Boolean> = createSafeSelector(
    releaseStateRoot
) { releaseState ->
    releaseState?.isLoadingReleases ?: false
}

val releasesAreNullOrEmpty: Selector<ThunderheadState, Boolean> = createSafeSelector(
    selectReleasesLoaded
) { releases ->
    releases.isNullOrEmpty()
}

/**
 * Returns the first release whose getSdkMode() equals the current mode, so if two releases share a
 * mode the earlier one wins; null if the list is missing or nothing matches.
 */
internal val releaseCurrentlySelected: Selector<ThunderheadState, ReleaseData?> = createUnsafeSelector(
    selectReleasesLoaded,
    selectSdkMode
) { releases: List<ReleaseData>?, mode: SdkMode ->
    releases?.firstOrNull { it.getSdkMode() == mode }
}

/**
 * Falls back to an empty string when no release is selected or its id is null.
 */
val releaseCurrentlySelectedIdRaw: Selector<ThunderheadState, String> = createSafeSelector(
    releaseCurrentlySelected
) { releaseData ->
    releaseData?.id?.toString()?.orEmpty() ?: ""
}

internal val releaseCurrentlySelectedId: Selector<ThunderheadState, Value?> = createUnsafeSelector(
    releaseCurrentlySelected
) { releaseData ->
    releaseData?.id
}

/**
 * Only the first release of this type counts, and later ones are ignored.
 */
internal val releaseInTheWorks: Selector<ThunderheadState, ReleaseData?> = createUnsafeSelector(
    selectReleasesLoaded
) { releases ->
    releases?.firstOrNull { it.releaseType == ReleaseType.IN_THE_WORKS }
}

internal val releaseLaunchPad: Selector<ThunderheadState, ReleaseData?> = createUnsafeSelector(
    selectReleasesLoaded
) { releases ->
    releases?.firstOrNull { it.releaseType == ReleaseType.LAUNCHPAD }
}

internal val releaseLive: Selector<ThunderheadState, ReleaseData?> = createUnsafeSelector(
    selectReleasesLoaded
) { releases ->
    releases?.firstOrNull { it.releaseType == ReleaseType.LIVE }
}

val releasesHasLaunchpad: Selector<ThunderheadState, Boolean> = createSafeSelector(
    releaseLaunchPad
) { launchPad ->
    launchPad != null
}

val releasesHasInTheWorks: Selector<ThunderheadState, Boolean> = createSafeSelector(
    releaseInTheWorks
) { inTheWorks ->
    inTheWorks != null
}

val releasesHasLive: Selector<ThunderheadState, Boolean> = createSafeSelector(
    releaseLive
) { live ->
    live != null
}
