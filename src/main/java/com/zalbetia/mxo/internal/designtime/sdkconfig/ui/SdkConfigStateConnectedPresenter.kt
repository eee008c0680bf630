package com.zalbetia.mxo.internal.designtime.sdkconfig.ui

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.configuration.SiteKey
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.sdkconfig.state.SdkConfigAction
import com.zalbetia.mxo.internal.designtime.sdkconfig.state.isSdkConfigSitekeyValid
import com.zalbetia.mxo.internal.designtime.sdkconfig.state.sdkConfigDirtyChanges
import com.zalbetia.mxo.internal.designtime.sdkconfig.state.selectSdkConfigSiteKey
import com.zalbetia.mxo.internal.designtime.sdkconfig.state.selectSdkConfigThinstance
import com.zalbetia.mxo.internal.designtime.sdkconfig.state.selectSdkConfigTouchpoint
import com.zalbetia.mxo.internal.designtime.sdkconfig.state.sdkConfigUpdate
import com.zalbetia.mxo.internal.designtime.ui.menu.MenuAction
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowError
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.ui.components.menu.MenuItem
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A [SdkConfigPresenter] implementation that is connected to a [FlowStore] to dispatch [Action]s
 * to those state changes.
 *
 * Typically, this instance will represent the typical interaction between the Presenter and the
 * rest of the Thunderhead instances, which includes the global redux store.
 *
 * [epicDispatchers]: The set of [CoroutineDispatcher]s to use.
 * [logger]: The [Logger] instance to use for logging.
 * [store]: The global Thunderhead state store.
 */
internal class SdkConfigStateConnectedPresenter(
    internal val store: FlowStore<ThunderheadState>,
    epicDispatchers: CoroutineDispatchers,
    logger: Logger
) : UiPresenterBase<SdkConfigView>(epicDispatchers, logger), SdkConfigPresenter {

    override fun onSiteKeyChanged(siteKey: SiteKey?) {
        store.dispatch(
            action = SdkConfigAction.SetSiteKey(
                siteKey = siteKey
            )
        )
    }

    /**
     * Attempts to set up the Menu in the Design-Time UI for this View.
     */
    private fun setupMenu() {
        try {
            // The submit item starts enabled only if the current site key is valid. The validity
            // collector in attach updates it when validity changes.
            store.dispatch(
                action = MenuAction.UpdateMenuItems(
                    listOf(
                        MenuItem(
                            stringRes = R.string.th_icon_check,
                            enabled = isSdkConfigSitekeyValid(store.state),
                            onSubmit = { onSubmit() }
                        )
                    )
                )
            )
        } catch (t: Throwable) {
            // Errors are logged and then shown as a UI message instead of being rethrown, so a
            // menu failure does not abort attach or reattach.
            logger.error(t)

            // The error handler should ideally be an instance of a MXOException, but if not, we
            // just wrap it inside a MXOException so that we can handle it as UI message.
            (t as? MXOException)?.let(
                block = {
                    store.dispatch(messageShowError(it))
                }
            ) ?: store.dispatch(messageShowError(MXOException(t)))
        }
    }

    /**
     * Reattaching rebuilds the menu, because detach clears it. The validity collector is not
     * restarted here.
     */
    override fun reattach() {
        setupMenu()
    }

    override fun attach(theView: SdkConfigView) {
        super.attach(theView)

        try {
            // When this Presenter is attached, dispatch an action which configures the Design-Time
            // UI Menu for this View.
            setupMenu()

            // The version shown is a fixed string and is not read from the store.
            theView.setSdkVersion("1.3.0")

            // This reads the state once, so it only fills the initial values. Later store changes
            // are not pushed to these fields.
            store.state.let { state ->
                theView.setSiteKey(selectSdkConfigSiteKey(state))
                theView.setThinstance(selectSdkConfigThinstance(state))
                theView.setTouchpoint(selectSdkConfigTouchpoint(state))
            }

            // The collection runs in presenterScope, so it lives only as long as that scope. Any
            // failure in the flow is logged, and collection then stops.
            presenterScope.launch {
                try {
                    store.sharedFlow
                        .map { isSdkConfigSitekeyValid(it) }
                        .distinctUntilChanged()
                        .collect(SdkConfigStateConnectedPresenterAttachCollector(this@SdkConfigStateConnectedPresenter))
                } catch (t: Exception) {
                    logger.error(t)
                }
            }
        } catch (t: Exception) {
            // This catches Exception, not Throwable, so errors thrown synchronously during attach
            // are logged rather than propagated.
            logger.error(t)
        }
    }

    override fun detach() {
        super.detach()

        // When this Presenter is detached, clear any previous menu configurations.
        store.dispatch(MenuAction.UpdateMenuItems(emptyList()))
    }

    /**
     * The dirty changes must be read before ClearState is dispatched. Reversing the order would
     * send only the cleared state.
     */
    private fun onSubmit() {
        // The updated message is shown before the update is dispatched, so it appears whether or
        // not the update succeeds.
        view?.displayUpdatedMessage()

        // Get the changes made by the user to the state of the app.
        val sdkConfig = sdkConfigDirtyChanges(store.state)

        // Dispatch the SDK Dynamic Configuration to the Store where will synchronize any changes.
        store.dispatch(sdkConfigUpdate(configuration = sdkConfig))

        // After the dynamic configuration has been dispatched to the Store, clear out the "dirty"
        // state from the redux store.
        store.dispatch(SdkConfigAction.ClearState)
    }
}
