/*
 * Keeps the design-time capture activity configuration inside the shared ThunderheadState under
 * one key, and supplies the reducer that rebuilds it from actions. The builder extension registers
 * the reducer under the same key that the getter and setter use, so all three work on one slot.
 * The reducer applies each configuration action to a copy of the current state, starting from a
 * default state when there is none, and hands any other action's state back unchanged.
 */
package com.zalbetia.mxo.internal.designtime.capture.activity.state

import com.zalbetia.mxo.internal.designtime.capture.activity.state.CaptureActivityConfigurationAction.*
import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The key comes from the class name, so renaming CaptureActivityConfigurationState changes the key
 * that the state is stored and registered under.
 */
internal val captureActivityConfigurationStateName = CaptureActivityConfigurationState::class.simpleName!!

internal fun ThunderheadState?.getCaptureActivityConfigurationState(): CaptureActivityConfigurationState? {
    return this?.get<CaptureActivityConfigurationState?>(captureActivityConfigurationStateName)
}

/**
 * With a null receiver this call does nothing.
 */
internal fun ThunderheadState?.setCaptureActivityConfigurationState(
    value: CaptureActivityConfigurationState?
) {
    this?.set(captureActivityConfigurationStateName, value)
}

internal fun CombinedReducerBuilder.addCaptureActivityConfigurationReducer() {
    // This must use the same key as the accessors above, or the reducer's output would go to a
    // slot that getCaptureActivityConfigurationState never reads.
    addReducer(captureActivityConfigurationStateName, captureActivityConfigurationReducer())
}

/**
 * For an action of any other type the safe cast gives null, so the trailing elvis returns the
 * state unchanged. ClearState is the only branch that yields null, and that null also falls
 * through to the elvis, whose ClearState check keeps the result null instead of restoring the old
 * state.
 */
internal fun captureActivityConfigurationReducer() =
    Reducer<CaptureActivityConfigurationState> { state, action ->
        (action as? CaptureActivityConfigurationAction)?.let { configAction ->
            (state ?: CaptureActivityConfigurationState()).let {
                // Because this when is an expression with no else, it must cover every action
                // subtype, so a new action needs a branch here. Customer attribute, proposition
                // and activity type are kept both inside captureActivity and at the top level, and
                // their branches set both copies. existingId is kept only at the top level, and
                // the other fields only inside captureActivity.
                when (configAction) {
                    is ClearState -> null
                    is SetOriginalCaptureActivity -> it.copy(
                        captureActivityOriginal = configAction.captureActivity
                    )
                    is UpdateCaptureActivity -> it.copy(captureActivity = configAction.captureActivity)
                    is UpdateCaptureActivityName -> it.copy(
                        captureActivity = it.captureActivity.copy(
                            name = configAction.name
                        )
                    )
                    // A customer attribute and a proposition exclude each other.
                    is UpdateCaptureActivityCustomerAttribute -> it.copy(
                        captureActivity = it.captureActivity.copy(
                            proposition = null,
                            customerAttribute = configAction.customerAttribute
                        ),
                        proposition = null,
                        customerAttribute = configAction.customerAttribute
                    )
                    is UpdateCaptureActivityActivityType -> it.copy(
                        captureActivity = it.captureActivity.copy(activityType = configAction.activityType),
                        activityType = configAction.activityType
                    )
                    is UpdateCaptureActivityExistingId -> it.copy(
                        existingId = configAction.id,
                    )
                    is UpdateCaptureActivityProposition -> it.copy(
                        captureActivity = it.captureActivity.copy(
                            proposition = configAction.proposition,
                            customerAttribute = null
                        ),
                        proposition = configAction.proposition,
                        customerAttribute = null,
                    )
                    is UpdateCaptureActivityInteractionId -> it.copy(
                        captureActivity = it.captureActivity.copy(interactionId = configAction.interactionId)
                    )
                    is UpdateCaptureActivityCompletion -> it.copy(
                        captureActivity = it.captureActivity.copy(completion = configAction.completion)
                    )
                    is UpdateCaptureActivityPointType -> it.copy(
                        captureActivity = it.captureActivity.copy(activityPointType = configAction.activityPointType)
                    )
                    is UpdateCaptureActivityPath -> it.copy(
                        captureActivity = it.captureActivity.copy(path = configAction.pointPath)
                    )
                    is UpdateCaptureActivityEnabled -> it.copy(
                        captureActivity = it.captureActivity.copy(enabled = configAction.enabled)
                    )
                }
            }
        } ?: if (action is ClearState) null else state
    }
