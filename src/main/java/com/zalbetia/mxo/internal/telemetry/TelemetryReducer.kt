/*
 * Keeps TelemetryState inside the map-based ThunderheadState under the class's simple name and
 * reduces telemetry actions into it. addTelemetryReducer wraps the builder's current combined
 * reducer: earlier reducers run first, then the telemetry slice is recomputed from their result.
 * The extension property reads and writes the same key, and a null receiver reads as null and
 * ignores writes.
 */
package com.zalbetia.mxo.internal.telemetry

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

internal val telemetryStateName: String = TelemetryState::class.java.simpleName

internal var ThunderheadState?.telemetryState: TelemetryState?
    get() = this?.items?.get(telemetryStateName) as? TelemetryState
    set(value) {
        this?.set(telemetryStateName, value)
    }

internal fun CombinedReducerBuilder.addTelemetryReducer() {
    val key = telemetryStateName
    val nextReducer = telemetryReducer()

    // Adding the same key twice throws IllegalArgumentException, so this may be called only once
    // per builder.
    require(seenKeys.add(key)) { "Key $key has already been added." }

    val lastReducer = combined
    combined = Reducer<ThunderheadState> { state, action ->
        val nextRootState = requireNotNull(lastReducer.invoke(state, action)) { "expected state returned for map based state" }
        nextRootState[key] = nextReducer(nextRootState.items[key] as? TelemetryState, action)
        nextRootState
    }
}

internal fun telemetryReducer(): Reducer<TelemetryState> {
    return Reducer { state, action ->
        when (action) {
            is TelemetryAction -> {
                // The first telemetry action on an absent slice starts from a default
                // TelemetryState. Non-telemetry actions return the slice unchanged, even when it
                // is null.
                val currentState = state ?: TelemetryState()
                when (action) {
                    is TelemetryAction.TelemetryUpdateFramework -> currentState.copy(
                        framework = action.framework,
                        frameworkVersion = action.frameworkVersion,
                        frameworkSdkVersion = action.frameworkSdkVersion
                    )
                    is TelemetryAction.TelemetryUpdateOrchestration -> currentState.copy(
                        gradleVersion = action.gradleVersion,
                        gradleAndroidVersion = action.gradleAndroidVersion,
                        gradleOrchestrationVersion = action.gradleOrchestrationVersion
                    )
                }
            }
            else -> state
        }
    }
}
