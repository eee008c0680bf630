/*
 * The three release buttons switch to the matching preview mode, exit closes the panel and returns
 * to the remembered design-time mode, and dismiss and sdkSettings close the panel or open the
 * admin configuration. attach runs thirteen flows over store.sharedFlow, each in its own child
 * coroutine of presenterScope, with distinctUntilChanged so a collector only sees changes; the
 * public fields are the cache those collectors fill. Every dispatch is wrapped in a try/catch that
 * logs, so a failing store call never reaches the view.
 */
package com.zalbetia.mxo.internal.designtime.preview.ui

import android.app.Activity
import com.zalbetia.mxo.internal.configuration.ReleaseData
import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.sdkModeChange
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.adminconfig.directions.navigateToAdminConfig
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Connects the preview panel to the store: each flow of attach feeds one collector, which caches
 * the value here and pushes it to the view; the panel's buttons are dispatched back to the store.
 */
internal class StateConnectedPreviewPanelPresenter(
    private val store: FlowStore<ThunderheadState>,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers
) : UiPresenterBase<PreviewPanelView>(coroutineDispatchers, logger), PreviewPanelPresenter {

    var activity: Activity? = null
    var tid: String? = null
    var monitorUrl: String? = null
    var panelVisibleInformation: PreviewPanelVisibleInformation? = null
    var sdkMode: SdkMode? = null
    /**
     * Read by exit; while null, exit returns to DESIGN_TIME_ON.
     */
    var previousDesignTimeMode: SdkMode? = null
    var logEnabled: Boolean = false
    var liveReleaseData: ReleaseData? = null
    var launchpadData: ReleaseData? = null

    override fun attach(theView: PreviewPanelView) {
        super.attach(theView)
        try {
            val states = store.sharedFlow
            // Each collection runs in its own child coroutine because collect suspends until its
            // flow ends; cancelling presenterScope stops them all.
            presenterScope.launch {
                // The activity comes first, so an open panel has its host when it is shown.
                launch { ActivityMapFlow(states).distinctUntilChanged().collect(ActivityCollector(this@StateConnectedPreviewPanelPresenter)) }
                // A new TidCollector is made for each value and a null tid is passed on as an
                // empty string; deduplication happens before that substitution, so a null tid
                // followed by an empty one reaches the collector as an empty string twice.
                launch { TidMapFlow(states).distinctUntilChanged().collect { TidCollector(this@StateConnectedPreviewPanelPresenter).emit(it ?: "") } }
                launch { MonitorUrlMapFlow(states).distinctUntilChanged().collect(MonitorUrlCollector(this@StateConnectedPreviewPanelPresenter)) }
                launch { VisibleInformationMapFlow(states).distinctUntilChanged().collect(VisibleInformationCollector(this@StateConnectedPreviewPanelPresenter)) }
                launch { SdkModeFlow(states).distinctUntilChanged().collect(SdkModeCollector(this@StateConnectedPreviewPanelPresenter)) }
                launch { SdkModeMapFlow(states).distinctUntilChanged().collect(PreviousDesignTimeModeCollector(this@StateConnectedPreviewPanelPresenter)) }
                launch { LogEnabledMapFlow(states).distinctUntilChanged().collect(LogEnabledCollector(this@StateConnectedPreviewPanelPresenter)) }
                launch { LiveReleaseFlow(states).distinctUntilChanged().collect(LiveReleaseDataCollector(this@StateConnectedPreviewPanelPresenter)) }
                launch { ReleaseLaunchPadFlow(states).distinctUntilChanged().collect(LaunchpadDataCollector(this@StateConnectedPreviewPanelPresenter)) }
                launch { DisplayHeightMapFlow(states).distinctUntilChanged().collect(DisplayHeightCollector(this@StateConnectedPreviewPanelPresenter)) }
                launch { StatusBarHeightFlow(states).distinctUntilChanged().collect(StatusBarHeightCollector(this@StateConnectedPreviewPanelPresenter)) }
                launch { LoadingMapFlow(states).distinctUntilChanged().collect(LoadingCollector(this@StateConnectedPreviewPanelPresenter)) }
                launch { PreviewPanelOpenFlow(states).distinctUntilChanged().collect(PreviewPanelOpenCollector(this@StateConnectedPreviewPanelPresenter)) }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * The release buttons only dispatch the mode change and leave the panel open, unlike exit.
     */
    override fun selectInTheWorks() = changeMode(SdkMode.PREVIEW_WORKS)

    override fun selectLive() = changeMode(SdkMode.PREVIEW_LIVE)

    override fun selectLaunchpad() = changeMode(SdkMode.PREVIEW_LAUNCHPAD)

    /**
     * exit calls this first; because the exception is caught here, a failed close still lets exit
     * dispatch the mode change.
     */
    override fun dismiss() {
        try {
            store.dispatch(PreviewUiAction.ClosePreviewPanel)
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun sdkSettings() {
        try {
            store.dispatch(navigateToAdminConfig())
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * Leaves preview for the design-time mode it was entered from.
     */
    override fun exit() {
        dismiss()
        // Example: with previousDesignTimeMode DESIGN_TIME_OFF this dispatches ClosePreviewPanel
        // and then sdkModeChange(DESIGN_TIME_OFF).
        changeMode(previousDesignTimeMode ?: SdkMode.DESIGN_TIME_ON)
    }

    /**
     * Shared by the release buttons and exit; an exception from the dispatch is logged and
     * swallowed, so callers never see it.
     */
    private fun changeMode(mode: SdkMode) {
        try {
            store.dispatch(sdkModeChange(mode))
        } catch (e: Exception) {
            logger.error(e)
        }
    }
}
