/*
 * Connects the capture-attribute configuration screen to a shared FlowStore. UI callbacks become
 * dispatched actions, and state changes reach the view through collectors that map the state with
 * selectors and skip repeated values. On attach it installs a single check menu item, then
 * launches one coroutine that fetches an existing configuration by id and starts three collectors:
 * one for the menu's enabled flag, one for the selected customer attribute and one for the
 * configuration itself. Submitting the menu item upserts the configuration with its selected
 * customer attribute and navigates to a success screen with the returned pair. Detach clears the
 * configuration state and empties the menu.
 */
package com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.ui

import com.zalbetia.mxo.internal.Name
import com.zalbetia.mxo.internal.MXOException
import com.zalbetia.mxo.internal.coroutines.CoroutineDispatchers
import com.zalbetia.mxo.internal.designtime.R
import com.zalbetia.mxo.internal.designtime.capture.attribute.CaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.CaptureAttributeConfigurationAction
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.captureAttributeConfigurationFetchExisting
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.selectCaptureAttributeConfiguration
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.selectCaptureAttributeConfigurationExistingId
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.selectCaptureAttributeConfigurationSelectedCustomerAttribute
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.captureAttributeConfigurationIsValid
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.captureAttributeConfigurationUpsert
import com.zalbetia.mxo.internal.designtime.capture.attribute.configuration.state.captureAttributeNavigateToCustomerAttribute
import com.zalbetia.mxo.internal.designtime.capture.configurationsuccess.directions.navigateToCaptureConfigurationSuccess
import com.zalbetia.mxo.internal.designtime.customermetadata.CustomerAttribute
import com.zalbetia.mxo.internal.designtime.ui.menu.MenuAction
import com.zalbetia.mxo.internal.designtime.ui.menu.selectMenuItems
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowError
import com.zalbetia.mxo.internal.designtime.ui.message.messageShowSystemCode
import com.zalbetia.mxo.internal.log
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.state.FlowStore
import com.zalbetia.mxo.internal.state.ThunderheadState
import com.zalbetia.mxo.internal.systemcodes.SystemCodeCapture
import com.zalbetia.mxo.internal.ui.components.menu.MenuItem
import com.zalbetia.mxo.internal.ui.mvp.UiPresenterBase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * All state is read from the store through selectors, either as a snapshot from store.state or as
 * a stream from store.sharedFlow.
 */
internal class CaptureAttributeConfigurationStateConnectedPresenter(
    private val store: FlowStore<ThunderheadState>,
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger,
) : UiPresenterBase<CaptureAttributeConfigurationUiView>(coroutineDispatchers, logger),
    CaptureAttributeConfigurationUiPresenter {

    /**
     * Replaces the whole menu with one check item. Its enabled flag is computed once from the
     * current state, and observeMenuEnabled pushes later changes. Submitting it launches upsert in
     * presenterScope.
     */
    private fun setupMenu() {
        try {
            store.dispatch(
                MenuAction.UpdateMenuItems(
                    listOf(
                        MenuItem(
                            stringRes = R.string.th_icon_check,
                            enabled = captureAttributeConfigurationIsValid(store.state),
                            onSubmit = { upsert(this@CaptureAttributeConfigurationStateConnectedPresenter.presenterScope) }
                        )
                    )
                )
            )
        } catch (systemCodeException: Throwable) {
            logger.log(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION, systemCodeException)
            // The let block returns the dispatch result, so the generic system code is shown when
            // the throwable is not an MXOException, and also when dispatching its error message
            // yields null.
            if ((systemCodeException as? MXOException)?.let { store.dispatch(messageShowError(it)) } == null) {
                store.dispatch(messageShowSystemCode(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION))
            }
        }
    }

    /**
     * Only the menu is rebuilt here; the fetch and the collectors started by attach are not
     * relaunched.
     */
    override fun reattach() {
        setupMenu()
    }

    override fun attach(theView: CaptureAttributeConfigurationUiView) {
        super.attach(theView)
        try {
            // Runs before the coroutine, so a menu item already exists when observeMenuEnabled
            // looks up the first item.
            setupMenu()

            presenterScope.launch {
                try {
                    // Each helper launches its own child job and returns immediately, so the fetch
                    // does not hold back the observers. Failures inside those jobs are caught by
                    // the helpers, not by this try.
                    fetchConfiguration(this)
                    observeMenuEnabled(this)
                    observeSelectedCustomerAttribute(this)
                    observeConfiguration(this)
                } catch (mxo: MXOException) {
                    logger.log(mxo)
                } catch (throwable: Throwable) {
                    logger.log(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION, throwable)
                }
            }
        } catch (error: Throwable) {
            logger.log(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION, error)
            store.dispatch(messageShowSystemCode(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION))
        }
    }

    private fun upsert(scope: CoroutineScope): Job = scope.launch {
        try {
            // A missing configuration is turned into an MXOException carrying the upsert system
            // code, so the first catch below reports it.
            val configuration = selectCaptureAttributeConfiguration(store.state)
                ?: throw MXOException(NullPointerException("Capture Attribute Configuration"), SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE)
            val selectedCustomerAttribute = selectCaptureAttributeConfigurationSelectedCustomerAttribute(store.state)

            // The upsert dispatch result is cast to a Flow of the saved pair. first() suspends for
            // one emission and throws NoSuchElementException if the flow completes empty; that
            // exception lands in the Throwable catch.
            val (updatedAttribute, updatedCustomerAttribute) = (store
                .dispatch(captureAttributeConfigurationUpsert(configuration, selectedCustomerAttribute))
                    as Flow<Pair<CaptureAttributeConfiguration, CustomerAttribute>>)
                .first()

            store.dispatch(
                navigateToCaptureConfigurationSuccess(
                    updatedAttribute,
                    updatedCustomerAttribute
                )
            )
        } catch (mxo: MXOException) {
            logger.log(mxo)

            // If dispatching the exception's own message returns null, the upsert system code is
            // shown instead.
            store.dispatch(messageShowError(mxo))
                ?: store.dispatch(messageShowSystemCode(SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE))
        } catch (e: Throwable) {
            logger.error(e)
            store.dispatch(messageShowSystemCode(SystemCodeCapture.ERROR_UPSERTING_CAPTURE_ATTRIBUTE))
        }
    }

    private fun observeConfiguration(scope: CoroutineScope): Job = scope.launch {
        try {
            // mapNotNull drops states without a configuration, and distinctUntilChanged compares
            // with equals, so the view is called only when the configuration value actually
            // changes.
            store.sharedFlow.mapNotNull { selectCaptureAttributeConfiguration(it) }
                .distinctUntilChanged()
                .collect {
                    view?.setCaptureAttribute(it)
                }
        } catch (e: Throwable) {
            logger.error(e)

            // Cancellation of the collecting job is not reported to the user
            if (e.message?.lowercase() != "job was cancelled") {
                (e as? MXOException)?.
                    let { store.dispatch(messageShowError(it)) } ?:
                    store.dispatch(messageShowSystemCode(SystemCodeCapture.ERROR_FETCHING_CAPTURE_ATTRIBUTE))
            }
        }
    }

    private fun observeSelectedCustomerAttribute(scope: CoroutineScope): Job = scope.launch {
        try {
            // Unlike observeConfiguration, a failure here is always shown through
            // messageShowError, with non-MXO throwables wrapped in MXOException.
            store.sharedFlow.mapNotNull { selectCaptureAttributeConfigurationSelectedCustomerAttribute(it) }
                .distinctUntilChanged()
                .collect {
                    view?.setSelectedCustomerAttribute(it)
                }
        } catch (e: Throwable) {
            logger.error(e)
            (e as? MXOException)?.
                let { store.dispatch(messageShowError(it)) } ?:
                store.dispatch(messageShowError(MXOException(e)))
        }
    }

    private fun observeMenuEnabled(scope: CoroutineScope): Job = scope.launch {
        try {
            // Every state is reduced to a validity boolean, and distinctUntilChanged lets only
            // transitions through. For example, false, false, true dispatches one update, with
            // true.
            store.sharedFlow.map { captureAttributeConfigurationIsValid(it) }
                .distinctUntilChanged()
                .collect {
                    // The first current menu item is copied with the new flag. If the menu is
                    // empty, nothing is dispatched.
                    selectMenuItems(store.state).firstOrNull()?.let { menuItem ->
                        store.dispatch(
                            MenuAction.UpdateMenuItemEnabled(
                                menuItem.copy(enabled = it)
                            )
                        )
                    }
                }
        } catch (e: Throwable) {
            logger.error(e)
            (e as? MXOException)?.
                let { store.dispatch(messageShowError(it)) } ?:
                store.dispatch(messageShowError(MXOException(e)))
        }
    }

    private fun fetchConfiguration(scope: CoroutineScope): Job = scope.launch {
        try {
            // The fetch happens only when the state holds an existing id, so a new configuration
            // skips it. If the flow completes without a pair, firstOrNull gives null and
            // return@let leaves the state unchanged.
            selectCaptureAttributeConfigurationExistingId(store.state)?.let { id ->
                val (configuration, customerAttribute) = (store
                    .dispatch(captureAttributeConfigurationFetchExisting(id))
                        as Flow<Pair<CaptureAttributeConfiguration?, CustomerAttribute?>>)
                    .firstOrNull() ?: return@let

                // The fetched configuration is stored twice, once as the value being edited and
                // once as the original.
                configuration?.let {
                    store.dispatch(CaptureAttributeConfigurationAction.UpdateCaptureAttribute(it))
                    store.dispatch(CaptureAttributeConfigurationAction.SetOriginalCaptureAttribute(it))
                }

                // The customer attribute is applied independently, so a pair with only one
                // non-null side still updates that side.
                customerAttribute?.let {
                    store.dispatch(CaptureAttributeConfigurationAction.UpdateCaptureAttributeCustomerAttribute(it))
                }
            }
        } catch (mxo: MXOException) {
            logger.log(mxo)
            store.dispatch(messageShowError(mxo))
        } catch (e: Throwable) {
            logger.error(e)
            store.dispatch(messageShowError(MXOException(e)))
        }
    }

    override fun detach() {
        // Calls the base detach first, then clears the configuration and sets an empty menu, so
        // the next attach starts from blank state.
        super.detach()
        store.dispatch(CaptureAttributeConfigurationAction.ClearState)
        store.dispatch(MenuAction.UpdateMenuItems(listOf()))
    }

    // Callbacks
    override fun onCaptureAttributeNameChanged(name: Name?) {
        // The name is forwarded as is, null included. Failures in this callback are only logged
        // and never shown to the user.
        try {
            store.dispatch(
                CaptureAttributeConfigurationAction.UpdateCaptureAttributeName(
                    name
                )
            )
        } catch (e: Throwable) {
            logger.log(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION, e)
        }
    }

    /**
     * Forwards the toggle as a state action. The menu's enabled flag reacts to it only through
     * observeMenuEnabled, if validity changes.
     */
    override fun onCaptureAttributeEnabled(enabled: Boolean) {
        try {
            store.dispatch(
                CaptureAttributeConfigurationAction.UpdateCaptureAttributeEnabled(enabled)
            )
        } catch (e: Throwable) {
            logger.log(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION, e)
        }
    }

    /**
     * Only dispatches the navigation. The chosen attribute is later read from state by
     * observeSelectedCustomerAttribute.
     */
    override fun onChooseCustomerAttribute() {
        try {
            store.dispatch(captureAttributeNavigateToCustomerAttribute())
        } catch (e: Throwable) {
            logger.log(SystemCodeCapture.ERROR_CAPTURE_CONFIGURATION, e)
        }
    }
}
