/*
 * Turns each attribute-dependent capture action into a tracking request for the matching activity
 * point. The epic reads the most recent interaction result from state and needs it to be a
 * successful brand response for the same interaction. It then finds the attribute point whose id
 * equals the action's capture id, and the first activity point with that attribute's path. A match
 * is emitted as an InteractionSendProperties action keyed by the activity id, and every other case
 * drops the action. Mapping runs on the default dispatcher, and an error is logged before the flow
 * completes.
 */
package com.zalbetia.mxo.internal.runtime.capture.activity

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.Properties
import com.zalbetia.mxo.internal.runtime.capture.CaptureAction
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction
import com.zalbetia.mxo.internal.runtime.interaction.interactionLastResult
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

private const val NO_VALUE_FOR_TRACK_PROPERTY = ""

/**
 * Triggers a TRACK for an Activity if the specified Attribute is also captured.
 *
 * @hide
 */
internal fun captureActivityDependentUponAttributeEpic(coroutineDispatchers: CoroutineDispatchers): Epic<ThunderheadState> {
    // getState is called once per action, so each action is checked against the state current when
    // it arrives.
    return Epic<ThunderheadState> { serviceLocator, actions, getState ->
        actions
            .filterIsInstance<CaptureAction.CaptureActivityDependentUponAttribute>()
            .mapNotNull { action ->
                when (val interactionMostRecentResult = interactionLastResult(getState())) {
                    // With no recorded result there is nothing to match against, so mapNotNull
                    // drops the action.
                    null -> null
                    else -> {
                        val customerInteractionData = interactionMostRecentResult.first
                        when (val interactionData = interactionMostRecentResult.second) {
                            is BrandInteractionData.SuccessInteractionData -> {
                                // A result for a different interaction holds unrelated capture
                                // points, so the action is ignored.
                                if (customerInteractionData.interaction != action.interaction) {
                                    null
                                } else {
                                    // Find the path for the attribute that we depend upon
                                    val attributePoint = interactionData.captureAttributePoints
                                        .filter { point -> point.path != null && point.id != null }
                                        .firstOrNull { point -> point.id == action.captureId }

                                    // Find the activity & path
                                    val activityPointId = attributePoint?.path?.let { path ->
                                        interactionData.captureActivityPoints.firstOrNull { point ->
                                            point.path?.equals(path) == true
                                        }?.id
                                    }

                                    when {
                                        // For example, an attribute point with the action's id and
                                        // path "/a", plus an activity point with id 12 and path
                                        // "/a", yields a single property keyed "12", sent for the
                                        // response's interaction.
                                        activityPointId != null -> {
                                            val trackingProperty = mapOf(activityPointId.toString() to NO_VALUE_FOR_TRACK_PROPERTY)
                                            InteractionAction.InteractionSendProperties(
                                                interactionData.interaction,
                                                Properties(trackingProperty)
                                            )
                                        }
                                        else -> {
                                            // No activity point matches the attribute's path
                                            null
                                        }
                                    }
                                }
                            }
                            else -> null
                        }
                    }
                }
            }.flowOn(coroutineDispatchers.default)
            .catch { throwable ->
                val logger = (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger) ?: Logger
                // Logger itself serves as the fallback when the locator returns nothing of type
                // Logger. After catch handles the error, this flow completes and emits nothing
                // further.
                logger.error(throwable)
            }
    }
}
