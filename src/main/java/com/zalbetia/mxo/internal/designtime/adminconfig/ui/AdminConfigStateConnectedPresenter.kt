/*
 * Connects the admin configuration screen to the store by turning UI events into store dispatches
 * and pushing state back into the view. Attaching the view sets up the menu, then starts a
 * coroutine in presenterScope that watches the store's shared state flow for the log-to-file flag.
 * Sharing logs runs in a coroutine that waits on the flow returned by the dispatch. Errors are
 * logged, and menu setup failures are also shown as error messages.
 */
package com.zalbetia.mxo.internal.designtime.adminconfig.ui

import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.adminconfig.directions.adminConfigNavigateToSdkConfig
import com.zalbetia.mxo.internal.designtime.adminconfig.state.AdminConfigAction
import com.zalbetia.mxo.internal.designtime.adminconfig.state.adminConfigShareLogFiles
import com.zalbetia.mxo.internal.designtime.adminconfig.state.selectIsLoggingToFile
import com.zalbetia.mxo.internal.designtime.ui.menu.MenuAction
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowError
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeAdminConfig
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class AdminConfigStateConnectedPresenter(
    private val store: FlowStore<ThunderheadState>,
    logger: Logger,
    epicDispatchers: CoroutineDispatchers,
) : UiPresenterBase<AdminConfigView>(epicDispatchers, logger), AdminConfigPresenter {

    override fun onSdkConfigClicked() {
        store.dispatch(adminConfigNavigateToSdkConfig())
    }

    override fun onShareLog() {
        try {
            // The dispatch result is cast to Flow<Boolean>, and firstOrNull suspends until it
            // emits once or completes empty. The value is discarded, so this only waits for the
            // share to finish.
            presenterScope.launch {
                try {
                    (store.dispatch(adminConfigShareLogFiles()) as Flow<Boolean>).firstOrNull()
                } catch (e: Throwable) {
                    logger.error(e)
                }
            }
        } catch (e: Exception) {
            // This catch covers only launching the coroutine; failures inside it are caught at the
            // inner catch.
            logger.error(e)
        }
    }

    override fun onLoggingChanged(enable: Boolean) {
        store.dispatch(AdminConfigAction.EnableLogToFile(enable))
    }

    override fun reattach() {
        // Reattaching only rebuilds the menu and does not start a second collection of the logging
        // flag.
        setupMenu()
    }

    override fun attach(theView: AdminConfigView) {
        super.attach(theView)
        try {
            setupMenu()

            presenterScope.launch {
                launch {
                    try {
                        // Because of distinctUntilChanged, setEnabled runs only when the flag
                        // changes. For example, states with true, true, false call it twice. The
                        // view?. call does nothing while no view is set.
                        store.sharedFlow.map { state ->
                            selectIsLoggingToFile(state)
                        }.distinctUntilChanged().collect {
                            view?.setEnabled(it)
                        }
                    } catch (e: Throwable) {
                        logger.error(e)
                    }
                }
            }
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    /**
     * Sets up the menu for this view.
     */
    private fun setupMenu() {
        try {
            // Do any menu actions here
            store.dispatch(MenuAction.UpdateMenuItems(listOf()))
        } catch (e: Throwable) {
            // Any other Throwable is wrapped, so messageShowError always gets an MXOException.
            logger.log(SystemCodeAdminConfig.UNHANDLED_EXCEPTION_THROWN, e)
            (e as? MXOException)?.let { store.dispatch(messageShowError(it)) }
                ?: store.dispatch(messageShowError(MXOException(e)))
        }
    }
}
