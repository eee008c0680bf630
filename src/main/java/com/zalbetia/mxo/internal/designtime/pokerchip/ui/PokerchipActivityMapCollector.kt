/*
 * Maps each upstream value, treated as a ThunderheadState, through
 * selectActivityLifecycleResumedActivity and emits the result, which may be null, to the wrapped
 * collector.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import android.app.Activity
import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.state.ThunderheadState
import kotlinx.coroutines.flow.FlowCollector

class PokerchipActivityMapCollector<T : Any>(private val collector: FlowCollector<Activity?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every upstream value must be a ThunderheadState, or this cast throws ClassCastException
        // and ends the collection.
        collector.emit(selectActivityLifecycleResumedActivity(value as ThunderheadState))
    }
}
