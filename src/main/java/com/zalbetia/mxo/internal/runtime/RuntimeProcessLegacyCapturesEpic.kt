/*
 * Turns each successful interaction send result from the action stream into a cached legacy
 * response on the legacy context. Filtering and unwrapping the success data run on the default
 * dispatcher. Building and caching the response runs on the main dispatcher, because each `flowOn`
 * moves only the operators above it, back to the previous `flowOn`. Each handled result maps to
 * `EpicAction.NOOP`, so the epic dispatches nothing further. An exception is logged in `catch`,
 * after which the flow completes and stops handling later actions.
 */
package com.zalbetia.mxo.internal.runtime

import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.legacy.ThunderheadContext
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.network.http.HttpResponseCode
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction
import com.zalbetia.mxo.internal.runtime.interaction.objects.BaseResponse
import com.zalbetia.mxo.internal.runtime.interaction.objects.Captures
import com.zalbetia.mxo.internal.runtime.interaction.objects.Optimizations
import com.zalbetia.mxo.internal.runtime.interaction.objects.Trackers
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Capture incoming `BrandInteractionData` from a successful `InteractionAction#InteractionSendResult` action and pass the captured
 * data to `ThunderheadContext` to be provided to legacy methods.
 */
internal fun runtimeProcessLegacyCapturesEpic(coroutineDispatchers: CoroutineDispatchers) = Epic<ThunderheadState> { serviceLocator, action, _ ->
    action
        .filterIsInstance<InteractionAction.InteractionSendResult>()
        .mapNotNull { it.brandInteractionData as? BrandInteractionData.SuccessInteractionData }
        .flowOn(coroutineDispatchers.default)
        .onEach { success ->
            val thunderheadContext = serviceLocator.locate(ServiceLocatorKeyLegacy.LEGACY_MXO_CONTEXT) as? ThunderheadContext
            // When no legacy context is registered, the error is logged through the located
            // logger, or through the `Logger` companion if none is found, and this result is
            // skipped.
            if (thunderheadContext == null) {
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).log(
                    SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                    null,
                    ThunderheadContext::class.simpleName
                )
                return@onEach
            }

            // A result whose interaction has no URI path is dropped without logging. The path is
            // used both as the cache key and as the last `BaseResponse` argument.
            val brandInteraction = success.interaction.uri?.path ?: return@onEach
            val tid = success.tid.value

            // Each activity point becomes one `Trackers` entry with its id as a string and a
            // nullable path, so an empty list gives an empty array.
            val trackers = success.captureActivityPoints.map { Trackers(it.id.toString(), it.path?.value) }.toTypedArray()

            // Attribute points map the same way into `Captures`.
            val captures = success.captureAttributePoints.map { Captures(it.id.toString(), it.path?.value) }.toTypedArray()

            // Each optimization point is copied field by field, and only `path` and `responseId`
            // may be null.
            val optimizations = success.optimizationPoints.map {
                Optimizations().apply {
                    data = it.data.value
                    dataMimeType = it.mimeType.value
                    directives = it.directive.value
                    path = it.path?.value
                    responseId = it.responseId?.value
                }
            }.toTypedArray()

            // The cached response carries the 200 OK code, the interaction's tid and the literal
            // "trace" alongside the three arrays.
            thunderheadContext.cacheTrackInteractionResponse(
                brandInteraction,
                BaseResponse(
                    HttpResponseCode.CODE_200_OK.value,
                    tid,
                    trackers,
                    captures,
                    optimizations,
                    "trace",
                    brandInteraction
                )
            )
        }
        .flowOn(coroutineDispatchers.main)
        .map { EpicAction.NOOP }
        .catch {
            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(it)
        }
        .flowOn(coroutineDispatchers.default)
}
