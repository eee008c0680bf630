package com.zalbetia.mxo.internal.runtime.optimization

import com.zalbetia.mxo.internal.configuration.selectConfigurationThinstance
import com.zalbetia.mxo.internal.configuration.sdkModeIsInDesignTime
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.legacy.Notification
import com.zalbetia.mxo.internal.legacy.NotificationManager
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.MimeType
import com.zalbetia.mxo.internal.runtime.assets.Asset
import com.zalbetia.mxo.internal.runtime.assets.mobileOptimizationAssetMarkup
import com.zalbetia.mxo.internal.runtime.interaction.BrandInteractionData
import com.zalbetia.mxo.internal.runtime.interaction.InteractionAction
import com.zalbetia.mxo.internal.serialization.commonJsonFormat
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyOptimization
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyRuntime
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyState
import com.zalbetia.mxo.internal.state.Store
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import kotlinx.coroutines.flow.*
import kotlinx.serialization.json.Json

/**
 * Registers legacy notifications from interaction results.
 *
 * This epic listens for [InteractionAction.InteractionSendResult] actions and extracts optimizations to
 * prepare [Notification] instances for the legacy engine.
 *
 * ### Workflow
 *
 * 1. It filters incoming actions for successful interaction responses.
 * 1. It ignores results that contain no optimization points or arrive while the SDK is in design time.
 * 1. It attempts to resolve an optimization component of type [NotificationManager] from the [ServiceLocator].
 * 1. It collects the assets of the optimization actions that have mobile optimization markup, using the [json] parser.
 * 1. It creates and registers legacy notifications for each valid asset.
 *
 * ### Conditions
 *
 * The epic ignores optimizations that:
 * - Have no path.
 * - Have no data.
 * - Are not of the JSON mime type.
 * - Have assets without mobile optimization markup.
 *
 * @param epicDispatchers The [CoroutineDispatchers] for coroutine execution.
 */
internal fun optimizationProcessLegacyNotificationsEpic(epicDispatchers: CoroutineDispatchers): Epic<ThunderheadState> = Epic { serviceLocator, actions, getState ->
    actions.filterIsInstance<InteractionAction.InteractionSendResult>()
        .mapNotNull { action -> action.brandInteractionData.let { if (it is BrandInteractionData.SuccessInteractionData) action to it else null } }
        .filter { (_, data) -> data.optimizationPoints.isNotEmpty() }
        .onEach { (action, brandInteractionData) ->
            val state: ThunderheadState = getState()

            // Notifications are never registered while the SDK is in design time; the result is
            // skipped but still mapped to NOOP downstream.
            when (sdkModeIsInDesignTime(state)) {
                true -> return@onEach
                else -> Unit
            }

            // Without a NotificationManager there is nowhere to register notifications, so the
            // error is logged (falling back to Logger.Companion when no logger is registered) and
            // this result is skipped; the flow keeps running for later results.
            val notificationManager: NotificationManager = serviceLocator.locate(ServiceLocatorKeyOptimization.OPTIMIZATION_LEGACY_NOTIFICATION_MANAGER) as? NotificationManager ?: run {
                (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, NotificationManager::class.simpleName)
                return@onEach
            }

            val store: Store<ThunderheadState> = serviceLocator.locate(ServiceLocatorKeyState.STORE) as? Store<ThunderheadState> ?: Store.EMPTY_STORE

            // Falls back to a parser built from the common JSON format when none is registered, so
            // the filters above can always parse.
            val json: Json = serviceLocator.locate(ServiceLocatorKeyRuntime.RUNTIME_JSON_FORMAT) as? Json ?: Json(commonJsonFormat()) {}

            // An interaction without a URI path, or a configuration without a thinstance, yields
            // no notifications, because every notification needs both values.
            val path: String = brandInteractionData.interaction.uri?.path ?: return@onEach

            val thinstance: String = selectConfigurationThinstance(state)?.value?.toString() ?: return@onEach

            // Only JSON optimization points with a non-empty path and data are parsed, and only
            // assets that carry mobile optimization markup are kept, so later steps never see
            // assets without markup.
            val assets: List<Asset> = brandInteractionData.optimizationPoints
                .filter { !it.path?.value.isNullOrEmpty() }
                .filter { it.data.value.isNotEmpty() }
                .filter { it.mimeType == MimeType.JSON }
                .flatMap { optimizationPoint -> optimizationPoint.actions(json) }
                .map { optimizationAssetAction -> optimizationAssetAction.asset }
                .filter { optimizationAsset -> optimizationAsset.mobileOptimizationAssetMarkup(json) != null }

            // An asset for which Notification.create returns null is dropped; the rest of the
            // assets are still registered.
            val notifications: List<Notification> = assets
                .mapNotNull { asset: Asset ->
                    val notification: Notification = Notification.create(
                        path,
                        asset,
                        thinstance
                    ) ?: return@mapNotNull null

                    // Automatic interactions make the notification depend on the screen; every
                    // notification shares the one located store, or the empty store when none is
                    // registered.
                    notification.store = store
                    notification.dependenceOnScreen = action.isAutomatic
                    notification
                }

            // Notifications are added one by one in asset order; an exception here reaches the
            // catch below, which logs it and ends the flow.
            notifications.forEach { notification -> notificationManager.addNotification(notification) }
        }
        .map { EpicAction.NOOP }
        .catch { exception ->
            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger.Companion).error(exception)
        }
        .flowOn(epicDispatchers.io)
}
