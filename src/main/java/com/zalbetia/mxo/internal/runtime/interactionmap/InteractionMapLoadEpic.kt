/*
 * Turns activity-resume, releases-loaded and SDK-mode-change actions into a load of the
 * interaction map from the local writable data source, emitting one success, failure or NOOP
 * action for each. For each of these actions it reads the current state to decide whether a load
 * is needed, then looks up the data source and retrieves the map by a key derived from that state.
 * Because of mapLatest, a newer incoming action cancels a retrieval still running for an older
 * one. The whole chain runs on the IO dispatcher.
 */
package com.zalbetia.mxo.internal.runtime.interactionmap

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.MXOResult
import com.zalbetia.mxo.internal.activitylifecycle.ActivityLifecycleAction
import com.zalbetia.mxo.internal.activitylifecycle.activityLifecycleAppWasInTheBackground
import com.zalbetia.mxo.internal.configuration.ReleaseAction
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.SdkModeAction
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.data.DataSourceKey
import com.zalbetia.mxo.internal.data.WritableDataSource
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyCommon
import com.zalbetia.mxo.internal.services.ServiceLocatorKeyInteractionMap
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.state.middleware.epic.Epic
import com.zalbetia.mxo.internal.state.middleware.epic.EpicAction
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCommon
import com.zalbetia.mxo.internal.systemcodes.SystemCodeInteractionMap
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * Given a specific set of conditions, dispatches a
 * [InteractionMapAction.InteractionMapLoadFailure] or [InteractionMapAction.InteractionMapLoadSuccess]
 * action to signal a load attempt of interactions.
 */
internal fun interactionMapLoadEpic(
    epicDispatchers: CoroutineDispatchers,
): Epic<ThunderheadState> = Epic<ThunderheadState> { serviceLocator, actions, getState ->
    val logger: Logger = serviceLocator.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER)
        ?: Logger.Companion

    actions
        .filter {
            // Listen for actions that may cause a load of interactions. Also allow pass through
            // for SDK purposes.
            it is ActivityLifecycleAction.ActivityLifecycleResumed
                    || it is ReleaseAction.ReleasesLoadSuccess
                    || it is SdkModeAction.SdkModeChange
        }.mapLatest {
            // State is read once per action so every selector below sees the same snapshot.
            val state = getState()

            val hasLoadedInteractions: Boolean = selectInteractionMapHasLoadedOnce
                .invoke(state)

            // Verify releases state is available for a call to load interactions.
            val canPerformLoad: Boolean = interactionMapCanPerformLoad
                .invoke(state)

            // If here for the activity resume event, then we only want to sync data if the app is
            // being resumed from the background. If here for the releases load success event,
            // then we force a sync of data, even if the app is in the foreground.
            val wasInBackground: Boolean = activityLifecycleAppWasInTheBackground
                .invoke(state)

            // A releases load success forces a load even while the app stays in the foreground, as
            // long as canPerformLoad holds.
            val isReleaseActionEvent = it is ReleaseAction.ReleasesLoadSuccess
            // Switching to RUNTIME mode triggers a load only before any map has loaded; for
            // example, a second RUNTIME change after a successful load yields NOOP.
            val isSdkRuntimeModeEvent = it is SdkModeAction.SdkModeChange
                    && it.sdkMode == SdkMode.RUNTIME && !hasLoadedInteractions

            // All three triggers are gated by canPerformLoad; for example, a resume from the
            // background while releases are not ready still yields NOOP.
            return@mapLatest if ((wasInBackground || isReleaseActionEvent || isSdkRuntimeModeEvent) && canPerformLoad) {
                val dataSource = serviceLocator
                    ?.locate<WritableDataSource<InteractionMap, DataSourceKey>>(
                        ServiceLocatorKeyInteractionMap.INTERACTION_MAP_LOCAL_SOURCE
                    )
                // A missing source is logged but does not stop the flow; the null result then
                // reaches the null branch of the when below.
                if (dataSource == null) {
                    (serviceLocator.locate<Logger>(ServiceLocatorKeyCommon.COMMON_LOGGER) ?: Logger.Companion)
                        .log(
                            SystemCodeCommon.ERROR_SERVICE_NOT_FOUND,
                            null,
                            WritableDataSource::class.simpleName
                        )
                }
                val result: MXOResult<InteractionMap?, MXOException>? = dataSource
                    ?.retrieve(
                        interactionMapPriorityDataSourceKey
                            .invoke(state)
                    )

                // A null result arises only when no data source was found, and it is reported as a
                // load failure.
                when (result) {
                    is MXOResult.Failure -> with(result) {
                        // The failure value may be null, so its system code, cause and message
                        // arguments are passed on as nullable.
                        logger.log(value?.systemCode, value?.cause, value?.messageArgs)
                        InteractionMapAction.InteractionMapLoadFailure(value?.systemCode, value?.cause)
                    }
                    is MXOResult.Success -> with(result) {
                        // The retrieved map, which may be null, is both logged and carried in the
                        // success action.
                        logger.log(SystemCodeInteractionMap.LOAD_INTERACTIONS_SUCCESS, null, value)
                        InteractionMapAction.InteractionMapLoadSuccess(value)
                    }
                    null -> InteractionMapAction.InteractionMapLoadFailure(
                        SystemCodeInteractionMap.LOAD_INTERACTIONS_FAILURE,
                        NullPointerException("InteractionMapDatasource")
                    )
                }
            } else {
                // NOOP is emitted so that every action passing the filter still produces exactly
                // one output.
                EpicAction.NOOP
            }
        }.catch { throwable: Throwable ->
            logger.error(throwable)
            // Any exception thrown upstream, whether by the selectors or the retrieval, becomes a
            // single load failure; catch then completes the flow, so this chain processes no later
            // actions.
            emit(
                InteractionMapAction.InteractionMapLoadFailure(
                    SystemCodeInteractionMap.LOAD_INTERACTIONS_FAILURE,
                    throwable
                )
            )
        }
        .flowOn(epicDispatchers.io)
}
