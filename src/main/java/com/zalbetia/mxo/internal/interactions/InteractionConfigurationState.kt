/*
 * Holds the fetched configurations and two flags; the defaults are the state the reducer starts
 * from.
 */
package com.zalbetia.mxo.internal.interactions

import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration

internal data class InteractionConfigurationState(
    val interactionConfigurations: List<InteractionConfiguration> = emptyList(),
    val isLoading: Boolean = false,
    val isUpdatingOnScreenInteractions: Boolean = false
)
