/*
 * Answers each FetchAllInteractionConfigurations action with exactly one FetchAll result action,
 * built from the design-time configurations stored for the action's workspace and touchpoint and
 * the interaction paths found on the resumed activity. Stored configurations are keyed by path and
 * matched against each path on screen. A matched path has its configuration fetched again by id,
 * while an unmatched path gets a new configuration upserted. Once the retrieval succeeds, any
 * failed call, null result or empty screen ends in FetchAllFailure, and otherwise the collected
 * configurations become FetchAllSuccess. An exception thrown anywhere upstream is logged and
 * turned into four actions that also leave design time, after which the flow completes.
 */
package com.zalbetia.mxo.internal.designtime

import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.activitylifecycle.selectActivityLifecycleResumedActivity
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SdkModeAction
import com.zalbetia.mxo.internal.configuration.Touchpoint
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.designtime.authorization.AuthorizationAction
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfiguration
import com.zalbetia.mxo.internal.designtime.interactions.InteractionConfigurationDataSourceKey
import com.zalbetia.mxo.internal.designtime.preview.ui.PreviewUiAction
import com.zalbetia.mxo.internal.designtime.workspace.Workspace
import com.zalbetia.mxo.internal.interactions.InteractionConfigurationAction
import com.zalbetia.mxo.internal.legacy.ThunderheadContext
import com.zalbetia.mxo.internal.legacy.highlight.InteractionVisibilityResolver
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.runtime.InteractionIdHelper
import com.zalbetia.mxo.internal.services.getDesigntimeInteractionConfigurationDataSource
import com.zalbetia.mxo.internal.services.ServiceLocator
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyLegacy
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteraction
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.random.Random

/**
 * Epic that loads the design time interaction configurations from the data source, keeps only the ones
 * mapped to a path on the current screen and upserts new InteractionConfigurations for the detected paths
 * that have none yet.
 *
 * @return An Epic as Flow of ThunderheadActions
 */
internal fun designTimeLoadInteractionConfigurationEpic(
    epicDispatchers: CoroutineDispatchers
): Epic<ThunderheadState> = Epic { serviceLocator, actions, state ->
    actions.filterIsInstance<InteractionConfigurationAction.FetchAllInteractionConfigurations>().map<_, Any> { action ->
        val writableDataSource = serviceLocator.getDesigntimeInteractionConfigurationDataSource()

        // With no writable data source nothing can be read or written, so this logs and fails at
        // once. If no Logger is registered under the common key, the call falls back to Logger
        // itself.
        if (writableDataSource == null) {
            (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger)
                .log(SystemCodeCommon.ERROR_SERVICE_NOT_FOUND, null, WritableDataSource::class.simpleName)

            return@map InteractionConfigurationAction.FetchAllFailure(
                systemCode = SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION
            )
        }

        val workspaceId = action.workspaceId.toString()
        val touchpointId = action.touchPointId.toString()

        if (workspaceId.isEmpty() || touchpointId.isEmpty()) {
            return@map InteractionConfigurationAction.FetchAllFailure(
                systemCode = SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION
            )
        }

        // Reads every configuration for the workspace and touchpoint pair, with the read running
        // on the io dispatcher.
        val dataSourceConfigurationsAsync = coroutineScope {
            async(epicDispatchers.io) {
                writableDataSource.retrieveAll(InteractionConfigurationDataSourceKey(workspaceId = Workspace.id(workspaceId), touchPointId = Touchpoint.id(touchpointId)))
            }
        }

        // Looks up the paths of the interactions available on the resumed activity in the current
        // state. The interaction views come from the legacy context in the global ServiceLocator,
        // and are null when that context is absent.
        val screenInteractionsPathAsync = coroutineScope {
            async {
                val thunderheadContext = ServiceLocator.instance
                    ?.locate(ServiceLocatorKeyLegacy.LEGACY_MXO_CONTEXT) as? ThunderheadContext
                InteractionVisibilityResolver.getAvailableInteractions(
                    selectActivityLifecycleResumedActivity.invoke(state()),
                    thunderheadContext?.interactionViews
                )
            }
        }

        val dataSourceConfigurationsResult = dataSourceConfigurationsAsync.await()

        // A failed retrieval keeps its own system code when it has one, and falls back to the
        // generic fetch error. thunderheadCode is that code's number, or null.
        return@map when (dataSourceConfigurationsResult) {
            is MXOResult.Failure -> InteractionConfigurationAction.FetchAllFailure(
                systemCode = dataSourceConfigurationsResult.value?.systemCode
                    ?: SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION,
                cause = dataSourceConfigurationsResult.value?.cause,
                thunderheadCode = dataSourceConfigurationsResult.value?.systemCode?.number
            )

            is MXOResult.Success -> {
                val designtimeConfigurations = mutableListOf<InteractionConfiguration>()
                // Seeded with 100, so the same sequence of fallback keys is produced on every run.
                val rand = Random(100)

                val screenInteractionsPath = screenInteractionsPathAsync.await()
                // A configuration with no path is keyed by a random number in string form. If two
                // configurations share a path, associateBy keeps the later one, so a path stored
                // twice resolves to its last entry.
                val dataSourceConfigurationsMap =
                    dataSourceConfigurationsResult.value.orEmpty().associateBy { it.path?.toASCIIString() ?: rand.nextInt().toString() }

                // Stops at the first upsert or retrieve that fails.
                var failedAction: InteractionConfigurationAction.FetchAllFailure? = null
                // Results are added in the order of the screen paths, so the success list follows
                // on-screen order rather than stored order.
                for (screenInteractionPath in screenInteractionsPath) {
                    val dataSourceConfiguration = dataSourceConfigurationsMap[screenInteractionPath]

                    // No stored configuration has this path, so a new one is made, with a name
                    // derived from the path.
                    if (dataSourceConfiguration == null) {
                        val newInteractionConfig = InteractionConfiguration.builder()
                            .withName(InteractionIdHelper.generateInteractionNameFromPath(screenInteractionPath))
                            .withPath(screenInteractionPath)
                            .build()

                        // The upsert uses the same workspace and touchpoint key as retrieveAll, so
                        // the new configuration belongs to the pair that was just read.
                        when (val resultFromUpsert = writableDataSource.upsert(InteractionConfigurationDataSourceKey(workspaceId = Workspace.id(workspaceId), touchPointId = Touchpoint.id(touchpointId)), newInteractionConfig)) {
                            is MXOResult.Failure -> {
                                failedAction = InteractionConfigurationAction.FetchAllFailure(
                                    systemCode = resultFromUpsert.value?.systemCode
                                        ?: SystemCodeInteraction.ERROR_UPSERTING_INTERACTION_CONFIGURATION,
                                    cause = resultFromUpsert.value?.cause,
                                    thunderheadCode = resultFromUpsert.value?.systemCode?.number
                                )
                                // Configurations already gathered are dropped, because only
                                // failedAction is returned.
                                break
                            }

                            is MXOResult.Success -> {
                                val value = resultFromUpsert.value

                                // A success carrying no configuration still counts as an upsert
                                // failure, so a null never reaches the result list.
                                if (value == null) {
                                    failedAction = InteractionConfigurationAction.FetchAllFailure(
                                        systemCode = SystemCodeInteraction.ERROR_UPSERTING_INTERACTION_CONFIGURATION
                                    )
                                    break
                                } else {
                                    designtimeConfigurations.add(value)
                                }
                            }
                        }
                    } else {
                        // This key carries the workspace and the stored configuration's id but no
                        // touchpoint, so the configuration is fetched again by id.
                        when (val resultFromRetrieve = writableDataSource.retrieve(InteractionConfigurationDataSourceKey(workspaceId = Workspace.id(workspaceId), interactionConfigurationId = dataSourceConfiguration.id))) {
                            is MXOResult.Failure -> {
                                failedAction = InteractionConfigurationAction.FetchAllFailure(
                                    systemCode = resultFromRetrieve.value?.systemCode
                                        ?: SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION,
                                    cause = resultFromRetrieve.value?.cause,
                                    thunderheadCode = resultFromRetrieve.value?.systemCode?.number
                                )
                                break
                            }

                            is MXOResult.Success -> {
                                val value = resultFromRetrieve.value

                                // A successful retrieve with no value is treated as a fetch error.
                                if (value == null) {
                                    failedAction = InteractionConfigurationAction.FetchAllFailure(
                                        systemCode = SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION
                                    )
                                    break
                                } else {
                                    designtimeConfigurations.add(value)
                                }
                            }
                        }
                    }
                }

                // With no paths on screen the loop never ran, so this is the only result. For
                // example, 5 stored configurations and 0 screen paths give
                // NO_INTERACTIONS_DETECTED.
                if (screenInteractionsPath.isEmpty()) {
                    failedAction = InteractionConfigurationAction.FetchAllFailure(
                        systemCode = SystemCodeInteraction.NO_INTERACTIONS_DETECTED
                    )
                }

                // For example, with 3 screen paths, of which 2 are stored and 1 is new, and every
                // call succeeding, the result is FetchAllSuccess with 3 configurations in screen
                // order.
                failedAction ?: InteractionConfigurationAction.FetchAllSuccess(designtimeConfigurations)
            }
        }
    }.catch { throwable ->
        (serviceLocator.locate(ServiceLocatorKeyCommon.COMMON_LOGGER) as? Logger ?: Logger).error(throwable)
        // The failure is emitted first, so any observer of FetchAllFailure sees it before the mode
        // change.
        emit(
            InteractionConfigurationAction.FetchAllFailure(
                systemCode = SystemCodeInteraction.ERROR_FETCHING_INTERACTION_CONFIGURATION,
                cause = throwable
            )
        )

        // After an exception the SDK turns design time off, clears the access token and closes the
        // preview panel. These three actions are emitted in that order.
        emit(SdkModeAction.SdkModeChange(SdkMode.DESIGN_TIME_OFF))
        emit(AuthorizationAction.UpdateAuthenticationAccessToken(null))
        emit(PreviewUiAction.ClosePreviewPanel)
    }.flowOn(
        context = epicDispatchers.io
    )
}
