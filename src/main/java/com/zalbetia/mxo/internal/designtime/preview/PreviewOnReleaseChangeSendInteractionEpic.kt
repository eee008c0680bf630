/*
 * Maps each successful release load to zero or more InteractionSend actions, one per interaction
 * the legacy resolver reports as visible. flatMapMerge(1) handles release loads one at a time, so
 * their emissions never interleave. The upstream work runs on the default dispatcher, and any
 * exception is logged through the located Logger or, failing that, Logger itself.
 */
package com.zalbetia.mxo.internal.designtime.preview

import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.configuration.ReleaseAction
import com.zalbetia.mxo.internal.configuration.selectAutomaticInteractionTrackingIsDisabled
import com.zalbetia.mxo.internal.configuration.sdkModeIsInPreview
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.legacy.ThunderheadContext
import com.zalbetia.mxo.internal.legacy.highlight.InteractionVisibilityResolver
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.interaction.Interaction
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import java.net.URI
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Whenever the release configurations are updated performs these steps:
 *
 * - Confirm that the SDK is in Preview and automatic interaction tracking is not disabled
 * - Asks the legacy `InteractionVisibilityResolver.getAvailableInteractions` for visible interactions
 * - Sends/Tracks any visible interactions
 */
internal fun previewSdkModeChangeSendInteractionEpic(
    coroutineDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> = Epic { serviceLocator, actions, getState ->
    actions.filterIsInstance<ReleaseAction.ReleasesLoadSuccess>()
        .flatMapMerge(1) {
            flow<InteractionAction.InteractionSend> {
                // State is read when the inner flow is collected, so the checks use state from
                // that moment rather than from subscription time.
                val currentState = getState.invoke()
                if (!sdkModeIsInPreview(currentState) || selectAutomaticInteractionTrackingIsDisabled(currentState)) {
                    // Ending the inner flow here means this release load produces no actions.
                    return@flow
                }

                val activity = selectActivityLifecycleResumedActivity(currentState)

                val thunderheadContext =
                    serviceLocator.locate(ServiceLocatorKeyLegacy.LEGACY_MXO_CONTEXT) as? ThunderheadContext
                // A missing context is only logged; the resolver is still called, with null
                // interaction views.
                if (thunderheadContext == null) {
                    (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
                        SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                        null,
                        ThunderheadContext::class.simpleName
                    )
                }

                // Each returned string goes through the URI constructor, which throws
                // URISyntaxException on a malformed value; the catch below then logs it.
                val availableInteractions = InteractionVisibilityResolver.getAvailableInteractions(
                    activity,
                    thunderheadContext?.interactionViews,
                )
                // Actions are emitted in the resolver's list order; an empty list emits nothing.
                availableInteractions
                    .map { InteractionAction.InteractionSend(Interaction(URI(it))) }
                    .forEach { emit(it) }
            }
        }
        .catch { exception ->
            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                .error(exception)
        }
        .flowOn(coroutineDispatchers.default)
}
