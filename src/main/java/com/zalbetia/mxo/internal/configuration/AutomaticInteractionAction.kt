/*
 * Sealed actions for automatic interaction tracking; the update case carries a full replacement
 * configuration.
 */
package com.zalbetia.mxo.internal.configuration

internal sealed class AutomaticInteractionAction {
    data class AutomaticInteractionUpdateConfiguration(
        val automaticInteractionTrackingConfiguration: AutomaticInteractionTrackingConfiguration
    ) : AutomaticInteractionAction()
}
