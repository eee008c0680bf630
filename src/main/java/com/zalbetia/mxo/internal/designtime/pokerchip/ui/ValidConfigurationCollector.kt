/*
 * Combines two configuration checks on each ThunderheadState into one Boolean and forwards it to
 * the wrapped downstream collector.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.configuration.configurationHasMissingParameters
import com.zalbetia.mxo.internal.configuration.configurationIsValid
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Example: if the configuration passes validation but reports missing parameters, the emitted
 * value is false. Because && short-circuits, the missing-parameter check is skipped when
 * validation already fails.
 */
internal class ValidConfigurationCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<ThunderheadState> {

    // Valid only when the configuration passes validation and no parameter is missing.
    override suspend fun emit(value: ThunderheadState) =
        collector.emit(
            configurationIsValid.invoke(value) &&
                !configurationHasMissingParameters.invoke(value)
        )
}
