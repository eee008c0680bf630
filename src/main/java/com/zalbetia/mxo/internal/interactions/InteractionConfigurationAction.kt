/*
 * Actions for loading and saving interaction configurations. A fetch request leads to a success or
 * a failure that the reducer stores. A save leads to InteractionNameChanged or to an UpsertFailure
 * that is shown in a dialog. UpdateOnScreenInteractions sets a flag in the same state slice.
 */
package com.zalbetia.mxo.internal.interactions

import com.zalbetia.mxo.internal.data.Value
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.logging.SystemCode

internal sealed class InteractionConfigurationAction {

    data class FetchAllInteractionConfigurations(
        val workspaceId: Value?,
        val touchPointId: Value?
    ) : InteractionConfigurationAction()

    data class FetchAllSuccess(
        val interactionConfigurations: List<InteractionConfiguration>
    ) : InteractionConfigurationAction()

    data class FetchAllFailure(
        val systemCode: SystemCode,
        val cause: Throwable? = null,
        val thunderheadCode: Int? = null
    ) : InteractionConfigurationAction()

    /**
     * Carries no data, so every dispatch is the same object and is matched only by its type.
     */
    object InteractionNameChanged : InteractionConfigurationAction()

    data class UpsertInteractionConfiguration(
        val interactionConfiguration: InteractionConfiguration
    ) : InteractionConfigurationAction()

    data class UpsertFailure(
        val systemCode: SystemCode,
        val cause: Throwable? = null
    ) : InteractionConfigurationAction()

    data class UpdateOnScreenInteractions(
        val updatingOnScreenInteractions: Boolean
    ) : InteractionConfigurationAction()
}
