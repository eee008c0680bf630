/*
 * Derives the configuration list, the loading flag and the on-screen update flag from the
 * interaction configuration slice through createSafeSelector. The object repeats them as static
 * members. All three go through one root selector that substitutes a default state, so before the
 * reducer has run they yield an empty list and false.
 */
package com.zalbetia.mxo.internal.interactions

import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.reselect.Selector
import com.zalbetia.mxo.internal.state.reselect.safe.createSafeSelector

/**
 * Never yields null, so the derived selectors need no null checks.
 */
private val interactionConfigurationRoot: Selector<ThunderheadState, InteractionConfigurationState> =
    Selector { it.getInteractionConfigurationState() ?: InteractionConfigurationState() }

internal val selectInteractionConfigurations: Selector<ThunderheadState, List<InteractionConfiguration>> =
    interactionConfigurationRoot.createSafeSelector { it.interactionConfigurations }

internal val selectDesignTimeIsInteractionConfigLoading: Selector<ThunderheadState, Boolean> =
    interactionConfigurationRoot.createSafeSelector { it.isLoading }

internal val selectDesignTimeIsUpdatingOnScreenInteractions: Selector<ThunderheadState, Boolean> =
    interactionConfigurationRoot.createSafeSelector { it.isUpdatingOnScreenInteractions }

/**
 * The same selectors for Java callers and for callers that qualify them by this name.
 */
internal object InteractionConfigurationSelectors {
    /**
     * JvmStatic gives Java a static getter, so Java code needs no INSTANCE.
     */
    @JvmStatic
    val selectInteractionConfigurations =
        com.zalbetia.mxo.internal.interactions.selectInteractionConfigurations

    @JvmStatic
    val selectDesignTimeIsInteractionConfigLoading =
        com.zalbetia.mxo.internal.interactions.selectDesignTimeIsInteractionConfigLoading

    @JvmStatic
    val selectDesignTimeIsUpdatingOnScreenInteractions =
        com.zalbetia.mxo.internal.interactions.selectDesignTimeIsUpdatingOnScreenInteractions
}
