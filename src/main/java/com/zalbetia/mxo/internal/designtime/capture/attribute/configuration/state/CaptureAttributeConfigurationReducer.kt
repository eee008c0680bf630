/*
 * Keeps the capture attribute configuration being edited as one slot in the map-based
 * ThunderheadState, keyed by the state class's simple name. The extension property reads and
 * writes that slot, and addCaptureAttributeConfigurationReducer chains the slot's reducer after
 * the reducers the builder has already combined. The reducer turns each configuration action into
 * a copied state and creates a default state when the slot is empty, while ClearState empties the
 * slot by returning null.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state

import com.zalbetia.mxo.internal.state.CombinedReducerBuilder
import com.zalbetia.mxo.internal.state.Reducer
import com.zalbetia.mxo.internal.state.ThunderheadState

/**
 * The simple name of a named class is never null, so the non-null assertion holds, and this string
 * is the map key for the slot.
 */
@PublishedApi
internal val captureAttributeConfigurationStateName: String =
    CaptureAttributeConfigurationState::class.simpleName!!

/**
 * Reads give null when the receiver is null, the slot is absent or the slot holds another type;
 * writes on a null receiver do nothing.
 */
internal var ThunderheadState?.captureAttributeConfigurationState: CaptureAttributeConfigurationState?
    get() = this?.let { it.items[captureAttributeConfigurationStateName] as? CaptureAttributeConfigurationState }
    set(value) {
        this?.set(captureAttributeConfigurationStateName, value)
    }

fun CombinedReducerBuilder.addCaptureAttributeConfigurationReducer() {
    val key = captureAttributeConfigurationStateName
    val nextReducer = captureAttributeConfigurationReducer()
    // A second registration fails with IllegalArgumentException before combined is replaced, so
    // the builder keeps its earlier chain.
    require(seenKeys.add(key)) { "Key $key has already been added." }
    val lastReducer = combined
    // Runs the previously combined reducers first, then applies this reducer to its own slot of the map state.
    combined = Reducer { state, action ->
        val newState = requireNotNull(lastReducer.invoke(state, action)) { "expected state returned for map based state" }
        // The slot is cast safely, so a value of another type reaches the reducer as null, and an
        // update action then replaces it with a fresh default.
        newState.set(key, nextReducer.invoke(newState.items[key] as? CaptureAttributeConfigurationState, action))
        newState
    }
}

/**
 * Example: with an empty slot, UpdateCaptureAttributeName with a name gives a default state whose
 * captureAttribute has that name and default values everywhere else.
 */
internal fun captureAttributeConfigurationReducer(): Reducer<CaptureAttributeConfigurationState?> =
    Reducer { state, action ->
        val newState = when (val configurationAction = action as? CaptureAttributeConfigurationAction) {
            is CaptureAttributeConfigurationAction.UpdateCaptureAttributeElementType -> {
                (state ?: CaptureAttributeConfigurationState()).let {
                    // The nested copy changes one field of captureAttribute and keeps the others,
                    // unlike UpdateCaptureAttribute, which replaces the whole value.
                    it.copy(
                        captureAttribute = it.captureAttribute.copy(
                            elementType = configurationAction.elementType
                        )
                    )
                }
            }

            is CaptureAttributeConfigurationAction.UpdateCaptureAttributePath -> {
                (state ?: CaptureAttributeConfigurationState()).let {
                    it.copy(
                        captureAttribute = it.captureAttribute.copy(
                            path = configurationAction.pointPath
                        )
                    )
                }
            }

            is CaptureAttributeConfigurationAction.UpdateCaptureAttribute -> {
                (state ?: CaptureAttributeConfigurationState()).let { it.copy(captureAttribute = configurationAction.captureAttribute) }
            }

            is CaptureAttributeConfigurationAction.UpdateCaptureAttributeEnabled -> {
                (state ?: CaptureAttributeConfigurationState()).let {
                    it.copy(
                        captureAttribute = it.captureAttribute.copy(
                            enabled = configurationAction.enabled
                        )
                    )
                }
            }

            is CaptureAttributeConfigurationAction.UpdateExistingId -> {
                (state ?: CaptureAttributeConfigurationState()).let {
                    it.copy(
                        existingId = configurationAction.id
                    )
                }
            }

            is CaptureAttributeConfigurationAction.UpdateCaptureAttributeInteractionId -> {
                (state ?: CaptureAttributeConfigurationState()).let {
                    it.copy(
                        captureAttribute = it.captureAttribute.copy(
                            interactionId = configurationAction.interactionId
                        )
                    )
                }
            }

            is CaptureAttributeConfigurationAction.UpdateCaptureAttributeName -> {
                (state ?: CaptureAttributeConfigurationState()).let {
                    it.copy(
                        captureAttribute = it.captureAttribute.copy(
                            name = configurationAction.name
                        )
                    )
                }
            }

            is CaptureAttributeConfigurationAction.UpdateCaptureAttributeCustomerAttribute -> {
                (state ?: CaptureAttributeConfigurationState()).let {
                    // The chosen customer attribute sits beside captureAttribute, not inside it;
                    // captureAttributeConfigurationIsValid compares its id with the attribute's
                    // own id.
                    it.copy(
                        customerAttribute = configurationAction.customerAttribute
                    )
                }
            }

            CaptureAttributeConfigurationAction.ClearState -> {
                // Null empties the slot: the combined reducer writes it back, and reads return
                // null until an update action builds a new default.
                null
            }

            is CaptureAttributeConfigurationAction.SetOriginalCaptureAttribute -> {
                (state ?: CaptureAttributeConfigurationState()).let {
                    // This snapshot is the baseline that captureAttributeConfigurationIsValid
                    // measures edits against.
                    it.copy(
                        originalCaptureAttribute = configurationAction.captureAttribute
                    )
                }
            }

            else -> {
                when (action) {
                    is CaptureAttributeConfigurationAction.ClearState -> {
                        null
                    }

                    else -> {
                        // Actions not meant for this slot return the same state object unchanged.
                        state
                    }
                }
            }
        }

        newState
    }
