/*
 * Caches the pokerchip's login, loading, internet, configuration and mode values and decides from
 * them what a tap or long tap dispatches. attach starts ten deduplicated flows over
 * store.sharedFlow, each feeding a collector that is handed this presenter, which is why the
 * fields are public vars. tap and longTap read only these fields, so before any emission every
 * flag is false and both modes are null. Store calls are wrapped so exceptions are logged, not
 * thrown to the view.
 */
package com.zalbetia.mxo.internal.designtime.pokerchip.ui

import com.zalbetia.mxo.internal.configuration.SdkMode
import com.zalbetia.mxo.internal.configuration.sdkModeChange
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.login.directions.openLoginScreen
import com.zalbetia.mxo.internal.designtime.pokerchip.requestRequiredPermissions
import com.zalbetia.mxo.internal.designtime.preview.ui.PreviewUiAction
import com.zalbetia.mxo.internal.designtime.ui.message.messageUnconditionallyShowSystemCode
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeConfiguration
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Connects the pokerchip to the store: the flows of attach keep the flags below current and drive
 * the view; taps are turned into store dispatches.
 */
internal class PokerchipStateConnectedPresenter(
    private val store: FlowStore<ThunderheadState>,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers
) : UiPresenterBase<PokerchipView>(coroutineDispatchers, logger), PokerchipPresenter {

    var isLoggedIn: Boolean = false
    var isLoading: Boolean = false
    var hasInternet: Boolean = false
    var missingConfiguration: Boolean = false
    var validConfiguration: Boolean = false
    /**
     * Null until the mode flow delivers; null is neither a preview mode nor DESIGN_TIME_ON, so
     * with a valid configuration and login a tap then dispatches DESIGN_TIME_ON and a long tap
     * PREVIEW_WORKS.
     */
    var currentSdkMode: SdkMode? = null
    /**
     * Kept by PokerchipPreviousDesignTimeModeCollector; while null, longTap leaves preview for
     * DESIGN_TIME_ON.
     */
    var lastDesignTimeMode: SdkMode? = null

    override fun attach(theView: PokerchipView) {
        super.attach(theView)
        try {
            val states = store.sharedFlow
            // Inside launch, this is the CoroutineScope, so the presenter is captured first for
            // the collectors.
            val self = this
            // collect suspends until its flow ends, so each flow needs its own child coroutine;
            // all stop together when presenterScope is cancelled.
            presenterScope.launch {
                launch { AuthenticatedFlow(states).distinctUntilChanged().collect(LoggedInCollector(self)) }
                launch { MissingConfigurationFlow(states).distinctUntilChanged().collect(MissingConfigurationStateCollector(self)) }
                launch { PokerchipValidConfigurationFlow(states).distinctUntilChanged().collect(ValidConfigurationStateCollector(self)) }
                launch { PokerchipPreviousDesignTimeModeFlow(states).distinctUntilChanged().collect(PokerchipPreviousDesignTimeModeCollector(self)) }
                launch { PokerchipInternetFlow(states).distinctUntilChanged().collect(PokerchipInternetCollector(self)) }
                // distinctUntilChanged runs before filterNotNull, so a sequence A, null, A
                // delivers A twice; a null value never reaches the collector.
                launch { PokerchipActivityFlow(states).distinctUntilChanged().filterNotNull().collect(PokerchipActivityCollector(self)) }
                launch { PokerchipSdkModeFlow(states).distinctUntilChanged().collect(PokerchipSdkModeCollector(self)) }
                launch { PokerchipLoadingFlow(states).distinctUntilChanged().collect(PokerchipLoadingCollector(self)) }
                launch { PokerchipVisibleFlow(states).distinctUntilChanged().collect(VisibleViewCollector(self)) }
                launch { PokerchipDetachedFlow(states).distinctUntilChanged().filterNotNull().collect(PokerchipWindowAttachCollector(self)) }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun requestRequiredPermissions() {
        try {
            store.dispatch(requestRequiredPermissions())
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * An invalid configuration is reported; signed out, the login opens; signed in, a tap opens
     * the preview panel in a preview mode and otherwise turns design time on or off.
     */
    override fun tap() {
        try {
            when {
                // Checked first, so a tap during loading sends nothing, not even the configuration
                // message.
                isLoading -> Unit
                // Configuration is checked before login, so a signed-out user with a bad
                // configuration gets the message rather than the login screen. Example: before any
                // state arrives validConfiguration is false, so a tap shows INVALID_CONFIGURATION.
                !validConfiguration || missingConfiguration ->
                    store.dispatch(messageUnconditionallyShowSystemCode(SystemCodeConfiguration.INVALID_CONFIGURATION))
                !isLoggedIn -> store.dispatch(openLoginScreen())
                currentSdkMode in PREVIEW_MODES -> store.dispatch(PreviewUiAction.OpenPreviewPanel)
                currentSdkMode == SdkMode.DESIGN_TIME_ON -> store.dispatch(sdkModeChange(SdkMode.DESIGN_TIME_OFF))
                else -> store.dispatch(sdkModeChange(SdkMode.DESIGN_TIME_ON))
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * Signed in with a valid configuration, a long tap enters preview, or leaves it for the last
     * design-time mode.
     */
    override fun longTap() {
        try {
            if (isLoggedIn && validConfiguration && !missingConfiguration && !isLoading) {
                store.dispatch(
                    sdkModeChange(
                        if (currentSdkMode in PREVIEW_MODES) lastDesignTimeMode ?: SdkMode.DESIGN_TIME_ON
                        else SdkMode.PREVIEW_WORKS
                    )
                )
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    private companion object {
        val PREVIEW_MODES = setOf(SdkMode.PREVIEW_WORKS, SdkMode.PREVIEW_LIVE, SdkMode.PREVIEW_LAUNCHPAD)
    }
}
