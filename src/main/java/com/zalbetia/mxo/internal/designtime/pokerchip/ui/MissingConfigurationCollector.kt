/*
 * Turns each ThunderheadState into the result of configurationHasMissingParameters and forwards
 * that Boolean downstream.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.configuration.configurationHasMissingParameters
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

internal class MissingConfigurationCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ThunderheadState> {

    /**
     * True here means at least one parameter is missing, so downstream consumers get the inverse
     * of "complete".
     */
    override suspend fun emit(value: ThunderheadState) =
        collector.emit(configurationHasMissingParameters.invoke(value))
}
