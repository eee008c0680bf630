/*
 * Turns each state into the nullable value from IdentitySelectors.selectIdentityTidRaw and emits
 * it as is, so absent values reach downstream as null rather than being skipped.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import com.zalbetia.mxo.internal.identity.IdentitySelectors
import com.zalbetia.mxo.internal.state.ThunderheadState

import kotlinx.coroutines.flow.FlowCollector

internal class TidMapCollector<in T : ThunderheadState>(
    private val collector: FlowCollector<String?>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(IdentitySelectors.selectIdentityTidRaw(value))
    }
}
